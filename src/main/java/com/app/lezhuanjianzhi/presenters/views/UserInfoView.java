/*
 * Callbacks for a user info update's success response or its failure code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;

public interface UserInfoView {

    void updataUserInfoSuccess(BaseModel<String> model);

    void updataUserInfoFailed(int code, String msg);
}
