/*
 * Login state is read from Hawk on each use, and a non-empty "token" value counts as logged in.
 * onResume redraws the user block from the stored "token", "nickname" and "phone". Each click
 * checks the token again, so a login or logout done on another screen shows up when this fragment
 * returns. Settings is the only entry that opens without the check.
 */
package com.app.lezhuanjianzhi.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.activity.FeedBackActivity;
import com.app.lezhuanjianzhi.activity.LoginActivity;
import com.app.lezhuanjianzhi.activity.MyCollectActivity;
import com.app.lezhuanjianzhi.activity.MyEnrollAvtivity;
import com.app.lezhuanjianzhi.activity.SettingAcvtivity;
import com.app.lezhuanjianzhi.activity.UserInfoActivity;
import com.app.lezhuanjianzhi.base.BaseFragment;
import com.app.lezhuanjianzhi.presenters.BasePresenter;
import com.orhanobut.hawk.Hawk;

/**
 * 我的：显示已登录用户的昵称和手机号，未登录时显示登录入口；各入口需要登录时先去登录
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshTheme() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the view is made and again on coming back from login, profile or settings.
        showUser();
    }

    private boolean isLogin() {
        // A missing token and an empty one both count as logged out.
        return !TextUtils.isEmpty(Hawk.get("token", ""));
    }

    private void showUser() {
        boolean login = isLogin();
        tvLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        tvNickname.setVisibility(login ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(login ? View.VISIBLE : View.GONE);
        // The texts are filled in both states and only hidden when logged out; a missing key shows
        // as empty text.
        tvNickname.setText(Hawk.get("nickname", ""));
        tvPhone.setText(Hawk.get("phone", ""));
    }

    @OnClick({R.id.ll_user, R.id.ll_my_enroll, R.id.ll_my_collect, R.id.ll_feedback, R.id.ll_setting})
    public void onViewClicked(View view) {
        // An id reaches this switch only if it is also listed in the @OnClick annotation; any
        // other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.ll_user:
                goWithLogin(UserInfoActivity.class);
                break;
            case R.id.ll_my_enroll:
                goWithLogin(MyEnrollAvtivity.class);
                break;
            case R.id.ll_my_collect:
                goWithLogin(MyCollectActivity.class);
                break;
            case R.id.ll_feedback:
                goWithLogin(FeedBackActivity.class);
                break;
            case R.id.ll_setting:
                // Settings bypasses goWithLogin, so it opens whether or not a token is stored.
                startActivity(new Intent(getActivity(), SettingAcvtivity.class));
                break;
        }
    }

    /**
     * Opens the screen when a token is stored, otherwise the login screen.
     */
    private void goWithLogin(Class<?> cls) {
        // Login is checked at click time, not taken from the state drawn in onResume.
        startActivity(new Intent(getActivity(), isLogin() ? cls : LoginActivity.class));
    }
}
