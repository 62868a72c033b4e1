/*
 * Requests one page of a choice list for a ChoiceView. page and pageSize go into a map,
 * RequestBodyUtil.getRequestBody combines it with Constant.CHOICELIST into a body, and subscribe
 * runs apiService.getChoiceList with a callback that forwards the result.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.ChoiceView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChoicePresenter extends BasePresenter<ChoiceView> {

    public ChoicePresenter(ChoiceView view) {
        attachView(view);
    }

    /**
     * page and pageSize travel as strings exactly as passed and are not parsed or checked here.
     */
    public void getChoiceList(String page, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.CHOICELIST);
        // The response is typed as BaseModel<JobsListModel>, the same model the job-list requests
        // use.
        subscribe(apiService.getChoiceList(body), new ApiCallBack<BaseModel<JobsListModel>>() {
            @Override
            public void onSuccess(BaseModel<JobsListModel> model) {
                LogUtils.e("--------------------------");
                view.getChoiceList(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getChoiceListFailed(code, errorMessage);
            }
        });
    }
}
