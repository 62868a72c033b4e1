/*
 * Callbacks for receiving a job list response, or a failure code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;

public interface ChoiceView {

    void getChoiceList(BaseModel<JobsListModel> model);

    void getChoiceListFailed(int code, String msg);
}
