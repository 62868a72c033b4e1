/*
 * onCreate creates the presenter, sets the layout, binds the views, and then runs initView and
 * initData in that order. onDestroy detaches the presenter's view.
 */
package com.app.lezhuanjianzhi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.lezhuanjianzhi.presenters.BasePresenter;

/**
 * 启动页的Activity基类：与BaseActivity相同的生命周期，友盟统计由启动页自己调用
 */
public abstract class BaseActivityForSplash<P extends BasePresenter> extends AppCompatActivity {
    //Presenter
    protected P mPresenter;

    protected abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the layout is set, so initView and initData can already use mPresenter.
        mPresenter = createPresenter();
        setContentView(getLayoutId());
        // Must come after setContentView so the views exist, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so the view is detached only when a presenter exists.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
