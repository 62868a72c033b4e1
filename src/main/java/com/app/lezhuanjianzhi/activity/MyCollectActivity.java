/*
 * Shows the user's collected jobs in a vertical list loaded page by page through CollectPresenter,
 * which reports back through the CollectView callbacks below. initData starts the first load with
 * autoRefresh, which runs the refresh listener. The refresh listener and the load-more listener
 * share pageNum and isOnRefresh, and the success and failure callbacks read these to tell a
 * replacing load from an appending one. Tapping a row opens DetailActivity for that job. The
 * cancel button asks the presenter to remove the collection, and a success reloads from page 1.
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
import com.app.lezhuanjianzhi.adapter.CollectListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;
import com.app.lezhuanjianzhi.models.EnrollModel;
import com.app.lezhuanjianzhi.presenters.CollectPresenter;
import com.app.lezhuanjianzhi.presenters.views.CollectView;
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

/**
 * Lists the user's collected jobs with pull-to-refresh and paged load-more; collectList backs both
 * item clicks and cancel clicks, so it must match what the adapter shows.
 */
public class MyCollectActivity extends BaseActivity<CollectPresenter> implements CollectView {

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @BindView(R.id.ry_collect)
    RecyclerView ry_collect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Replaced by the server's list when a refresh returns items, and extended by each load-more;
     * both click handlers index into it by adapter position.
     */
    private List<EnrollModel> collectList = new ArrayList<>();
    private CollectListRecyclerAdapter mAdapter;

    /**
     * Paging values are kept as strings and passed straight to the presenter. pageNum goes through
     * Integer.parseInt, so it must always hold a decimal number.
     */
    private String pageSize = "10";
    private String pageNum = "1";

    /**
     * Set by whichever listener fired last and read by the list callbacks. It starts true, so the
     * first load is handled as a refresh.
     */
    private boolean isOnRefresh = true;
    /**
     * Row index of the last cancel tap, recorded before the cancel request goes out.
     */
    private int canclePosition;

    @Override
    protected CollectPresenter createPresenter() {
        // Passes this activity as the view, so the presenter's results arrive in the callbacks
        // below.
        return new CollectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(MyCollectActivity.this);
        // Light mode and the white app colour make the status bar match this screen's white
        // header.
        StatusBarUtil.setColor(MyCollectActivity.this, getResources().getColor(R.color.main_color_white), 0);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ry_collect.setLayoutManager(manager);
        // Creates and assigns the adapter in one step, so the listeners that follow can be
        // attached to it.
        ry_collect.setAdapter(mAdapter = new CollectListRecyclerAdapter());
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(MyCollectActivity.this, DetailActivity.class);
                // The tapped row's jid is sent to DetailActivity under the "id" extra.
                intent.putExtra("id", collectList.get(position).getJid());
                startActivity(intent);
            }
        });
        mAdapter.setOnclick(new CollectListRecyclerAdapter.ClickInterface() {

            @Override
            public void onCancleCollectClick(View view, int position) {
                // This dialog is closed by cancleCollectSuccess or cancleCollectFailed, whichever
                // answers.
                showLoadingDialog();
                canclePosition = position;
                // The position comes from the adapter, so it indexes collectList only while the two
                // hold the same items.
                mPresenter.cancleCollect(collectList.get(canclePosition).getJid(), "del");
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 and marks the request as replacing, so a
                // later load-more counts from 1 again.
                pageNum = "1";
                isOnRefresh = true;
                mPresenter.getCollectList(pageNum, pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; a failed load-more puts it back.
                pageNum = (Integer.parseInt(pageNum) + 1) + "";
                isOnRefresh = false;
                mPresenter.getCollectList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // autoRefresh calls the refresh listener, which sends the page-1 request. The loading
        // dialog stays up until a list callback dismisses it.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getCollectListSuccess(BaseModel<EnrollListModel> model) {
        LogUtils.e("获取已收藏的兼职列表成功:" + model.toString());
        List<EnrollModel> list = model.getData().getList();
        if (isOnRefresh) {
            mRefreshLayout.finishRefresh();
            // An empty first page shows ll_null, hides the list and turns load-more off.
            // collectList and the adapter keep whatever they held before.
            if (list.size() > 0) {
                mRefreshLayout.setEnableLoadMore(true);
                ry_collect.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);
                collectList.clear();
                // collectList now refers to the server's list, so later load-more pages are
                // appended to that list.
                collectList = list;
                mAdapter.refresh(collectList);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                ry_collect.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            // Load-more appends the new page to what is already shown. For example, 10 rows plus a
            // full page of 10 gives 20 rows, all shown again through refresh.
            mRefreshLayout.finishLoadMore();
            ry_collect.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            collectList.addAll(list);
            mAdapter.refresh(collectList);
        }

        // Checked after either branch. When the server reports no next page, the footer switches
        // to its no-more-data state.
        if (!model.getData().getPagination().isHasNext()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        dismissLoadingDialog();
    }

    @Override
    public void getCollectListFailed(int errorCode, String errorMsg) {
        // Stops the refresh header whether the failed request was a refresh or a load-more. A
        // failed refresh leaves pageNum and the list unchanged.
        mRefreshLayout.finishRefresh();
        if (!isOnRefresh) {
            // A failed load-more is finished and gives its page back, so the next one asks for it again.
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialog();
    }

    @Override
    public void cancleCollectSuccess(BaseModel<String> model) {
        LogUtils.e("取消收藏成功:" + model.toString());
        ToastUtils.toast("已取消收藏");
        // Reloads from page 1 so the list matches the server again, also after load-more.
        mRefreshLayout.autoRefresh();
        dismissLoadingDialog();
    }

    @Override
    public void cancleCollectFailed(int errorCode, String errorMsg) {
        // The server's message is shown with a prefix. The list is not reloaded, so the row stays.
        ToastUtils.toast("errorMsg:" + errorMsg);
        dismissLoadingDialog();
    }
}
