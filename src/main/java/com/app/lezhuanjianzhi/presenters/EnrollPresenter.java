/*
 * Lists a page of enrolled jobs and cancels an enrollment for an EnrollView. Both methods fill a
 * map of string parameters, have RequestBodyUtil.getRequestBody build the body with an endpoint
 * constant, and let subscribe run the apiService call, sending the response to a success or
 * failure method on the view.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.EnrollView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EnrollPresenter extends BasePresenter<EnrollView> {

    public EnrollPresenter(EnrollView view) {
        attachView(view);
    }

    /**
     * page and pageSize go out as passed, and the list comes back as EnrollListModel, the type
     * CollectPresenter also uses.
     */
    public void getEnrollList(String page, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.ENROLLLIST);
        subscribe(apiService.getEnrollList(body), new ApiCallBack<BaseModel<EnrollListModel>>() {
            @Override
            public void onSuccess(BaseModel<EnrollListModel> model) {
                LogUtils.e("--------------------------");
                view.getEnrollListSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getEnrollListFailed(code, errorMessage);
            }
        });
    }

    /**
     * Sends the same Constant.ENROLL request through apiService.setEnroll as
     * DetailPresenter.setEnroll, with the same jid and action keys. This method adds nothing
     * beyond the caller's jid and action.
     */
    public void cancleEnroll(String jid, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("jid", jid);
        map.put("action", action);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.ENROLL);
        subscribe(apiService.setEnroll(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.cancleEnrollSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.cancleEnrollFailed(code, errorMessage);
            }
        });
    }

}
