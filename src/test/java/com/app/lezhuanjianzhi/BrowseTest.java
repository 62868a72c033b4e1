package com.app.lezhuanjianzhi;

import static com.app.lezhuanjianzhi.TestSupport.list;
import static com.app.lezhuanjianzhi.TestSupport.nextStarted;
import static com.app.lezhuanjianzhi.TestSupport.row;
import static com.app.lezhuanjianzhi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiServer;

import com.app.lezhuanjianzhi.activity.DetailActivity;
import com.app.lezhuanjianzhi.activity.MainActivity;
import com.app.lezhuanjianzhi.activity.SearchActivity;
import com.app.lezhuanjianzhi.activity.StatusListActivity;
import com.app.lezhuanjianzhi.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, featured list, search, status list and job detail against test-made data. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private ApiServer server;

    /**
     * 23 jobs: even ids are waiter jobs (11), ids 1-5 have status 2 and the rest status 1, ids 1-12 are
     * featured; banners lead to jobs 3 and 7.
     */
    @Before
    public void setUp() throws Exception {
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (int i = 1; i <= 23; i++) {
            // Each title is the word plus the id. For example, i = 4 gives the even-id title
            // "餐厅服务员4" with status 2 and featured, while i = 13 gives "超市理货13" with status 1 and
            // not featured.
            jobs.add(TestSupport.job(i, (i % 2 == 0 ? "餐厅服务员" : "超市理货") + i, i <= 5 ? 2 : 1, i <= 12));
        }
        // Banner ids "3" and "7" give the two banners counted on the home screen, and the first
        // banner leads to job 3.
        server = TestSupport.server(TestSupport.seed(jobs, "3", "7"));
    }

    /**
     * Goes through row(), which scrolls the position into view and waits for its view holder, so
     * positions past the first laid-out rows can be read as well.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title))
                .getText().toString();
    }

    /**
     * The footer is taken as the second child of refreshLayout, the same view
     * loadMoreAfterNetworkDrop watches. A hidden footer reads as "", so the assertion fails on the
     * text rather than on a stale value.
     */
    private static String footer(View fragmentOrScreen) {
        TextView footer = (TextView) ((ViewGroup) fragmentOrScreen.findViewById(R.id.refreshLayout)).getChildAt(1);
        return footer.getVisibility() == View.VISIBLE ? footer.getText().toString() : "";
    }

    private static void assertOpensDetail(Activity from, String id) {
        // Polls until the activity has started something and consumes that intent, so the next
        // check sees the following launch.
        Intent intent = nextStarted(from);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    private static void assertOpensStatus(Activity from, int shortcut, String status) {
        // Clicks first so that the next started intent is the one this shortcut caused.
        from.findViewById(shortcut).performClick();
        Intent intent = nextStarted(from);
        assertEquals(StatusListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(status, intent.getStringExtra("status"));
    }

    @Test
    public void homeShowsBannersAndPagedJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page of the 23 jobs holds 10 rows.
        RecyclerView jobs = list(main, R.id.ry_jobs, 10);
        // The banner widget wraps a ViewPager as its first child, and the pager only gets an
        // adapter once the banner answer arrives, hence the wait.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertOpensDetail(main, "3");

        // After the failed attempt and its retry, the second page brings the list to 20 rows.
        TestSupport.loadMoreAfterNetworkDrop(jobs, 20);
        jobs.scrollBy(0, 100000);
        // One more scroll loads the last short page, giving 10 + 10 + 3 = 23 rows.
        list(main, R.id.ry_jobs, 23);
        View home = (View) jobs.getParent();
        // The list's parent is refreshLayout, and footer() needs the view that contains it, so one
        // more step up is taken.
        assertEquals("没有更多数据了", footer((View) home.getParent()));
        // Job 1 is odd, so it carries the 超市理货 title, and it comes first.
        assertEquals("超市理货1", title(jobs, 0));
        row(jobs, 0).performClick();
        assertOpensDetail(main, "1");

        // Each shortcut passes its status bit: 8, 4, 2 and 1.
        assertOpensStatus(main, R.id.ll_company, "8");
        assertOpensStatus(main, R.id.ll_every_day, "4");
        assertOpensStatus(main, R.id.ll_gao_xin, "2");
        assertOpensStatus(main, R.id.ll_you_zhi, "1");
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void featuredTabLoadsOnlyFeaturedJobsWhenShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(main, R.id.ry_jobs, 10);
        RecyclerView choice = main.findViewById(R.id.ry_company);
        // The featured list stays empty until its tab is shown, so no request is made for it at
        // startup.
        assertEquals(0, choice.getAdapter().getItemCount());
        main.findViewById(R.id.tab_choice).performClick();
        list(main, R.id.ry_company, 10);
        // Only ids 1-12 are featured, so the second page adds just two rows.
        TestSupport.loadMoreAfterNetworkDrop(choice, 12);
        assertEquals("没有更多数据了", footer((View) choice.getParent().getParent()));
        // Row 11 is the last featured job, id 12.
        row(choice, 11).performClick();
        assertOpensDetail(main, "12");
    }

    @Test
    public void searchByKeyboardPresetEmptyAndNoMatch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        View history = search.findViewById(R.id.ll_history);
        View empty = search.findViewById(R.id.ll_null);
        RecyclerView results = search.findViewById(R.id.ry_search);

        // The editor action on empty input must be refused with a toast, leaving history shown and
        // results hidden.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A condition that is already true just idles the looper once, so the toast gets posted
        // before it is read.
        waitFor(() -> true);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        input.setText("服务员");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(search, R.id.ry_search, 10);
        assertEquals(View.GONE, history.getVisibility());
        // The 11 even-id jobs match, so the second page adds one row.
        TestSupport.loadMoreAfterNetworkDrop(results, 11);
        for (int i = 0; i < 11; i++) {
            assertTrue(title(results, i).contains("服务员"));
        }

        input.setText("程序员");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No seeded title contains this word, so the empty view must appear.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("", input.getText().toString());
        // Lets pending main-looper work finish before the preset tag is clicked.
        waitFor(() -> true);

        // The preset tag both fills the input and starts the search, which is why the same 10 rows
        // come back.
        search.findViewById(R.id.tv_waiter).performClick();
        assertEquals("服务员", input.getText().toString());
        list(search, R.id.ry_search, 10);
        search.findViewById(R.id.tv_cancle).performClick();
        assertTrue(search.isFinishing());
    }

    private StatusListActivity status(String status) {
        // StatusListActivity reads its filter from the "status" extra, as the home shortcuts pass
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class).putExtra("status", status);
        return Robolectric.buildActivity(StatusListActivity.class, intent).setup().get();
    }

    @Test
    public void statusListShowsOnlyThatStatus() {
        // Status 1 covers ids 6-23, which is 18 jobs: 10 on the first page, then 8 more.
        TestSupport.loadMoreAfterNetworkDrop(list(status("1"), R.id.ry_status, 10), 18);
        StatusListActivity high = status("2");
        assertEquals("高薪兼职", ((TextView) high.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = list(high, R.id.ry_status, 5);
        for (int i = 0; i < 5; i++) {
            // Stripping non-digits from the titles leaves the ids, so the rows must be jobs 1 to 5
            // in ascending order.
            assertEquals(i + 1, Integer.parseInt(title(list, i).replaceAll("\\D", "")));
        }

        StatusListActivity none = status("8");
        assertEquals("辣妈专场", ((TextView) none.findViewById(R.id.tv_title)).getText().toString());
        // No seeded job has status 8, so the empty view appears.
        waitFor(() -> none.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        none.findViewById(R.id.ll_back).performClick();
        assertTrue(none.isFinishing());
    }

    private DetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", id);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The title is filled in only after the job answer arrives, so an empty title means the
        // screen is still loading.
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsJobAndCollectsAndEnrolls() {
        DetailActivity guest = detail("2");
        assertEquals("餐厅服务员2", text(guest, R.id.tv_title));
        // The seed sets price to 100 + id, which is 102 for job 2.
        assertEquals("102", text(guest, R.id.tv_price));
        assertEquals("地点2", text(guest, R.id.tv_work_place));
        assertEquals("商家2", text(guest, R.id.tv_company));
        guest.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "没有该接口的访问权限".equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13900000001";
        TestSupport.login(phone);
        // A fresh detail screen after login, so the collect state is read with the new user.
        DetailActivity detail = detail("2");
        assertEquals("收藏", text(detail, R.id.tv_collect));
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> text(detail, R.id.tv_collect).equals("已收藏"));
        assertEquals(List.of("2"), server.favourites(phone));
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> text(detail, R.id.tv_collect).equals("收藏"));
        assertTrue(server.favourites(phone).isEmpty());

        detail.findViewById(R.id.btn_to_enroll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomDialog);
        assertEquals("9:00-18:00", ((TextView) dialog.findViewById(R.id.tv_work_time)).getText().toString());
        dialog.findViewById(R.id.btn_enroll).performClick();
        waitFor(() -> text(detail, R.id.btn_to_enroll).equals("已报名"));
        // A successful enroll closes the dialog and disables the button so it cannot be pressed a
        // second time.
        assertFalse(dialog.isShowing());
        assertFalse(detail.findViewById(R.id.btn_to_enroll).isEnabled());
        assertEquals(List.of("2"), server.enrollments(phone));
        assertEquals("已报名", text(detail("2"), R.id.btn_to_enroll));
    }
}
