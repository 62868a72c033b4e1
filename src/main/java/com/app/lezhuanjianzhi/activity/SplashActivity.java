/*
 * Shows the splash screen, applies the saved theme colour, and decides where the app opens.
 * initView reads the theme name stored in Hawk and writes it into the theme engine. initData asks
 * for the phone-state permission and reads the device identifiers it can get. On the first run, an
 * install report goes to the presenter before the global info is fetched. A stored "isFirst" flag,
 * cleared only when the report succeeds, keeps that order on later launches. A successful info
 * fetch opens either a web page or MainActivity after a short delay, and a failed fetch opens
 * MainActivity at once.
 */
package com.app.lezhuanjianzhi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import com.app.lezhuanjianzhi.MyApplication;
import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivityForSplash;
import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.AllInfoModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.presenters.InstallPresenter;
import com.app.lezhuanjianzhi.presenters.views.InstallView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.List;

public class SplashActivity extends BaseActivityForSplash<InstallPresenter> implements InstallView {

    public static final String KEY_IS_DISPLAY = "key_is_display";


    private boolean isDisplay = false;
    public static final String KEY_ENABLE_ALPHA_ANIM = "key_enable_alpha_anim";

    @BindView(R.id.mWelcomeLayout)
    RelativeLayout mWelcomeLayout;

    /**
     * The resolved theme colour, set only by initTheme; if the stored name matches none of the
     * switch cases it keeps its default 0 and that value is what gets committed.
     */
    private int main_color;

    private ColorDrawable colorDrawable;


    private int REQUEST_PERMISSION_LOCATION = 1;

    @Override
    public void initView() {
        // With nothing stored under "main_color_string", the pink theme is used.
        initTheme(Hawk.get("main_color_string", "color-theme-pink"));
    }

    @Override
    public void initData() {
        // Every path from here either calls the presenter or finishes the activity, and the
        // presenter callbacks below carry navigation on from there.
        initDevice();
    }

    /**
     * Asks for READ_PHONE_STATE once and branches three ways. If it is granted, the install report
     * carries the IMEI and Android ID. If it is denied, the report carries an empty IMEI. If it is
     * denied permanently, the settings page opens and the splash closes without any request.
     */
    private void initDevice() {

        XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // Nothing happens in this callback unless isAll is true.
                if (isAll) {
                    // Re-checks the grant just before the telephony getters, which need the
                    // permission at the moment they are called.
                    if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.toast("获取权限失败");
                        finish();
                        return;
                    } else {
                        String imei;
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        // getImei exists only from API 26 (Android O); older devices fall back to
                        // getDeviceId.
                        if (Build.VERSION.SDK_INT >= 26) {
                            imei = telephonyManager.getImei();
                        } else {
                            imei = telephonyManager.getDeviceId();
                        }
                        LogUtils.e("imei:" + imei);
                        //获取AndroidId
                        String androidId = MyApplication.getApp().getAndroidId(SplashActivity.this);
                        LogUtils.e("AndroidId:" + androidId);


                        // "isFirst" defaults to true, so the install report is sent on every
                        // launch until appInstallSuccess stores false; a report that failed is
                        // therefore sent again on the next launch.
                        if (Hawk.get("isFirst", true)) {
                            mPresenter.appInstall(Constant.CHANNEL, "0", imei, androidId);
                        } else {
                            mPresenter.getAllInfo();
                        }
                    }
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // Here quick means the denial is permanent, and the activity finishes without
                // calling the presenter, so this launch sends no report and navigates nowhere.
                if (quick) {
                    ToastUtils.toast("被永久拒绝授权，请手动授予权限");
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.gotoPermissionSettings(SplashActivity.this);
                    finish();
                } else {
                    ToastUtils.toast("获取权限失败");
                    //获取AndroidId
                    String androidId = MyApplication.getApp().getAndroidId(SplashActivity.this);
                    LogUtils.e("AndroidId:" + androidId);

                    // Same decision as the granted path, but with an empty IMEI because the
                    // identifier could not be read.
                    if (Hawk.get("isFirst", true)) {
                        mPresenter.appInstall(Constant.CHANNEL, "0", "", androidId);
                    } else {
                        mPresenter.getAllInfo();
                    }
                }
            }
        });

    }


    @Override
    protected InstallPresenter createPresenter() {
        return new InstallPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化主题
     *
     * @param color string类型颜色
     */
    private void initTheme(String color) {
        // Maps the stored theme name to a colour resource; there is no default branch.
        switch (color) {
            case "color-theme-main":
                main_color = getResources().getColor(R.color.main_color);
                break;
            case "color-theme-red":
                main_color = getResources().getColor(R.color.main_color_red);
                break;
            case "color-theme-green":
                main_color = getResources().getColor(R.color.main_color_green);
                break;
            case "color-theme-blue":
                main_color = getResources().getColor(R.color.main_color_blue);
                break;
            case "color-theme-pink":
                main_color = getResources().getColor(R.color.main_color_pink);
                break;
            case "color-theme-yellow":
                main_color = getResources().getColor(R.color.main_color_yellow);
                break;
            case "color-theme-orange":
                main_color = getResources().getColor(R.color.main_color_orange);
                break;
            case "color-theme-gray":
                main_color = getResources().getColor(R.color.main_color_gray);
                break;
            case "color-theme-black":
                main_color = getResources().getColor(R.color.main_color_black);
                break;
            case "color-theme-violet":
                main_color = getResources().getColor(R.color.main_color_violet);
                break;
        }

        colorDrawable = new ColorDrawable(main_color);

        colorDrawable.setColor(main_color);


        // Writes the one chosen colour as primary, accent and dark primary under the application's
        // theme key, and commit() saves all three together.
        Config config = ATE.config(this, MyApplication.getATEKey());

        config.primaryColor(main_color);
        config.accentColor(main_color);
        config.primaryColorDark(main_color);
        config.commit();
    }

    /**
     * Clearing "isFirst" here is what stops later launches from reporting again; startup then
     * carries on to the global info fetch.
     */
    @Override
    public void appInstallSuccess(BaseModel<String> model) {
        LogUtils.e("安装统计请求成功:" + model.toString());
        Hawk.put("isFirst", false);
        mPresenter.getAllInfo();
    }

    /**
     * A failed report does not block startup, and "isFirst" stays true so the next launch tries
     * again.
     */
    @Override
    public void appInstallFailed(int code, String msg) {
        mPresenter.getAllInfo();
    }

    @Override
    public void getAllInfoSuccess(BaseModel<AllInfoModel> model) {
        LogUtils.e("获取全局信息成功：" + model.toString());
        AllInfoModel data = model.getData();
        // Keeps the splash visible for 2000 ms before navigating; if the user has left the splash
        // by then, nothing more opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // A non-empty redirect URL wins over the main screen; a null or "" URL, which
                // TextUtils.isEmpty both treats as empty, leads to MainActivity.
                if (!TextUtils.isEmpty(data.getApp_redirect_url())) {
                    Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                    intent.putExtra("url", data.getApp_redirect_url());
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * On failure the main screen opens at once, without the 2000 ms splash delay.
     */
    @Override
    public void getAllInfoFailed(int code, String msg) {
        LogUtils.e("获取全局信息失败：" + msg);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


}
