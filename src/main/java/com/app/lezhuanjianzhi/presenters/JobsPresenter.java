/*
 * Requests one page of the job list for a JobsView. position, k, page and pageSize are put in a
 * map, turned into a body with Constant.JOBSLIST by RequestBodyUtil.getRequestBody, and sent
 * through apiService.getJobsList via subscribe.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.JobsView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class JobsPresenter extends BasePresenter<JobsView> {

    public JobsPresenter(JobsView view){
        attachView(view);
    }

    /**
     * This request is identical to BannerPresenter.getJobsList and differs only in the view that
     * receives the result. All four arguments are put as given, so a null k or position is not
     * dropped here.
     */
    public void getJobsList(String position,String k,String page,String pageSize) {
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
