/*
 * Shows the jobs the user has enrolled in, loaded page by page through EnrollPresenter, which
 * reports back through the EnrollView callbacks below. initData triggers a refresh that loads page
 * 1. Load-more adds one to pageNum and appends the next page, and isOnRefresh tells the callbacks
 * which of the two kinds of load finished. Tapping a row opens DetailActivity. The contact button
 * opens a bottom dialog for that row. The cancel button asks the presenter to delete the
 * enrollment, then reloads from page 1 on success.
 */
package com.app.lezhuanjianzhi.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.adapter.EnrollListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.dialog.ContactBottomDialog;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;
import com.app.lezhuanjianzhi.models.EnrollModel;
import com.app.lezhuanjianzhi.presenters.EnrollPresenter;
import com.app.lezhuanjianzhi.presenters.views.EnrollView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEnrollAvtivity extends BaseActivity<EnrollPresenter> implements EnrollView {
    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @BindView(R.id.ry_enroll)
    RecyclerView ry_enroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * The click handlers index into this list by adapter position. A refresh that returns items
     * replaces it, and each load-more appends to it.
     */
    private List<EnrollModel> enrollList = new ArrayList<>();
    private EnrollListRecyclerAdapter mAdapter;

    /**
     * Both values are sent as strings. pageNum is parsed and rewritten as "1", "2" and so on, so
     * it must stay numeric.
     */
    private String pageSize = "10";
    private String pageNum = "1";

    /**
     * Starts true so the first load counts as a refresh. Each listener sets it before sending its
     * request, and the list callbacks branch on it.
     */
    private boolean isOnRefresh = true;
    /**
     * Index of the row whose cancel button was last tapped, stored before the request is sent.
     */
    private int canclePosition;

    @Override
    protected EnrollPresenter createPresenter() {
        // The presenter gets this activity as its EnrollView, so its results come back to the
        // methods below.
        return new EnrollPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_enroll;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(MyEnrollAvtivity.this);
        // Matches the status bar to the screen's white header, with dark icons from light mode.
        StatusBarUtil.setColor(MyEnrollAvtivity.this, getResources().getColor(R.color.main_color_white), 0);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ry_enroll.setLayoutManager(manager);
        ry_enroll.setAdapter(mAdapter = new EnrollListRecyclerAdapter());
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(MyEnrollAvtivity.this, DetailActivity.class);
                // Opens the detail screen for the tapped row's jid, passed as the "id" extra.
                intent.putExtra("id", enrollList.get(position).getJid());
                startActivity(intent);
            }
        });
        mAdapter.setOnclick(new EnrollListRecyclerAdapter.ClickInterface() {
            @Override
            public void onContactClick(View view, int position) {
                ContactBottomDialog dialog = new ContactBottomDialog(MyEnrollAvtivity.this);
                // The bottom dialog gets the whole EnrollModel of the tapped row.
                dialog.setDetail(enrollList.get(position));
                dialog.show();
            }

            @Override
            public void onCancleEnrollClick(View view, int position) {
                // The dialog shown here is dismissed by cancleEnrollSuccess or cancleEnrollFailed.
                showLoadingDialog();
                canclePosition = position;
                // The adapter's position picks the row from enrollList, which is only right while
                // the two lists hold the same rows.
                mPresenter.cancleEnroll(enrollList.get(canclePosition).getJid(), "del");
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at 1 and tells the success callback to replace the
                // list rather than append.
                pageNum = "1";
                isOnRefresh = true;
                mPresenter.getEnrollList(pageNum, pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request; a failed load-more puts it back.
                pageNum = (Integer.parseInt(pageNum) + 1) + "";
                isOnRefresh = false;
                mPresenter.getEnrollList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // autoRefresh runs the refresh listener above, so the first request is for page 1. The
        // loading dialog is closed by whichever list callback answers.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getEnrollListSuccess(BaseModel<EnrollListModel> model) {
        LogUtils.e("获取已报名的兼职列表成功:" + model.toString());
        List<EnrollModel> list = model.getData().getList();
        if (isOnRefresh) {
            mRefreshLayout.finishRefresh();
            // When page 1 is empty, ll_null is shown, the list is hidden and load-more is
            // disabled. The old contents of enrollList stay as they were.
            if (list.size() > 0) {
                mRefreshLayout.setEnableLoadMore(true);
                ry_enroll.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);
                enrollList.clear();
                // From here on, enrollList is the list the server returned, and load-more pages
                // are added to it.
                enrollList = list;
                mAdapter.refresh(enrollList);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                ry_enroll.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            // Appends the new page. For example, 10 existing rows and 7 new ones make 17, which
            // the adapter then shows.
            mRefreshLayout.finishLoadMore();
            ry_enroll.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            enrollList.addAll(list);
            mAdapter.refresh(enrollList);
        }

        // Applies after both refresh and load-more. No next page puts the footer into its
        // no-more-data state.
        if (!model.getData().getPagination().isHasNext()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        dismissLoadingDialog();
    }

    @Override
    public void getEnrollListFailed(int errorCode, String errorMsg) {
        // The refresh header is finished on every failure. A failed refresh keeps the current list
        // and page.
        mRefreshLayout.finishRefresh();
        if (!isOnRefresh) {
            // A failed load-more is finished and gives its page back, so the next one asks for it again.
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialog();
    }

    @Override
    public void cancleEnrollSuccess(BaseModel<String> model) {
        LogUtils.e("取消报名成功:" + model.toString());
        ToastUtils.toast("已取消报名");
        // Reloads from page 1 so the list matches the server again, also after load-more.
        mRefreshLayout.autoRefresh();
        dismissLoadingDialog();
    }

    @Override
    public void cancleEnrollFailed(int errorCode, String errorMsg) {
        // Shows the server's message. The list is left as it was, so the row is still there.
        ToastUtils.toast("errorMsg:" + errorMsg);
        dismissLoadingDialog();
    }
}
