/*
 * Callbacks for a logout's success response or its failure code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;

public interface LogoutView {

    void logoutSuccess(BaseModel<String> model);

    void logoutFailed(int code, String msg);
}
