/*
 * Loads one job by the id from the launching intent, fills the detail views from the answer, and
 * lets the user toggle the favourite flag or enroll through a bottom sheet. Results come back
 * through the DetailView callbacks, and each of them closes the loading dialog that its request
 * opened. The jobsModel held here is the shared state. The collect and enroll clicks do nothing
 * until it arrives. After that, the success callbacks change its flags locally and redraw the
 * collect label and enroll button from them.
 */
package com.app.lezhuanjianzhi.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.dialog.BottomDialog;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.presenters.DetailPresenter;
import com.app.lezhuanjianzhi.presenters.views.DetailView;
import com.app.lezhuanjianzhi.utils.GlideImageUtils;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

/**
 * Job detail for the "id" extra. Collecting follows the job's favourite flag (add or del); enrolling
 * goes through BottomDialog while the job's enroll flag is false.
 */
public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_jieshuan_type)
    TextView tvJieshuanType;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.tv_sex_type)
    TextView tvSexType;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_company)
    RadiusImageView ivCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.btn_to_enroll)
    SuperButton btnToEnroll;

    /**
     * Job id from the "id" extra. It is passed unchanged to each of the three presenter requests:
     * detail, collect and enroll.
     */
    private String id;
    /**
     * Null until getJobsDetail answers; the collect and enroll clicks do nothing before that.
     */
    private JobsModel jobsModel;
    /**
     * Created anew on each enroll click and kept so setEnrollSuccess can dismiss the sheet that
     * sent the request.
     */
    private BottomDialog bottomDialog;

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.ll_collect)
    public void collect() {
        if (jobsModel == null) {
            return;
        }
        showLoadingDialog();
        // The action is chosen from the flag before the request: a favourite job sends "del" and
        // any other sends "add". The flag itself flips only in setCollect.
        mPresenter.setCollect(id, jobsModel.isFavourite() ? "del" : "add");
    }

    @OnClick(R.id.btn_to_enroll)
    public void enroll() {
        if (jobsModel == null) {
            return;
        }
        // A fresh dialog per click gets the current job and a listener; the enroll request goes
        // out only from that listener's onEnrollClick.
        bottomDialog = new BottomDialog(this);
        bottomDialog.setDetail(jobsModel);
        bottomDialog.setOnClickBottomListener(new BottomDialog.OnClickBottomListener() {
            @Override
            public void onEnrollClick() {
                showLoadingDialog();
                // Always "add". Once the flag is set, showEnroll disables the button, so this
                // screen offers no way to withdraw.
                mPresenter.setEnroll(id, "add");
            }
        });
        bottomDialog.show();
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
        // initData passes this id to getJobsDetail, so it has to be read before that call.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        showLoadingDialog();
        mPresenter.getJobsDetail(id);
    }

    @Override
    public void getJobsDetail(BaseModel<JobsModel> model) {
        LogUtils.e("获取兼职详情成功:" + model.toString());
        dismissLoadingDialog();
        // From here on the collect and enroll clicks are live and act on this object.
        jobsModel = model.getData();
        tvTitle.setText(jobsModel.getTitle());
        tvPrice.setText(jobsModel.getPrice());
        tvPriceUnit.setText(jobsModel.getPrice_unit());
        tvJieshuanType.setText(jobsModel.getJieshuan_type());
        tvTimeType.setText(jobsModel.getTime_type());
        tvSexType.setText(jobsModel.getSex_type());
        tvWorkNum.setText(jobsModel.getWork_num());
        tvWorkTime.setText(jobsModel.getWork_time());
        tvWorkPlace.setText(jobsModel.getWork_place());
        tvCreatedAt.setText(jobsModel.getCreated_at());
        tvContent.setText(jobsModel.getContent());
        tvCompany.setText(jobsModel.getSeller_name());
        // Loading is skipped for a null or empty image address, and the image view keeps whatever
        // it already shows.
        if (!TextUtils.isEmpty(jobsModel.getSeller_image())) {
            GlideImageUtils.setImgUrl(this, jobsModel.getSeller_image(), ivCompany);
        }
        // Both labels start from the server's flags; later toggles redraw them through the same
        // two helpers.
        showCollect();
        showEnroll();
    }

    @Override
    public void getJobsDetailFailed(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.toast(msg);
    }

    @Override
    public void setCollect(BaseModel<String> model) {
        dismissLoadingDialog();
        // The reply body is not read; the local flag is simply inverted. For example, favourite
        // true sent "del", and on success it becomes false.
        jobsModel.setFavourite(!jobsModel.isFavourite());
        showCollect();
        // Read after the flip, so the toast reports the new state.
        ToastUtils.toast(jobsModel.isFavourite() ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void setCollectFailed(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.toast(msg);
    }

    @Override
    public void setEnrollSuccess(BaseModel<String> model) {
        dismissLoadingDialog();
        // The dialog dismissed here is the one created by the latest enroll click, which is the
        // only path that sends this request.
        bottomDialog.dismiss();
        // Set locally without reloading the job; showEnroll then relabels the button and disables
        // it.
        jobsModel.setEnroll(true);
        showEnroll();
        ToastUtils.toast("报名成功");
    }

    @Override
    public void setEnrollFailed(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.toast(msg);
    }

    private void showCollect() {
        tvCollect.setText(jobsModel.isFavourite() ? "已收藏" : "收藏");
    }

    /**
     * An enrolled job shows "已报名" and the button no longer opens the dialog.
     */
    private void showEnroll() {
        btnToEnroll.setText(jobsModel.isEnroll() ? "已报名" : "立即报名");
        btnToEnroll.setEnabled(!jobsModel.isEnroll());
    }
}
