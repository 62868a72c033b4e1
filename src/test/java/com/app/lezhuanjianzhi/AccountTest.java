/*
 * Robolectric tests that drive the account screens against an in-process ApiServer stub: SMS login
 * with its countdown, the protocol page, the mine tab, profile editing, cache clearing and logout
 * in settings, feedback, and the paged collection and enrollment lists. Each test gets a fresh
 * server seeded with twelve jobs through TestSupport, and session state passes through Hawk, which
 * login writes and later screens read. The type, click and open helpers wrap view lookups, and
 * click follows each tap with waitFor on a condition that already holds.
 */
package com.app.lezhuanjianzhi;

import static com.app.lezhuanjianzhi.TestSupport.list;
import static com.app.lezhuanjianzhi.TestSupport.nextStarted;
import static com.app.lezhuanjianzhi.TestSupport.row;
import static com.app.lezhuanjianzhi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiServer;

import com.app.lezhuanjianzhi.activity.DetailActivity;
import com.app.lezhuanjianzhi.activity.FeedBackActivity;
import com.app.lezhuanjianzhi.activity.LoginActivity;
import com.app.lezhuanjianzhi.activity.MainActivity;
import com.app.lezhuanjianzhi.activity.MyCollectActivity;
import com.app.lezhuanjianzhi.activity.MyEnrollAvtivity;
import com.app.lezhuanjianzhi.activity.ProtocolActivity;
import com.app.lezhuanjianzhi.activity.SettingAcvtivity;
import com.app.lezhuanjianzhi.activity.UserInfoActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, protocol, mine tab, profile, settings, feedback, collections and enrollments. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The nickname asserted after login, 用户5678, ends with this number's last four digits.
     */
    private static final String PHONE = "13912345678";
    private ApiServer server;

    /** Jobs 1-12 titled 兼职1..兼职12; even ids have no QQ. */
    @Before
    public void setUp() throws Exception {
        // Built anew before each test, so each test talks to its own server instance.
        server = TestSupport.server(TestSupport.seed(TestSupport.jobs(12, "兼职", 1, false)));
    }

    /**
     * Works for any TextView subclass, Buttons and EditTexts included, since all of them expose
     * getText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText replaces the whole content in one step rather than simulating keystrokes.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Compares only against the most recent toast, so a toast followed by a later one can no
     * longer be checked.
     */
    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() moves the activity through create, start, resume and visible, so the returned screen
     * is fully shown.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void loginBySmsCodeWithCountdownThatSurvivesLeaving() throws Exception {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        // The idle label shown before any code has been requested.
        assertEquals("获取验证码", text(login, R.id.iv_verify_code));
        click(login, R.id.iv_verify_code);
        // An empty phone number is rejected with a toast before any code is sent.
        assertToast("手机号不能为空！");

        type(login, R.id.et_mobile, PHONE);
        // Tapped twice before the first code arrives: one countdown runs, and it stops when the screen goes.
        login.findViewById(R.id.iv_verify_code).performClick();
        TestSupport.enableClicks();
        click(login, R.id.iv_verify_code);
        long answered = System.currentTimeMillis() + 1000; // both answers are in by then; the app's clock stands still
        waitFor(() -> System.currentTimeMillis() > answered);
        // 59s here, then 49s after ten idle seconds, ties the label to the main looper's clock at
        // one second per tick, with a single countdown despite the double tap.
        assertEquals("59s后重新发送", text(login, R.id.iv_verify_code));
        // The stub server keeps the code it issued, so the test can read it back for the login
        // below.
        assertTrue(server.smsCode(PHONE).matches("\\d{6}"));
        assertFalse(login.findViewById(R.id.iv_verify_code).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("49s后重新发送", text(login, R.id.iv_verify_code));
        // Destroying the screen must freeze the label: two more idle seconds still read 49s, so
        // the timer stopped with the activity.
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("49s后重新发送", text(login, R.id.iv_verify_code));

        // A new LoginActivity resumes the running countdown instead of offering a new code: its
        // label lies between 40s and 49s, and the button stays disabled.
        LoginActivity again = open(LoginActivity.class);
        String left = text(again, R.id.iv_verify_code);
        assertTrue(left, left.matches("4\\ds后重新发送"));
        assertFalse(again.findViewById(R.id.iv_verify_code).isClickable());

        type(again, R.id.et_mobile, PHONE);
        click(again, R.id.btn_login);
        assertToast("验证码不能为空！");
        // Picks a six-digit code that is sure to differ from the real one.
        type(again, R.id.et_verifycode, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        click(again, R.id.btn_login);
        // Waits until the server's rejection appears as the failure toast.
        waitFor(() -> "登录失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.et_verifycode, server.smsCode(PHONE));
        click(again, R.id.btn_login);
        // Success finishes the screen and stores every user field in Hawk as a string, id
        // included.
        waitFor(again::isFinishing);
        assertEquals(PHONE, Hawk.get("phone"));
        assertEquals(PHONE, Hawk.get("username"));
        assertEquals("用户5678", Hawk.get("nickname"));
        assertEquals("1", Hawk.get("id"));
        // The saved token must be one that the stub server recognises as issued.
        assertTrue(server.tokenValid(Hawk.get("token")));

        // The protocol link is checked on the same login screen, already finishing.
        click(again, R.id.tv_user_protocol);
        // nextStarted reads the next intent this activity started, without launching the target.
        assertEquals(ProtocolActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void protocolShowsBundledPage() throws Exception {
        ProtocolActivity protocol = open(ProtocolActivity.class);
        // The page is loaded from assets, and the bundled file must exist and contain the text
        // 用户协议.
        assertEquals("file:///android_asset/user_protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.web)).getLastLoadedUrl());
        try (InputStream page = protocol.getAssets().open("user_protocol.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }

    /**
     * Clicks an entry and checks only which activity the resulting intent names.
     */
    private static void assertEntryOpens(Activity main, int entry, Class<? extends Activity> screen) {
        click(main, entry);
        assertEquals(screen.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void mineTabOffersLoginThenShowsUserAndEntries() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_mine);
        // While logged out, the login prompt shows and protected entries redirect to
        // LoginActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEntryOpens(main, R.id.ll_my_collect, LoginActivity.class);
        assertEntryOpens(main, R.id.ll_user, LoginActivity.class);

        TestSupport.login(PHONE);
        // The pause and resume cycle comes before the checks below, which expect the tab to show
        // the new session.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals("用户5678", text(main, R.id.tv_nickname));
        assertEquals(PHONE, text(main, R.id.tv_phone));
        assertEntryOpens(main, R.id.ll_user, UserInfoActivity.class);
        assertEntryOpens(main, R.id.ll_my_enroll, MyEnrollAvtivity.class);
        assertEntryOpens(main, R.id.ll_my_collect, MyCollectActivity.class);
        assertEntryOpens(main, R.id.ll_feedback, FeedBackActivity.class);
        assertEntryOpens(main, R.id.ll_setting, SettingAcvtivity.class);
    }

    @Test
    public void profileSavesNicknameOfThreeOrMoreCharacters() {
        TestSupport.login(PHONE);
        UserInfoActivity profile = open(UserInfoActivity.class);
        assertEquals("用户5678", text(profile, R.id.et_nickname));
        assertEquals(PHONE, text(profile, R.id.mobile));
        // Four characters with spaces are still rejected: trimmed, " ab " is "ab", two characters,
        // below the minimum of three.
        type(profile, R.id.et_nickname, " ab ");
        click(profile, R.id.btn_commit);
        assertToast("昵称长度不得小于3个字符!");
        // The rejected name never reaches the server.
        assertEquals("用户5678", server.nickname(PHONE));

        // Four characters pass; success updates both the server and Hawk, then closes the screen.
        type(profile, R.id.et_nickname, "小明同学");
        click(profile, R.id.btn_commit);
        waitFor(profile::isFinishing);
        assertEquals("小明同学", server.nickname(PHONE));
        assertEquals("小明同学", Hawk.get("nickname"));
    }

    @Test
    public void settingsShowsAndClearsCacheAndLogsOut() throws Exception {
        TestSupport.login(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        // 2048 bytes here plus 1024 one folder down make 3072 in all, shown as 3.0KB, so the size
        // must be counted recursively.
        Files.write(new File(app.getCacheDir(), "a.bin").toPath(), new byte[2048]);
        File sub = new File(app.getCacheDir(), "sub");
        sub.mkdirs();
        Files.write(new File(sub, "b.bin").toPath(), new byte[1024]);

        SettingAcvtivity settings = open(SettingAcvtivity.class);
        assertEquals("3.0KB", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_clear_cache);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After clearing, the label reads the empty total, 0 bytes formatted as 0.0KB.
        assertEquals("0.0KB", text(settings, R.id.tv_cache));
        // The sub folder is gone too, not just the files inside it.
        assertEquals(0, app.getCacheDir().list().length);

        String token = Hawk.get("token");
        click(settings, R.id.btn_logout);
        waitFor(settings::isFinishing);
        // Logout must invalidate the token on the server and remove both token and phone from
        // Hawk.
        assertFalse(server.tokenValid(token));
        assertNull(Hawk.get("token"));
        assertNull(Hawk.get("phone"));
    }

    @Test
    public void feedbackFromMineTabReachesServer() {
        TestSupport.login(PHONE);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.ll_feedback);
        // The intent fired by the mine tab is used to build the feedback screen, so it starts
        // exactly as launched.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, nextStarted(main)).setup().get();
        type(feedback, R.id.et_contact, "qq 10086");
        type(feedback, R.id.et_content, "希望增加夜班兼职");
        click(feedback, R.id.btn_submit);
        waitFor(feedback::isFinishing);
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("qq 10086", stored.get("contact"));
        assertEquals("希望增加夜班兼职", stored.get("content"));
    }

    /** Marks jobs 1..12 on the server the way the detail screen does, most recent (12) first in the lists. */
    private void markAll(String route) throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Posts straight to the route with the saved token, without going through the detail
            // screen.
            TestSupport.post(route, Hawk.get("token"), "jid", String.valueOf(i), "action", "add");
        }
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Loads the second page (once more after the network dropped), then cancels the first row: the list reloads
     * from the server's first page.
     */
    private void pageAndCancelFirst(Activity screen, int listId, int cancelButton) {
        // Returns the list once it shows the first page; the 10 here matches the row count checked
        // after cancelling.
        RecyclerView list = list(screen, listId, 10);
        assertEquals("兼职12", title(list, 0));
        // Twelve marks give a full first page of 10 and a second page of 2.
        TestSupport.loadMoreAfterNetworkDrop(list, 12);
        // Child 1 of the refresh layout is taken as the footer, which must report no more data
        // after the short second page.
        TextView footer = (TextView) ((ViewGroup) screen.findViewById(R.id.refreshLayout)).getChildAt(1);
        assertEquals("没有更多数据了", footer.getText().toString());
        row(list, 0).findViewById(cancelButton).performClick();
        waitFor(() -> title(list, 0).equals("兼职11"));
        // After the reload only the first page shows: 10 of the 11 remaining marks, led by 兼职11.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void collectionsArePagedCancelledAndOpenDetail() throws Exception {
        TestSupport.login(PHONE);
        markAll("job/favourite");
        MyCollectActivity collect = open(MyCollectActivity.class);
        pageAndCancelFirst(collect, R.id.ry_collect, R.id.btn_cancle_collect);
        // One of the twelve marks was cancelled, so 11 remain and job 12 is the one missing.
        assertEquals(11, server.favourites(PHONE).size());
        assertFalse(server.favourites(PHONE).contains("12"));
        row(collect.findViewById(R.id.ry_collect), 0).performClick();
        Intent detail = nextStarted(collect);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The top row after the cancel is job 11, passed to the detail screen as a string extra
        // named id.
        assertEquals("11", detail.getStringExtra("id"));

        // A second phone with no marks must end on the empty placeholder.
        TestSupport.login("13700000000");
        MyCollectActivity none = open(MyCollectActivity.class);
        waitFor(() -> none.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void enrollmentsArePagedContactedAndCancelled() throws Exception {
        TestSupport.login(PHONE);
        markAll("job/enroll");
        MyEnrollAvtivity enroll = open(MyEnrollAvtivity.class);
        pageAndCancelFirst(enroll, R.id.ry_enroll, R.id.btn_cancle_enroll);
        assertFalse(server.enrollments(PHONE).contains("12"));
        RecyclerView list = enroll.findViewById(R.id.ry_enroll);

        // Row 1 is job 10, since rows run 11, 10 and on after 12 was cancelled; an even id has no
        // QQ, so the QQ row is hidden.
        row(list, 1).findViewById(R.id.btn_contact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("13800001010", ((TextView) contact.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("wx10", ((TextView) contact.findViewById(R.id.tv_wechat)).getText().toString());
        assertEquals(View.GONE, contact.findViewById(R.id.ll_qq).getVisibility());
        // Copying the WeChat id puts wx10 on the clipboard, shows a toast and closes the dialog.
        contact.findViewById(R.id.btn_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) enroll.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast("复制成功！");
        assertFalse(contact.isShowing());

        // Row 0 is job 11, an odd id, so QQ is offered; without a QQ client in the test
        // environment the tap only shows a toast.
        row(list, 0).findViewById(R.id.btn_contact).performClick();
        Dialog odd = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, odd.findViewById(R.id.ll_qq).getVisibility());
        odd.findViewById(R.id.btn_qq).performClick();
        assertToast("请安装QQ客户端");
        // The dialog is opened again, so the phone button is found on a new dialog.
        row(list, 0).findViewById(R.id.btn_contact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_phone).performClick();
        Intent dial = nextStarted(enroll);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with job 11's number filled in rather than placing the
        // call.
        assertEquals("tel:13800001011", dial.getDataString());
    }
}
