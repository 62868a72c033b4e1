/*
 * Phone-number login screen that uses SMS verification codes. Clicks are checked for empty input
 * and passed to LoginPresenter, which reports back through the LoginView callbacks. A successful
 * login stores the user's id, phone, names and token in Hawk and closes the screen. The resend
 * countdown on ivVerifyCode carries over when the screen is left: onDestroy saves the exit time
 * and the remaining seconds, and initData compares them with the current time to resume or reset
 * the countdown.
 */
package com.app.lezhuanjianzhi.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.UserModel;
import com.app.lezhuanjianzhi.presenters.LoginPresenter;
import com.app.lezhuanjianzhi.presenters.views.LoginView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Timer;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_mobile)
    AppCompatEditText etMobile;
    @BindView(R.id.til_mobile)
    TextInputLayout tilMobile;
    @BindView(R.id.et_verifycode)
    AppCompatEditText etVerifycode;
    @BindView(R.id.til_verifycode)
    TextInputLayout tilVerifycode;
    @BindView(R.id.iv_verify_code)
    TextView ivVerifyCode;
    @BindView(R.id.btn_login)
    SuperButton btnLogin;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;

    //计时器总时长
    private static final int COUNT = 60;
    //当前计时秒数
    private static int CURR_COUNT;
    private static Timer countdownTimer;

    /**
     * Seconds last shown by the countdown, rewritten on every tick. onDestroy saves this value as
     * the remaining time to resume from.
     */
    private int time;
    /**
     * The countdown, if one was ever started. Null means none was created, so onDestroy neither
     * saves a remaining time nor cancels anything.
     */
    private CountTimer countTimer;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
    }

    @Override
    public void initData() {
        // Whole seconds since the epoch, the same unit onDestroy stores under oldTimeStamp, so the
        // two values can be subtracted directly.
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        LogUtils.e("进入时的时间戳：" + nowTime);
        int oldTime = Hawk.get("oldTimeStamp", 0);
        // Seconds spent away from this screen. With no stored timestamp, the default 0 makes this
        // the full epoch time, which is larger than any countdown.
        int value = (nowTime - oldTime);
        LogUtils.e("两次时间戳的差值：" + value);
        int countTime = Hawk.get("countTime", 0);
        // A zero countTime means no countdown is pending: it was never stored or onFinish cleared
        // it. In that case the label starts clickable.
        if (countTime == 0) {
            ivVerifyCode.setText("获取验证码");
            ivVerifyCode.setClickable(true);
        } else {
            if (value > countTime) {
                ivVerifyCode.setText("获取验证码");
                ivVerifyCode.setClickable(true);
            } else {
                // Resumes with only the unused part: with 40 s saved and 15 s away, value 15 is
                // not above 40, so a (40 - 15) * 1000 = 25000 ms countdown starts. After 50 s
                // away, 50 > 40 and the label is re-enabled instead.
                countTimer = new CountTimer((countTime - value) * 1000, 1000);
                countTimer.start();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_verify_code, R.id.btn_login, R.id.tv_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_verify_code:
                // Only emptiness of the trimmed text is checked before the code request goes out.
                String mobile = etMobile.getText().toString().trim();
                //验证手机号
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.toast("手机号不能为空！");
                    return;
                }
                mPresenter.getVerifyCode(mobile);
                break;
            case R.id.btn_login:
                String mobile1 = etMobile.getText().toString().trim();
                String verifyCode = etVerifycode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile1)) {
                    ToastUtils.toast("手机号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.toast("验证码不能为空！");
                    return;
                }
                // The dialog shown here is dismissed in both loginSuccess and loginFailed, so
                // every login outcome must reach one of those callbacks.
                showLoadingDialog();
                mPresenter.login(mobile1, verifyCode);
                break;
            case R.id.tv_user_protocol:
                //用户协议、隐私政策
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    @Override
    public void getVerifyCodeSuccess(BaseModel<String> model) {
        LogUtils.e("获取短信验证码成功：" + model.toString());
        // A new 60-second countdown starts only after the code request succeeds; one still running
        // from an earlier request is cancelled, so a single timer drives the label.
        if (countTimer != null) {
            countTimer.cancel();
        }
        countTimer = new CountTimer(60000, 1000);
        countTimer.start();
    }

    @Override
    public void getVerifyCodeFailed(int code, String msg) {
        // Failure is only logged. No toast is shown and no countdown starts, so the label stays
        // clickable for another try.
        LogUtils.e("获取短信验证码失败：" + msg);
    }

    @Override
    public void loginSuccess(BaseModel<UserModel> model) {
        dismissLoadingDialog();
        LogUtils.e("登录成功：" + model.toString());
        // Each user field is saved under its own Hawk key before finish().
        UserModel userModel = model.getData();
        Hawk.put("id", userModel.getId());
        Hawk.put("phone", userModel.getPhone());
        Hawk.put("username", userModel.getUsername());
        Hawk.put("nickname", userModel.getNickname());
        Hawk.put("token", userModel.getToken());
        finish();
    }

    @Override
    public void loginFailed(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.toast("登录失败：" + msg);
    }

    /**
     * Drives the resend label. Each tick shows the remaining seconds and disables the label.
     * onFinish restores the main colour, re-enables the label and clears the stored countTime.
     */
    class CountTimer extends CountDownTimer {

        /**
         * 构造方法
         *
         * @param millisInFuture    倒计时总时长（单位：毫秒 ms）
         * @param countDownInterval 时间间隔（单位：毫秒 ms）
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //更新当前计时的秒数
            time = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
            ivVerifyCode.setText(String.valueOf(time) + "s后重新发送");
            ivVerifyCode.setClickable(false);
            ivVerifyCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.main_color_gray));
        }

        @Override
        public void onFinish() {
            Log.e("Tag", "倒计时完成");
            // Clearing countTime tells the next initData that no countdown is pending.
            Hawk.put("countTime", 0);
            ivVerifyCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.main_color));
            ivVerifyCode.setText("重新发送");
            ivVerifyCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        LogUtils.e("退出时的时间戳：" + nowTime);
        //存储退出时的时间戳
        Hawk.put("oldTimeStamp", nowTime);
        // The remaining time is saved and the timer stopped only when a countdown was created.
        // Because of the cancel, onFinish does not run afterwards to reset countTime.
        if (countTimer != null) {
            //存储剩余倒计时时长
            Hawk.put("countTime", time);
            //终止计时器倒数
            countTimer.cancel();
        }
    }
}
