/*
 * Handles phone login for a LoginView in two calls. getVerifyCode sends a phone number to the
 * Constant.VERIFYCODE endpoint, and login sends the phone with a code to Constant.LOGIN. Both
 * build a map, turn it into a body through RequestBodyUtil.getRequestBody, and pass the apiService
 * call to subscribe, with outcomes forwarded to paired view methods. Nothing here makes
 * getVerifyCode run before login.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.UserModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.LoginView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    public void getVerifyCode(String phoneNum) {
        Map<String, String> map = new HashMap<>();
        // The key is phone, the same key login uses, even though the parameter is named phoneNum.
        map.put("phone", phoneNum);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.VERIFYCODE);
        subscribe(apiService.getVerifyCode(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.getVerifyCodeSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getVerifyCodeFailed(code, errorMessage);
            }
        });
    }

    public void login(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.LOGIN);
        // A successful login returns a UserModel inside BaseModel, and the failure callback passes
        // its code on as errorCode to loginFailed.
        subscribe(apiService.login(body), new ApiCallBack<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(BaseModel<UserModel> model) {
                LogUtils.e("--------------------------");
                view.loginSuccess(model);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                view.loginFailed(errorCode, errorMessage);
            }
        });
    }
}
