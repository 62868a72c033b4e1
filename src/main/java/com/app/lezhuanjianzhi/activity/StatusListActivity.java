/*
 * Shows a paged list of jobs filtered by the "status" code passed in the intent. Pull-to-refresh
 * resets to page 1 and replaces the list, while load-more advances the page and appends to it.
 * Both kinds of request report back through the same getJobsList and getJobsListFailed callbacks.
 * Those callbacks use the isOnRefresh flag to tell which kind of request they are answering.
 * Tapping a row opens DetailActivity with that job's id.
 */
package com.app.lezhuanjianzhi.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.adapter.JobsListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.presenters.JobsPresenter;
import com.app.lezhuanjianzhi.presenters.views.JobsView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StatusListActivity extends BaseActivity<JobsPresenter> implements JobsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ry_status)
    RecyclerView ry_status;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Read from the intent extra, used to pick the title, and sent with every list request; the
     * caller must supply it, because a switch on a null String throws NullPointerException.
     */
    private String status;

    private JobsListRecyclerAdapter mAdapter;
    private List<JobsModel> jobsList = new ArrayList<>();

    /**
     * The page size is fixed at 10, and the page number is kept as a string that is parsed and
     * rebuilt when paging.
     */
    private String pageSize = "10";
    private String pageNum = "1";


    /**
     * Set just before each request and read by both callbacks to choose between replacing and
     * appending; because there is only one flag, it always describes the latest request.
     */
    private boolean isOnRefresh = true;

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }


    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
        status = getIntent().getStringExtra("status");
        // Codes "1", "2", "4" and "8" each set a title; any other code leaves the title from the
        // layout.
        switch (status) {
            case "1":
                tv_title.setText("优选兼职");
                break;
            case "2":
                tv_title.setText("高薪兼职");
                break;
            case "4":
                tv_title.setText("每日急招");
                break;

            case "8":
                tv_title.setText("辣妈专场");
                break;

            default:
                break;
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ry_status.setLayoutManager(manager);
        mAdapter = new JobsListRecyclerAdapter();

        ry_status.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(StatusListActivity.this, DetailActivity.class);
                // Indexes jobsList, so that list must stay in the same order as the adapter's
                // data.
                intent.putExtra("id", jobsList.get(position).getId());
                startActivity(intent);
            }
        });

        // Refresh shows the loading dialog, and both result callbacks dismiss it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showLoadingDialog();
                pageNum = "1";
                isOnRefresh = true;
                mPresenter.getJobsList(status, "", pageNum, pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request, e.g. "1" becomes "2"; a failed load puts
                // it back.
                pageNum = String.valueOf(Integer.parseInt(pageNum) + 1);
                isOnRefresh = false;
                mPresenter.getJobsList(status, "", pageNum, pageSize);

            }
        });

    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener above, so the first page load goes through the
        // same path as a pull-to-refresh.
        mRefreshLayout.autoRefresh();//刷新
    }

    @Override
    protected JobsPresenter createPresenter() {
        return new JobsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_status_list;
    }

    /**
     * Handles results for both refresh and load-more, using isOnRefresh to tell which one the
     * response belongs to.
     */
    @Override
    public void getJobsList(BaseModel<JobsListModel> model) {
        LogUtils.e("获取兼职列表成功" + model.toString());
        List<JobsModel> list = model.getData().getList();
        LogUtils.e("list:" + list.size());
        // A refresh with results shows the list and enables load-more; an empty refresh shows the
        // empty view and disables load-more.
        if (isOnRefresh) {//下拉刷新
            mRefreshLayout.finishRefresh();
            if (list.size() > 0) {
                mRefreshLayout.setEnableLoadMore(true);
                ry_status.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);
                jobsList.clear();
                // jobsList now refers to the list object from the response itself, so a later
                // load-more appends into that object.
                jobsList = list;
                mAdapter.refresh(jobsList);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                ry_status.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);

            }
        } else {
            // A load-more appends the new page, so two pages of 10 give 20 rows, and the whole
            // list is handed to the adapter again.
            mRefreshLayout.finishLoadMore();//加载完成
            ry_status.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            jobsList.addAll(list);
            mAdapter.refresh(jobsList);
        }
        // Checked after both refresh and load-more: when the pagination reports no next page, the
        // footer switches to the no-more-data state and further load-more stops.
        if (!model.getData().getPagination().isHasNext()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        dismissLoadingDialog();
    }

    /**
     * finishRefresh runs on every failure, but only a failed load-more winds the page back; for
     * example, a failed page "3" returns pageNum to "2".
     */
    @Override
    public void getJobsListFailed(int code, String msg) {
        mRefreshLayout.finishRefresh();
        if (!isOnRefresh) {
            // A failed load-more is finished and gives its page back, so the next one asks for it again.
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialog();
    }
}
