package com.app.lezhuanjianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import apistub.ApiServer;

import com.app.lezhuanjianzhi.activity.MainActivity;
import com.app.lezhuanjianzhi.activity.SplashActivity;
import com.app.lezhuanjianzhi.activity.WebActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Launch and the web redirect, through SplashActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server(null);
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("imei-42");
    }

    @After
    public void tearDown() {
        // Put back to false so that a later test sees a permanent denial unless it sets the flag
        // itself.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE, false);
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchReportsInstallOnceThenOpensMainAfterTwoSeconds() {
        shadowOf(app).grantPermissions(PHONE_STATE);
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        Intent next = TestSupport.nextStarted(splash);
        // nextStarted advances the clock in 10 ms steps, so the uptime passed shows that
        // MainActivity opened only after the two-second delay.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, server.installs().size());
        Map<String, String> install = server.installs().get(0);
        assertEquals("imei-42", install.get("imei"));
        assertEquals("android-7", install.get("androidid"));
        assertEquals("dsp", install.get("source"));
        // The flag defaults to true when absent, so false proves the first launch stored it.
        assertFalse(Hawk.get("isFirst", true));

        TestSupport.assertStarted(launch(), MainActivity.class);
        // A second launch still opens MainActivity but must not report another install.
        assertEquals(1, server.installs().size());
    }

    @Test
    public void redirectUrlOpensWebActivityThatLoadsIt() {
        server.setRedirectUrl("http://127.0.0.1/download.html");
        shadowOf(app).grantPermissions(PHONE_STATE);
        Intent next = TestSupport.nextStarted(launch());
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/download.html", next.getStringExtra("url"));

        // Built from the very intent the splash screen sent, so the "url" extra is the one it
        // passed on.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1/download.html",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void deniedPermissionReportsWithoutImei() {
        // With the rationale flag set, a denial is not permanent, so the app goes on without the
        // IMEI.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE, true);
        SplashActivity splash = launch();
        answer(splash, PackageManager.PERMISSION_DENIED);
        TestSupport.assertStarted(splash, MainActivity.class);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertNull(server.installs().get(0).get("imei"));
        assertEquals("android-7", server.installs().get(0).get("androidid"));
    }

    @Test
    public void permissionDeniedForGoodOpensSettingsAndCloses() {
        // No rationale is shown here, which this test treats as a permanent denial: the settings
        // page opens, the splash screen finishes, and nothing is reported.
        SplashActivity splash = launch();
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestSupport.nextStarted(splash).getAction());
        assertTrue(splash.isFinishing());
        assertTrue(server.installs().isEmpty());
    }

    @Test
    public void failedSiteInfoOpensMainAtOnce() throws Exception {
        server.reset(noSite());
        shadowOf(app).grantPermissions(PHONE_STATE);
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        TestSupport.assertStarted(splash, MainActivity.class);
        assertTrue(SystemClock.uptimeMillis() - start < 2000);
    }

    /** A seed without site info: the stand-in answers getSiteInfo with "no record". */
    private static File noSite() throws Exception {
        File file = File.createTempFile("nosite", ".json");
        file.deleteOnExit();
        // Only an empty job list is written, with no site or banners.
        Files.write(file.toPath(), "{\"jobs\":[]}".getBytes());
        return file;
    }

    private static void answer(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Passes one result for the single requested permission, reusing the request code so the
        // activity matches the reply to its request.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }
}
