// The host's part of the start command: it does what Android would do to launch the app, under Robolectric,
// against the API stand-in, and prints what the home screen shows. Not a test (surefire skips the name);
// run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dseed=path/to/seed.json]
package apistub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.activity.SplashActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        String seed = System.getProperty("seed");
        ApiServer server = ApiServer.start(0, seed == null ? null : new File(seed));
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("API stand-in at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-android-id");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(10);
        }
        System.out.println("Splash opened " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        if (next == null) return;
        Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView jobs = main.findViewById(R.id.ry_jobs);
        for (int i = 0; i < 500 && jobs.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        System.out.println("Home screen: " + (banner.getAdapter() == null ? 0 : banner.getAdapter().getCount()) + " banners");
        System.out.println("Job list: " + jobs.getAdapter().getItemCount() + " jobs loaded, on screen:");
        for (int i = 0; i < jobs.getChildCount(); i++) {
            System.out.println("  job: " + ((TextView) jobs.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
        server.stop();
    }
}
