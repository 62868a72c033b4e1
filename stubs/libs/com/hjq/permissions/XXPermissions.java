// Stand-in for the runtime-permission library in this project: requests permissions through a
// headless support fragment and reports granted / denied lists, plus a jump to the app's settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    static final String TAG = "XXPermissions.request";
    static final int REQUEST_CODE = 0x2A7; // must fit in 16 bits for support-fragment requests

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... p) {
        for (String s : p) if (!permissions.contains(s)) permissions.add(s);
        return this;
    }

    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        // With no permission added, this reports an empty list as all granted; the library instead
        // falls back to the dangerous permissions declared in the manifest.
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.all = new ArrayList<>(permissions);
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Headless fragment: asks for the missing permissions and reports the answer once. */
    public static class RequestFragment extends Fragment {
        List<String> all = Collections.emptyList();
        String[] missing = new String[0];
        OnPermission callback;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { // recreated without a caller: nothing to report to
                remove();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> asked = Arrays.asList(missing), answered = Arrays.asList(permissions);
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            for (String p : all) {
                int i = answered.indexOf(p); // an unanswered (cancelled) request counts as denied
                boolean ok = !asked.contains(p) // held before the request
                        || (i >= 0 && i < results.length && results[i] == PackageManager.PERMISSION_GRANTED);
                (ok ? granted : denied).add(p);
            }
            OnPermission cb = callback;
            callback = null;
            if (denied.isEmpty()) {
                cb.hasPermission(granted, true);
            } else {
                if (!granted.isEmpty()) cb.hasPermission(granted, false);
                boolean quick = false;
                for (String p : denied) if (!shouldShowRequestPermissionRationale(p)) quick = true;
                cb.noPermission(denied, quick);
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
