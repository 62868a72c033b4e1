/*
 * Builds MainActivity to check its three-page pager, the tab highlighting and saved position, and
 * the double back-press exit. It also creates each listed activity with the extras it reads and
 * checks that none finishes on its own. Each test starts from the default seed, and empty waitFor
 * calls flush the main looper so that asynchronous loads triggered by a tab or screen run before
 * the next step.
 */
package com.app.lezhuanjianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import com.app.lezhuanjianzhi.activity.DetailActivity;
import com.app.lezhuanjianzhi.activity.FeedBackActivity;
import com.app.lezhuanjianzhi.activity.LoginActivity;
import com.app.lezhuanjianzhi.activity.MainActivity;
import com.app.lezhuanjianzhi.activity.MyCollectActivity;
import com.app.lezhuanjianzhi.activity.MyEnrollAvtivity;
import com.app.lezhuanjianzhi.activity.ProtocolActivity;
import com.app.lezhuanjianzhi.activity.SearchActivity;
import com.app.lezhuanjianzhi.activity.SettingAcvtivity;
import com.app.lezhuanjianzhi.activity.StatusListActivity;
import com.app.lezhuanjianzhi.activity.UserInfoActivity;
import com.app.lezhuanjianzhi.activity.WebActivity;
import com.app.lezhuanjianzhi.fragment.ChoiceFragment;
import com.app.lezhuanjianzhi.fragment.HomeFragment;
import com.app.lezhuanjianzhi.fragment.MineFragment;
import com.app.lezhuanjianzhi.views.NoScrollViewPager;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main tabs, and every screen of the manifest opening. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void setUp() throws Exception {
        // The default seed, with the click debounce re-enabled so that the tab clicks go through.
        TestSupport.server(null);
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.fragment_vp);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Pages are ordered home, featured, mine, matching the tabs.
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof ChoiceFragment);
        assertTrue(adapter.getItem(2) instanceof MineFragment);

        main.findViewById(R.id.tab_choice).performClick();
        assertEquals(1, pager.getCurrentItem());
        int selected = ContextCompat.getColor(main, R.color.main_line_color);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_choice)).getCurrentTextColor());
        // Only the selected tab takes the highlight colour.
        assertFalse(selected == ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        // The chosen tab index is saved through Hawk under this key.
        assertEquals(1, (int) Hawk.get("jianzhitab_position"));

        // The first back press only warns with a toast.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No clock advance happens between the two presses, so the second press falls within the
        // window and finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyScreenOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Showing each tab lets its fragment run its first load before the screens below are
        // opened.
        main.findViewById(R.id.tab_choice).performClick();
        TestSupport.waitFor(() -> true);
        main.findViewById(R.id.tab_mine).performClick();
        TestSupport.waitFor(() -> true);
        // These three screens read an extra, so they are given a valid value.
        open(StatusListActivity.class, "status", "1");
        open(DetailActivity.class, "id", "1");
        open(WebActivity.class, "url", "about:blank");
        // These screens read no extra.
        Class<?>[] plain = {SearchActivity.class, LoginActivity.class, ProtocolActivity.class, MyCollectActivity.class,
                MyEnrollAvtivity.class, SettingAcvtivity.class, UserInfoActivity.class, FeedBackActivity.class};
        for (Class<?> cls : plain) {
            open(cls.asSubclass(Activity.class), null, null);
        }
    }

    private void open(Class<? extends Activity> cls, String key, String value) {
        // When the key is null, a dummy "none" extra with a null value is added, so the intent
        // carries an extra without giving the screen any value it reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key == null ? "none" : key, value);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.waitFor(() -> true);
        // A screen that finishes itself on create, for example on bad input, fails here.
        assertFalse(activity.isFinishing());
    }
}
