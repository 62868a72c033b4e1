/*
 * Lets the user edit their nickname. The stored nickname and phone number are shown first, and the
 * trimmed input is checked locally before the presenter sends it. The new nickname is saved to
 * Hawk only after the server accepts it, and then the screen closes.
 */
package com.app.lezhuanjianzhi.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.presenters.UserInfoPresenter;
import com.app.lezhuanjianzhi.presenters.views.UserInfoView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.xuexiang.xutil.tip.ToastUtils;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {


    @BindView(R.id.et_nickname)
    EditText etNickName;
    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Keeps the last validated nickname, so the success callback stores exactly the value that was
     * sent.
     */
    private String nickName;

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Input is trimmed before checking, so "  ab " becomes "ab" (length 2) and is rejected,
        // while "abc" is accepted.
        nickName = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.toast("昵称不能为空!");
            return;
        } else if (nickName.length() < 3) {
            ToastUtils.toast("昵称长度不得小于3个字符!");
            return;
        }
        // The dialog is dismissed in both the success and failure callbacks.
        showLoadingDialog();
        mPresenter.updataUserInfo(nickName);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
    }

    @Override
    public void initData() {
        // Missing values default to "", which shows empty fields.
        String name = Hawk.get("nickname", "");
        String phone = Hawk.get("phone", "");
        etNickName.setText(name);
        mobile.setText(phone);
    }

    @Override
    public void updataUserInfoSuccess(BaseModel<String> model) {
        LogUtils.e("修改用户信息成功:" + model.toString());
        // The local copy changes only after the server reports success.
        Hawk.put("nickname", nickName);
        dismissLoadingDialog();
        finish();
    }

    /**
     * On failure the screen stays open with the user's input left as it was.
     */
    @Override
    public void updataUserInfoFailed(int code, String msg) {
        dismissLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
