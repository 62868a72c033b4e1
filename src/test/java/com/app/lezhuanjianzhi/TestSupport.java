package com.app.lezhuanjianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiServer;

import com.app.lezhuanjianzhi.activity.LoginActivity;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

/** Shared by the tests: one in-process API stand-in for the run, test-made seed data and waiting for the app's calls. */
public final class TestSupport {
    private static ApiServer server;

    /** The stand-in with the given seed (null: stubs/server/seed.json); the app is pointed at it. */
    public static ApiServer server(File seed) throws Exception {
        if (server == null) {
            server = ApiServer.start(0, seed);
            System.setProperty("api.base.url", server.baseUrl());
        }
        server.reset(seed);
        // ButterKnife's click debounce is static; a test that stopped with its re-enable still queued leaves it off.
        enableClicks();
        return server;
    }

    /** Lets the next click through at once, as a later frame would. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A job for a test seed: status is the bitmask of 1, 2, 4, 8; featured jobs are "jingpin". */
    public static Map<String, Object> job(int id, String title, int status, boolean featured) {
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("id", String.valueOf(id));
        job.put("title", title);
        job.put("content", title + "，工作轻松");
        job.put("price", String.valueOf(100 + id));
        job.put("price_unit", "元/天");
        job.put("jieshuan_type", "日结");
        job.put("time_type", "短期");
        job.put("sex_type", "男女不限");
        job.put("seller_name", "商家" + id);
        job.put("seller_image", "/img/s" + id + ".png");
        job.put("mobile", "1380000" + (1000 + id));
        job.put("qq", id % 2 == 0 ? "" : "10000" + id);
        job.put("weixin", "wx" + id);
        job.put("work_num", "5人");
        job.put("work_time", "9:00-18:00");
        job.put("work_place", "地点" + id);
        job.put("created_at", "2026-12-01");
        job.put("jizhao", id % 3 == 0);
        job.put("status", status);
        job.put("jingpin", featured);
        return job;
    }

    /** Writes a seed with these jobs, one JOB banner per listed job id and site info (redirect empty). */
    public static File seed(List<Map<String, Object>> jobs, String... bannerJobIds) throws Exception {
        List<Map<String, String>> banners = new ArrayList<>();
        for (String id : bannerJobIds) {
            Map<String, String> banner = new HashMap<>();
            banner.put("cover", "/img/b" + id + ".png");
            banner.put("relation_type", "JOB");
            banner.put("relation_id", id);
            banners.add(banner);
        }
        Map<String, Object> site = new HashMap<>();
        site.put("site_name", "测试站");
        site.put("app_redirect_url", "");
        Map<String, Object> seed = new HashMap<>();
        seed.put("site", site);
        seed.put("banners", banners);
        seed.put("jobs", jobs);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Jobs 1..count titled prefix + id, all with the given status and featured flag. */
    public static List<Map<String, Object>> jobs(int count, String prefix, int status, boolean featured) {
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            jobs.add(job(i, prefix + i, status, featured));
        }
        return jobs;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the given one started, waiting for it while the clock runs on in 10 ms steps. */
    public static Intent nextStarted(Activity activity) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no activity started");
    }

    public static void assertStarted(Activity from, Class<? extends Activity> cls) {
        assertEquals(cls.getName(), nextStarted(from).getComponent().getClassName());
    }

    /** Waits until the list holds that many rows and has laid them out. */
    public static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /**
     * Scrolls to the next page while the network is down: the load-more ends and its footer goes. Once the
     * network is back, scrolling down again loads that same page, so the list reaches the given rows.
     */
    public static void loadMoreAfterNetworkDrop(RecyclerView list, int rows) {
        TextView footer = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
        server.setReachable(false);
        list.scrollBy(0, 100000);
        assertEquals("正在加载...", footer.getText().toString());
        waitFor(() -> footer.getVisibility() == View.GONE);
        server.setReachable(true);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
    }

    /** The row at that position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in through LoginActivity with the code the stand-in issues; Hawk then holds the user. */
    public static void login(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        login.findViewById(R.id.iv_verify_code).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_verifycode)).setText(server.smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    /** Calls the stand-in directly, as another device of the user would: route like "job/favourite". */
    public static void post(String route, String token, String... keyValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        String path = "/api/v1/" + route;
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(RequestBodyUtil.getRequestBody(params, path)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(true, response.body().string().startsWith("{\"code\":0"));
        }
    }
}
