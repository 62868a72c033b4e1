/*
 * Callbacks for loading the enrollment list and for cancelling an enrollment, each as a success
 * with the response model or a failure with code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;

public interface EnrollView {

    void getEnrollListSuccess(BaseModel<EnrollListModel> model);

    void getEnrollListFailed(int code, String msg);

    void cancleEnrollSuccess(BaseModel<String> model);

    void cancleEnrollFailed(int code, String msg);
}
