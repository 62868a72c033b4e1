// Stand-in for the app-theme-engine library in this project: entry point returning a theme
// config editor for a named theme key.
package com.afollestad.appthemeengine;

import android.content.Context;

public final class ATE {
    private ATE() {
    }

    public static Config config(Context context, String key) {
        return new Config(context, key);
    }
}
