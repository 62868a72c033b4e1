/*
 * Settings screen. It shows the size of the app's cache directory, clears application data on
 * request, and logs out through LogoutPresenter. A successful logout wipes Hawk storage and closes
 * the screen, while a failure shows the server's message as a toast.
 */
package com.app.lezhuanjianzhi.activity;

import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.presenters.LogoutPresenter;
import com.app.lezhuanjianzhi.presenters.views.LogoutView;
import com.app.lezhuanjianzhi.utils.FileCacheUtils;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;

public class SettingAcvtivity extends BaseActivity<LogoutPresenter> implements LogoutView {

    @OnClick(R.id.btn_logout)
    public void logout() {
        mPresenter.logout();
    }

    @BindView(R.id.tv_cache)
    TextView tv_cache;
    /**
     * After 2000 ms on the main thread the data is cleaned, the label is set to the fixed text
     * "0.0KB" without measuring the cache again, and the dialog is dismissed.
     */
    @OnClick(R.id.ll_clear_cache)
    public void clearCache() {
        showLoadingDialog("清理中...");
        // Clear the cache after a short delay so the loading dialog is shown
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileCacheUtils.cleanApplicationData(getApplicationContext());
                try {
                    tv_cache.setText("0.0KB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoadingDialog();
            }
        }, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }
    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
        try {
            // Measures the cache directory through FileCacheUtils; any exception leaves the label
            // with its layout text.
            tv_cache.setText(FileCacheUtils.getCacheSize(new File(getCacheDir().getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void logoutSuccess(BaseModel<String> baseModel) {
        LogUtils.e("退出登录成功:" + baseModel.toString());
        // All entries stored through Hawk are deleted before the screen closes.
        Hawk.deleteAll();
        finish();
    }

    @Override
    public void logoutFailed(int code, String msg) {
        ToastUtils.toast(msg);
    }

    @OnClick(R.id.ll_back)
    public void goBack(){
        finish();
    }
}
