/*
 * Collects a contact and a message and sends both to FeedBackPresenter on submit. Either of the
 * two result callbacks closes the loading dialog that submit opened. On success the screen shows
 * thanks and closes. On failure it shows the server message and keeps the typed text for another
 * try.
 */
package com.app.lezhuanjianzhi.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.presenters.FeedBackPresenter;
import com.app.lezhuanjianzhi.presenters.views.FeedBackView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.xuexiang.xutil.tip.ToastUtils;

/**
 * 意见反馈：把联系方式和内容交给FeedBackPresenter发送
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_content)
    EditText etContent;

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        showLoadingDialog();
        // Leading and trailing spaces are removed before sending; for example, "  abc " is sent as
        // "abc".
        mPresenter.feedBack(etContact.getText().toString().trim(), etContent.getText().toString().trim());
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void feedBackSuccess(BaseModel<String> model) {
        LogUtils.e("提交反馈成功:" + model.toString());
        dismissLoadingDialog();
        ToastUtils.toast("提交成功，感谢您的反馈");
        // The screen closes right after the toast, and the toast stays visible after the activity
        // is gone.
        finish();
    }

    @Override
    public void feedBackFailed(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.toast(msg);
    }
}
