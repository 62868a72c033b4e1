package com.app.lezhuanjianzhi.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.presenters.BasePresenter;

/**
 * Shows the page at the "url" extra, e.g. the redirect address from the site info.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // Links open inside this WebView instead of an outside browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {

    }
}
