/*
 * Loads one job's detail, and sends collect and enroll actions for it, on behalf of a DetailView.
 * Each method puts its string arguments in a map, has RequestBodyUtil.getRequestBody build a body
 * with the method's endpoint constant, and passes the apiService call to subscribe. Responses come
 * back through the callbacks, and each method has its own success and failure method on the view,
 * so the three results never share a handler.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.DetailView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DetailPresenter extends BasePresenter<DetailView> {

    public DetailPresenter(DetailView view) {
        attachView(view);
    }

    /**
     * The job is requested by a single id key, and the detail arrives as BaseModel<JobsModel>.
     */
    public void getJobsDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.JOBSDETAIL);
        subscribe(apiService.getJobsDetail(body), new ApiCallBack<BaseModel<JobsModel>>() {
            @Override
            public void onSuccess(BaseModel<JobsModel> model) {
                LogUtils.e("--------------------------");
                view.getJobsDetail(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getJobsDetailFailed(code, errorMessage);
            }
        });
    }

    /**
     * jid and action are forwarded unchanged with Constant.COLLECT. CollectPresenter.cancleCollect
     * builds the identical key set for the same apiService call.
     */
    public void setCollect(String jid, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("jid", jid);
        map.put("action", action);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.COLLECT);
        subscribe(apiService.setCollect(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.setCollect(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.setCollectFailed(code, errorMessage);
            }
        });
    }

    /**
     * Same shape as setCollect, but aimed at Constant.ENROLL via apiService.setEnroll.
     * EnrollPresenter.cancleEnroll sends this same request with its own action value.
     */
    public void setEnroll(String jid, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("jid", jid);
        map.put("action", action);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.ENROLL);
        subscribe(apiService.setEnroll(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.setEnrollSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.setEnrollFailed(code, errorMessage);
            }
        });
    }
}
