/*
 * Lists a page of collected items and cancels a collection for a CollectView. Both methods follow
 * one path: parameters go into a map, RequestBodyUtil.getRequestBody combines it with an endpoint
 * constant, and subscribe runs the matching apiService call, routing success and failure to paired
 * view methods.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.CollectView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CollectPresenter extends BasePresenter<CollectView> {


    public CollectPresenter(CollectView view) {
        attachView(view);
    }

    public void getCollectList(String page, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.COLLECTLIST);
        // Collected items come back as EnrollListModel, the same type EnrollPresenter uses for its
        // list.
        subscribe(apiService.getCollectList(body), new ApiCallBack<BaseModel<EnrollListModel>>() {
            @Override
            public void onSuccess(BaseModel<EnrollListModel> model) {
                LogUtils.e("--------------------------");
                view.getCollectListSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getCollectListFailed(code, errorMessage);
            }
        });
    }

    /**
     * Uses Constant.COLLECT and apiService.setCollect, the same endpoint and call as
     * DetailPresenter.setCollect. The request differs from that one only in the jid and action
     * values the caller passes, and the answers go to CollectView's cancel callbacks.
     */
    public void cancleCollect(String jid, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("jid", jid);
        map.put("action", action);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.COLLECT);
        subscribe(apiService.setCollect(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.cancleCollectSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.cancleCollectFailed(code, errorMessage);
            }
        });
    }
}
