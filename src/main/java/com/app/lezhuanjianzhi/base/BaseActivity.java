/*
 * Base for screens that pair with a presenter: onCreate builds the presenter, sets the layout,
 * binds views with ButterKnife and then calls initView and initData in that order, and onDestroy
 * detaches the presenter. It also reports resume and pause to the Umeng analytics agent, shows one
 * reused toast, manages one loading dialog at a time, and hides the soft keyboard when a touch
 * lands outside the focused EditText.
 */
package com.app.lezhuanjianzhi.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.presenters.BasePresenter;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    //Presenter
    protected P mPresenter;
    //加载进度
    private AlertDialog alertDialog;
    //本类名称
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * 创建Presenter
     *
     * @return 返回将要创建的Presenter
     */
    protected abstract P createPresenter();

    /**
     * 返回内容页布局
     *
     * @return 返回内容页布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化界面数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout so initView and initData can already call it.
        mPresenter = createPresenter();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
        initData();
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
     * Static, so one toast is shared by every activity of this base class; it is built with the
     * application context so it holds no activity.
     */
    private static Toast toast;

    //防止吐司叠加现象
    public void ToastLong(String text) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
            toast.show();
        } else {
            // Reusing the same toast replaces its text instead of queueing a second one behind it.
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    //防止吐司叠加现象
    public void ToastShort(String text) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // At most one loading dialog per activity: a call while one is showing returns without
        // change.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(this).create();
        // An empty ColorDrawable makes the window background transparent, leaving only the loading
        // layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The content view is set after show, once the dialog window has been created.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示带文字的加载对话框
     */
    public void showLoadingDialog(String loadingMessage) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // This variant can't be cancelled: besides setCancelable(false), the key listener below
        // consumes back and search.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(loadingMessage);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, so drags and lifts don't hide the keyboard again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here, because isShouldHideKeyboard returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: an EditText at window position (100, 200) sized 300 by 80 covers x 100 to
            // 400 and y 200 to 280; a touch at (150, 250) is inside and keeps the keyboard, one at
            // (50, 250) hides it. Bounds are strict, so a touch on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has no token, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 为各按钮区域设置点击背景
     */
    public void refreshUi(Activity activity) {
        // All five ids must exist in the given activity's layout; a missing one leaves a null view
        // and the background call below throws.
        LinearLayout llLeftImg = activity.findViewById(R.id.ll_left_img);
        LinearLayout llLeftText = activity.findViewById(R.id.ll_left_text);
        LinearLayout llRightText = activity.findViewById(R.id.ll_right_text);
        LinearLayout llRightImgTwo = activity.findViewById(R.id.ll_right_img_two);
        LinearLayout llRightImgOne = activity.findViewById(R.id.ll_right_img_one);

        llLeftImg.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_selector));
        llLeftText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_selector));
        llRightText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_selector));
        llRightImgTwo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_selector));
        llRightImgOne.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_selector));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismissing here keeps the dialog from outliving its activity's window.
        dismissLoadingDialog();

    }
}
