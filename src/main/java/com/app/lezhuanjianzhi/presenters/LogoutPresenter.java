/*
 * Sends a logout request for a LogoutView. An empty parameter map goes with Constant.LOGOUT to
 * RequestBodyUtil.getRequestBody, and subscribe runs apiService.logout, forwarding the
 * BaseModel<String> result to logoutSuccess or the code and message to logoutFailed.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.LogoutView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LogoutPresenter extends BasePresenter<LogoutView> {

    public LogoutPresenter(LogoutView view) {
        attachView(view);
    }

    /**
     * The presenter keeps no state of its own, so any reaction to the result is entirely up to the
     * view's callbacks.
     */
    public void logout(){
        Map<String, String> map = new HashMap<>();
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.LOGOUT);
        subscribe(apiService.logout(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.logoutSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.logoutFailed(code, errorMessage);
            }
        });
    }

}
