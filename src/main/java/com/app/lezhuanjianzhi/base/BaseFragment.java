/*
 * Base for fragments that load their data lazily: initData runs once, only after the view exists
 * and setUserVisibleHint has reported the fragment visible, whichever of the two comes last. Every
 * later visible report, and every recreation of the view, calls refreshTheme instead. onCreateView
 * builds the presenter, inflates and binds the layout and calls initView before trying the load;
 * onDestroy unbinds views, closes the loading dialog and detaches the presenter.
 */
package com.app.lezhuanjianzhi.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.presenters.BasePresenter;
import com.jaeger.library.StatusBarUtil;

/**
 * Fragment基类
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    private View convertView;
    //加载进度
    private AlertDialog alertDialog;

    /**
     * Kept from onCreateView so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    //是否可见
    private boolean isVisible = false;
    //是否第一次加载数据
    private boolean isFirstLoad = true;
    //是否被创建
    private boolean isPrepared = false;

    protected abstract P createPresenter();


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void refreshTheme();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("fragment", "   " + this.getClass().getSimpleName());
        mPresenter = createPresenter();
        convertView = inflater.inflate(getLayoutId(), container, false);
        // Switches the host activity's status bar to light mode each time this view is created.
        StatusBarUtil.setLightMode(getActivity());
        unbinder = ButterKnife.bind(this, convertView);
        // Set before lazyLoadData so a fragment already reported visible loads here; if the hint
        // came first, this is where initData runs.
        isPrepared = true;
        initView();
        lazyLoadData();
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("fragment", "   " + this.getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("fragment", "context   " + this.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("fragment", "hidden:"+hidden +"   ," + this.getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("fragment", "isVisibleToUser   " + this.getClass().getSimpleName());
        if (isVisibleToUser) {
            isVisible = true;
            // Called even before the view exists; lazyLoadData then does nothing until
            // onCreateView sets isPrepared.
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * fragment是否可见 ,刷新数据
     */
    private void lazyLoadData() {
        Log.e("可见", "可见");
        // Example: hint true then onCreateView gives one initData in onCreateView; onCreateView
        // then hint true gives it in the hint call. A fragment that never gets a visible hint
        // never runs initData.
        if (isFirstLoad) {//解决fragment第一次加载
            Log.e("fragment", "第一次加载   isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
            if (isFirstLoad) {
                if (isVisible && isPrepared) {
                    Log.e("fragment", "完成数据第一次加载");
                    initData();
                    isFirstLoad = false;
                } else {
                    Log.e("fragment", "不加载   " + this.getClass().getSimpleName());
                }
            }
        } else {
            Log.e("fragment", "不是第一次加载  isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
            // After the first load, both onCreateView and visible hints lead here.
            refreshTheme();
        }
    }


    @Override
    public void onDestroy() {//注意解绑
        super.onDestroy();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Same one-at-a-time rule as the activity's dialog; it is built on the host activity, so
        // the fragment must be attached.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 关闭加载对话框
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

}
