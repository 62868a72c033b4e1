/*
 * Updates the user's nickname for a UserInfoView. It puts the nickname in a map, builds a body
 * with Constant.UPDATAUSERINFO through RequestBodyUtil.getRequestBody, and passes
 * apiService.updataUserInfo to subscribe, which reports back through updataUserInfoSuccess or
 * updataUserInfoFailed.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.UserInfoView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        attachView(view);
    }

    /**
     * nickname is the only field sent, and it is not trimmed or checked here, so the caller must
     * supply the final value.
     */
    public void updataUserInfo(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.UPDATAUSERINFO);
        subscribe(apiService.updataUserInfo(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.updataUserInfoSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.updataUserInfoFailed(code, errorMessage);
            }
        });
    }

}
