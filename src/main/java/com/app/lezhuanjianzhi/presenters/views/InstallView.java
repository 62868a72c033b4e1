/*
 * Callbacks for reporting an app install and for loading the combined info model, each with a
 * success and a failure carrying code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.AllInfoModel;

public interface InstallView {

    void appInstallSuccess(BaseModel<String> model);

    void appInstallFailed(int code, String msg);

    void getAllInfoSuccess(BaseModel<AllInfoModel> model);

    void getAllInfoFailed(int code, String msg);
}
