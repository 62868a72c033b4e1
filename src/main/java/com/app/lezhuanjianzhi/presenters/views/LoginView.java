/*
 * Callbacks for requesting a verification code and for logging in; login success carries a
 * UserModel, and failures carry code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.UserModel;

public interface LoginView {

    void getVerifyCodeSuccess(BaseModel<String> model);

    void getVerifyCodeFailed(int code, String msg);

    void loginSuccess(BaseModel<UserModel> model);

    void loginFailed(int code, String msg);
}
