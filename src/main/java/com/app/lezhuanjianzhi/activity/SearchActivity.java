/*
 * Job search screen. The user either types a keyword and presses the keyboard's search action, or
 * taps one of six preset keyword chips; both paths store the keyword in searchValue, swap the
 * history panel for the result list, show a loading dialog and start the refresh layout's
 * auto-refresh. The refresh and load-more listeners ask JobsPresenter for one page of jobs, and
 * the presenter answers through getJobsList or getJobsListFailed. isOnRefresh, set by whichever
 * listener fired, tells the callback whether to replace jobsList or append to it. The item
 * click handler also indexes jobsList to open DetailActivity, and the clear button returns the
 * screen to its history state.
 */
package com.app.lezhuanjianzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<JobsPresenter> implements JobsView {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_work_home)
    TextView tvWorkHome;
    @BindView(R.id.tv_casual_worker)
    TextView tvCasualWorker;
    @BindView(R.id.tv_double_cease)
    TextView tvDoubleCease;
    @BindView(R.id.tv_summer_job)
    TextView tvSummerJob;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    private JobsListRecyclerAdapter mAdapter;
    /**
     * Rows currently shown. Item clicks index into this list by adapter position, so it must match
     * what the adapter was last given.
     */
    private List<JobsModel> jobsList = new ArrayList<>();
    /**
     * Paging values are kept as strings because they are passed straight to the presenter; pageNum
     * goes back to "1" on refresh and is incremented on load more.
     */
    private String pageSize = "10";
    private String pageNum = "1";
    /**
     * True when the pending request came from refresh, so the result replaces the rows; false when
     * it came from load more, so the result is appended.
     */
    private boolean isOnRefresh = true;
    /**
     * Keyword sent with every page request. It is empty until a search runs, and clear resets it.
     */
    private String searchValue = "";

    @OnClick(R.id.tv_cancle)
    public void cancle() {
        finish();
    }

    /**
     * Restores the initial screen: the clear icon, both the list and the empty view are hidden and
     * the history panel shows. The rows are emptied and the adapter is refreshed, so no stale job
     * can be opened.
     */
    @OnClick(R.id.iv_clear)
    public void clear() {
        iv_clear.setVisibility(View.GONE);
        et_search.setText("");
        searchValue = "";
        jobsList.clear();
        mAdapter.refresh(jobsList);
        llHistory.setVisibility(View.VISIBLE);
        ry_search.setVisibility(View.GONE);
        ll_null.setVisibility(View.GONE);
    }


    @Override
    protected JobsPresenter createPresenter() {
        return new JobsPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
        ry_search.setLayoutManager(layoutManager);
        mAdapter = new JobsListRecyclerAdapter();
        ry_search.setAdapter(mAdapter);
        // The position maps straight into jobsList, which getJobsList keeps as the same list
        // the adapter shows.
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
                intent.putExtra("id", jobsList.get(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and marks the response for replacement.
                pageNum = "1";
                isOnRefresh = true;
                mPresenter.getJobsList("0", searchValue, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is parsed, incremented and turned back into a string, so "1"
                // becomes "2" before the request is sent.
                pageNum = Integer.parseInt(pageNum) + 1 + "";
                isOnRefresh = false;
                mPresenter.getJobsList("0", searchValue, pageNum, pageSize);
            }
        });
        et_search.setOnEditorActionListener(new mEditorActionListener());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the trimmed text is non-empty, so input of only
                // spaces keeps it hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reacts only to IME_ACTION_SEARCH. Empty trimmed input shows a toast and sends no request. It
     * returns false, so the action is not marked as consumed.
     */
    private class mEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LogUtils.e("搜索点击");
                searchValue = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(searchValue)) {
                    // Drops focus and hides the keyboard before the result list appears.
                    clearFocusable(SearchActivity.this);
                    llHistory.setVisibility(View.GONE);
                    ry_search.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                    showLoadingDialog();
                    // autoRefresh fires the OnRefreshListener, which requests page 1 with
                    // searchValue, so searchValue must be set before this call.
                    mRefreshLayout.autoRefresh();
                } else {
                    ToastUtils.toast("请输入搜索内容");
                }
            }
            return false;
        }
    }

    /**
     * Moves focus from the edit text to the search container, which is made focusable to take it,
     * then hides the keyboard. It does nothing if either view is unbound.
     */
    public void clearFocusable(Context context) {
        if (null == et_search) {
            return;
        }
        if (null == llSearch) {
            return;
        }
        llSearch.requestFocus();
        llSearch.setFocusable(true);
        llSearch.setFocusableInTouchMode(true);
        et_search.clearFocus();
        et_search.setSelected(false);
        hideSoftKeyboard(context);
    }

    /**
     * Hides the keyboard using the edit text's window token. It is a no-op when the edit text, the
     * context or the input method service is null.
     */
    private void hideSoftKeyboard(Context mContext) {
        if (et_search == null || mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    /**
     * When show is true, it focuses the view and asks for the keyboard implicitly; otherwise it
     * hides the keyboard for the view's window.
     */
    public void toggleSoftKeyboard(Context context, View view, boolean show) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each chip writes its fixed keyword into both the edit text and searchValue. Setting the text
     * also runs the TextWatcher, which shows the clear icon. Only these six ids are bound here, so
     * one case always matches.
     */
    @OnClick({R.id.tv_student, R.id.tv_work_home, R.id.tv_casual_worker, R.id.tv_double_cease, R.id.tv_summer_job, R.id.tv_waiter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_student:
                et_search.setText("学生");
                searchValue = "学生";
                break;
            case R.id.tv_work_home:
                et_search.setText("在家可做");
                searchValue = "在家可做";
                break;
            case R.id.tv_casual_worker:
                et_search.setText("临时工");
                searchValue = "临时工";
                break;
            case R.id.tv_double_cease:
                et_search.setText("双休");
                searchValue = "双休";
                break;
            case R.id.tv_summer_job:
                et_search.setText("暑假工");
                searchValue = "暑假工";
                break;
            case R.id.tv_waiter:
                et_search.setText("服务员");
                searchValue = "服务员";
                break;
        }
        // The same panel switch and auto-refresh as the keyboard search path, but focus and
        // keyboard are left unchanged.
        llHistory.setVisibility(View.GONE);
        ry_search.setVisibility(View.VISIBLE);
        ll_null.setVisibility(View.GONE);
        showLoadingDialog();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getJobsList(BaseModel<JobsListModel> baseModel) {
        LogUtils.e("获取兼职列表成功" + baseModel.toString());
        List<JobsModel> list = baseModel.getData().getList();
        LogUtils.e("list:" + list.size());
        // Refresh branch. A non-empty page replaces the rows and enables load more. An empty page
        // shows ll_null and disables load more, and jobsList is left unchanged.
        if (isOnRefresh) {
            mRefreshLayout.finishRefresh();
            if (list.size() > 0) {
                mRefreshLayout.setEnableLoadMore(true);
                ry_search.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);
                jobsList.clear();
                jobsList = list;
                // From here on, jobsList and the adapter share the response list, which later
                // load-more pages extend.
                mAdapter.refresh(jobsList);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                ry_search.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Load-more branch: the page is appended and the list stays visible even when the page
            // is empty.
            mRefreshLayout.finishLoadMore();
            ry_search.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            jobsList.addAll(list);
            mAdapter.refresh(jobsList);
        }
        // When pagination reports no next page, the footer switches to its no-more-data state. For
        // example, a first page of 7 rows with hasNext false shows 7 rows and offers no further
        // loading.
        if (!baseModel.getData().getPagination().isHasNext()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        dismissLoadingDialog();
    }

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
