/*
 * Fetches banner data and a page of the job list for a BannerView. Each method puts string
 * parameters into a map, passes the map with an endpoint constant from Constant to
 * RequestBodyUtil.getRequestBody, and hands the resulting apiService call to the inherited
 * subscribe together with an ApiCallBack. Success models go to getBanner or getJobsList on the
 * view, and failures go to the matching Failed method with their code and message.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BannerModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.BannerView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BannerPresenter extends BasePresenter<BannerView> {

    /**
     * attachView runs in the constructor, so the view is attached before either request method can
     * be called.
     */
    public BannerPresenter(BannerView view) {
        attachView(view);
    }

    public void getBanner() {
        Map<String, String> map = new HashMap<>();
        // No parameters are put, so getRequestBody receives an empty map with Constant.BANNER
        // alone.
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.BANNER);
        subscribe(apiService.getBanner(body), new ApiCallBack<BaseModel<BannerModel>>() {
            @Override
            public void onSuccess(BaseModel<BannerModel> model) {
                // Logs a fixed separator line at error level before forwarding; it carries none of
                // the response data.
                LogUtils.e("--------------------------");
                view.getBanner(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getBannerFailed(code, errorMessage);
            }
        });
    }

    /**
     * Builds the same four-key request as JobsPresenter.getJobsList, and every argument is put
     * under its own key as given, with no null or empty check.
     */
    public void getJobsList(String position, String k, String page, String pageSize) {
//        position:经度,纬度  文本型
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        map.put("k", k);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.JOBSLIST);
        subscribe(apiService.getJobsList(body), new ApiCallBack<BaseModel<JobsListModel>>() {
            @Override
            public void onSuccess(BaseModel<JobsListModel> model) {
                LogUtils.e("--------------------------");
                view.getJobsList(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getJobsListFailed(code, errorMessage);
            }
        });
    }
}
