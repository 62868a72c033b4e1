/*
 * Callbacks for loading the collection list and for cancelling a collection, each as a success
 * with the response model or a failure with code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;

public interface CollectView {

    void getCollectListSuccess(BaseModel<EnrollListModel> model);

    void getCollectListFailed(int code, String msg);

    void cancleCollectSuccess(BaseModel<String> model);

    void cancleCollectFailed(int code, String msg);
}
