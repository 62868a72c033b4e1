// Stand-in for the app-theme-engine library in this project: collects theme colours and saves
// them to the SharedPreferences file "ate_<key>" on commit().
package com.afollestad.appthemeengine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps only three colours, while the library's Config also sets many other theme values.
 */
public class Config {
    private final Context context;
    private final String key;
    private Integer primary, accent, primaryDark;

    Config(Context context, String key) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.key = key;
    }

    public Config primaryColor(int color) {
        primary = color;
        return this;
    }

    public Config accentColor(int color) {
        accent = color;
        return this;
    }

    public Config primaryColorDark(int color) {
        primaryDark = color;
        return this;
    }

    public void commit() {
        SharedPreferences.Editor e = context.getSharedPreferences("ate_" + key, Context.MODE_PRIVATE).edit();
        if (primary != null) e.putInt("primary_color", primary);
        if (accent != null) e.putInt("accent_color", accent);
        if (primaryDark != null) e.putInt("primary_color_dark", primaryDark);
        e.apply();
    }
}
