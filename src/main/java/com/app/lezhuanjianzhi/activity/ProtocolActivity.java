/*
 * Shows the user protocol page, bundled with the app's assets, in a WebView, with a back button
 * that closes the screen.
 */
package com.app.lezhuanjianzhi.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.presenters.BasePresenter;
import com.jaeger.library.StatusBarUtil;

public class ProtocolActivity extends BaseActivity {
    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @BindView(R.id.web)
    WebView web;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(ProtocolActivity.this);
        StatusBarUtil.setColor(ProtocolActivity.this, getResources().getColor(R.color.main_color_white), 0);
        web.loadUrl("file:///android_asset/user_protocol.html");
    }

    @Override
    public void initData() {

    }
}
