/*
 * Lists featured jobs page by page in a pull-to-refresh list and opens a job's detail screen when
 * a row is tapped. The refresh and load-more listeners set the shared pageNum and isOnRefresh
 * fields and then ask the presenter for that page. The presenter answers through getChoiceList or
 * getChoiceListFailed, which read isOnRefresh to decide whether to replace or append rows.
 * initData shows the loading dialog and calls autoRefresh, which triggers the refresh listener for
 * page one; both callbacks dismiss the dialog.
 */
package com.app.lezhuanjianzhi.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.activity.DetailActivity;
import com.app.lezhuanjianzhi.adapter.CompanyListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseFragment;
import com.app.lezhuanjianzhi.models.BannerListModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.presenters.ChoicePresenter;
import com.app.lezhuanjianzhi.presenters.views.ChoiceView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFragment extends BaseFragment<ChoicePresenter> implements ChoiceView {

    @BindView(R.id.ry_company)
    RecyclerView ry_company;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CompanyListRecyclerAdapter mAdapter;
    private List<BannerListModel> mData = new ArrayList<>();
    private List<JobsModel> jobsList =new ArrayList<>();
    /**
     * Page size and number are kept as decimal strings for the presenter; pageNum is converted
     * with parseInt at each step.
     */
    private String pageSize = "10";
    private  String pageNum = "1";
    /**
     * True while the latest request is a pull-refresh and false for a load-more; the callbacks
     * rely on it being set before each request.
     */
    private boolean isOnRefresh =true;

    @Override
    protected ChoicePresenter createPresenter() {
        return new ChoicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void initView() {

        LinearLayoutManager ms= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        ry_company.setLayoutManager(ms);
        ry_company.setAdapter(mAdapter = new CompanyListRecyclerAdapter());

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position){
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // Indexes jobsList, so the adapter must always be refreshed with this same
                // list for positions to line up.
                intent.putExtra("id", jobsList.get(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page one, discarding how far load-more had got.
                pageNum = "1";
                isOnRefresh =true;
                mPresenter.getChoiceList(pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request, e.g. "2" becomes "3"; a failed load-more
                // puts it back.
                pageNum = (Integer.parseInt(pageNum) + 1)+"";
                isOnRefresh =false;
                mPresenter.getChoiceList(pageNum, pageSize);
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void refreshTheme() {

    }

    @Override
    public void getChoiceListFailed(int code, String msg) {
        // finishRefresh runs on every failure; finishLoadMore runs only when the failed request
        // was a load-more.
        mRefreshLayout.finishRefresh();
        if (!isOnRefresh) {
            // A failed load-more is finished and gives its page back, so the next one asks for it again.
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialog();
    }

    @Override
    public void getChoiceList(BaseModel<JobsListModel> baseModel) {
        LogUtils.e("获取精选兼职列表成功" + baseModel.toString());
        // The response's list must be non-null, since its size is read directly.
        List<JobsModel> list = baseModel.getData().getList();
        LogUtils.e("list:"+list.size());
        // On refresh an empty first page keeps the old rows and disables load-more; a non-empty
        // page replaces the list and enables load-more again.
        if(isOnRefresh){
            mRefreshLayout.finishRefresh();
            if(list.size()>0){
                mRefreshLayout.setEnableLoadMore(true);
                ry_company.setVisibility(View.VISIBLE);
                jobsList.clear();
                // After a refresh, jobsList is the list object from the response itself, so later
                // load-more pages are appended to that list.
                jobsList=list;
                mAdapter.refresh(jobsList);
            }else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }else{
            mRefreshLayout.finishLoadMore();
            ry_company.setVisibility(View.VISIBLE);
            // Load-more pages are appended in order; for example, ten rows plus a second page of
            // ten give twenty rows at positions 0 to 19.
            jobsList.addAll(list);
            mAdapter.refresh(jobsList);
        }
        // When the server reports no next page, load-more is closed with a no-more-data state,
        // after both a refresh and a load-more.
        if(!baseModel.getData().getPagination().isHasNext()){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        dismissLoadingDialog();
    }
}
