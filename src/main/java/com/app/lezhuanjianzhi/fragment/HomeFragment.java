/*
 * Builds the home screen: an image carousel at the top, a paged job list below it, and tiles that
 * open filtered job lists or search. initData first asks the presenter for the banner and then
 * calls autoRefresh, whose listener requests page one of the jobs. The presenter answers through
 * getBanner, getJobsList and their failure callbacks. Refresh and load-more share the pageNum and
 * isOnRefresh fields between the listeners and the callbacks. Banner auto-play is started in
 * onStart and stopped in onStop, so it runs only while the fragment is started.
 */
package com.app.lezhuanjianzhi.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.activity.DetailActivity;
import com.app.lezhuanjianzhi.activity.SearchActivity;
import com.app.lezhuanjianzhi.activity.StatusListActivity;
import com.app.lezhuanjianzhi.adapter.JobsListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseFragment;
import com.app.lezhuanjianzhi.models.BannerListModel;
import com.app.lezhuanjianzhi.models.BannerModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.presenters.BannerPresenter;
import com.app.lezhuanjianzhi.presenters.views.BannerView;
import com.app.lezhuanjianzhi.utils.DensityUtil;
import com.app.lezhuanjianzhi.utils.GlideImageUtils;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.views.Banner;
import com.app.lezhuanjianzhi.views.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<BannerPresenter> implements BannerView {

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ry_jobs)
    RecyclerView ry_jobs;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private JobsListRecyclerAdapter mAdapter;
    private List<BannerListModel> mData = new ArrayList<>();
    private List<JobsModel> jobsList =new ArrayList<>();
    private String pageSize = "10";
    private String pageNum = "1";
    /**
     * Set by each listener before its request, so getJobsList and getJobsListFailed know whether
     * to replace or append rows.
     */
    private boolean isOnRefresh =true;
    @Override
    protected BannerPresenter createPresenter() {
        return new BannerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void refreshTheme() {
    }

    @Override
    protected void initView() {

        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        LogUtils.e("屏宽："+screenWidth);
        // The banner's size is derived from the screen width in pixels and written back to its
        // layout params before any image is set.
        ViewGroup.LayoutParams vParams = banner.getLayoutParams();
        vParams.width = screenWidth - DensityUtil.dp2px(getActivity(), 40);//按需求进行设置
        LogUtils.e("banner宽："+vParams.width);
        // Height is the width divided by 2.4 plus 25dp; for example, a 1080px-wide screen at 3px
        // per dp gives a width of 1080 - 120 = 960 and a height of 400 + 75 = 475.
        vParams.height = (int) (vParams.width / 2.4) + DensityUtil.dp2px(getActivity(), 25);//按照比例算的高度
        LogUtils.e("banner高："+vParams.height);
        banner.setLayoutParams(vParams);

        LinearLayoutManager ms= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        ry_jobs.setLayoutManager(ms);
        ry_jobs.setAdapter(mAdapter = new JobsListRecyclerAdapter());

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position){
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // Positions index jobsList, which must be the same list passed to the adapter.
                intent.putExtra("id", jobsList.get(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = "1";
                isOnRefresh =true;
                // Both listeners pass the same first two arguments, so only pageNum changes
                // between pages.
                mPresenter.getJobsList("0","", pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request, e.g. "1" becomes "2"; rolled back if the
                // request fails.
                pageNum = (Integer.parseInt(pageNum) + 1)+"";
                isOnRefresh =false;
                mPresenter.getJobsList("0","", pageNum, pageSize);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed by getBanner, getBannerFailed and getJobsListFailed.
        showLoadingDialog();
        //先请求banner图片信息
        mPresenter.getBanner();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Loads each carousel item's cover through Glide; every object given to the banner's setImages
     * must be a BannerListModel, since path is cast to it.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, RadiusImageView imageView) {
            GlideImageUtils.setImgUrl(context,((BannerListModel)path).getCover(),imageView);
        }
    }


    @Override
    public void getBannerFailed(int code, String msg) {
        // A failed banner request also ends the refresh indicator and the loading dialog, and the
        // carousel stays unconfigured.
        mRefreshLayout.finishRefresh();
        dismissLoadingDialog();
    }

    @Override
    public void getBanner(BaseModel<BannerModel> baseModel) {
        LogUtils.e("获取轮播图成功，" + baseModel.toString());
         // This local list shadows the mData field, and the click listener below reads the local
         // list.
         ArrayList<BannerListModel> mData =baseModel.getData().getBanner();
        //设置banner样式
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(mData);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置点击监听
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions are read as starting at 1, so position 1 maps to mData.get(0). Only
                // items whose relation type is "JOB" open the detail screen, passing relation_id
                // as the job id; other types do nothing.
                if(mData.get(position-1).getRelation_type().equals("JOB")){
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("id", mData.get(position-1).getRelation_id());
                    startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        dismissLoadingDialog();
    }

    @Override
    public void getJobsList(BaseModel<JobsListModel> baseModel) {
        LogUtils.e("获取兼职列表成功" + baseModel.toString());
        List<JobsModel> list = baseModel.getData().getList();
        LogUtils.e("list:"+list.size());
        // A refresh with rows replaces the list and re-enables load-more; a refresh with no rows
        // leaves the previous rows in place and turns load-more off.
        if(isOnRefresh){
            mRefreshLayout.finishRefresh();
            if(list.size()>0){
                mRefreshLayout.setEnableLoadMore(true);
                ry_jobs.setVisibility(View.VISIBLE);
                jobsList.clear();
                // jobsList now refers to the response's own list, which later load-more pages are
                // appended to and which item clicks index.
                jobsList=list;
                mAdapter.refresh(jobsList);
            }else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }else{
            mRefreshLayout.finishLoadMore();
            ry_jobs.setVisibility(View.VISIBLE);
            // Load-more appends; for example, a first page of ten and a second of ten give
            // positions 0 to 19.
            jobsList.addAll(list);
            mAdapter.refresh(jobsList);
        }
        // No next page puts the footer in its no-more-data state after either kind of request.
        if(!baseModel.getData().getPagination().isHasNext()){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getJobsListFailed(int code, String msg) {
        mRefreshLayout.finishRefresh();
        // finishRefresh is called on every failure, and finishLoadMore only on a failed load-more.
        if (!isOnRefresh) {
            // A failed load-more is finished and gives its page back, so the next one asks for it again.
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialog();
    }

    @OnClick(R.id.iv_search)
    public void goSearch(){
        startActivity(new Intent(getContext(), SearchActivity.class));
    }
    @OnClick(R.id.ll_company)
    public void goCompany(){
        goStatusList("8");
    }
    @OnClick(R.id.ll_every_day)
    public void goEveryDay(){
        goStatusList("4");
    }
    @OnClick(R.id.ll_gao_xin)
    public void goGaoXin(){
        goStatusList("2");
    }
    @OnClick(R.id.ll_you_zhi)
    public void goYouZhi(){
        goStatusList("1");
    }
    /**
     * Opens the status list screen with the tile's code as the "status" extra; the four tiles
     * above pass 8, 4, 2 and 1.
     */
    public void goStatusList(String status){
        Intent intent=new Intent(getActivity(),StatusListActivity.class);
        intent.putExtra("status",status);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
