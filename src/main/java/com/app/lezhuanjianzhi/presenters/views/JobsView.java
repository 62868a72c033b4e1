/*
 * Callbacks for receiving a job list response, or a failure code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;

public interface JobsView {

    void getJobsList(BaseModel<JobsListModel> model);

    void getJobsListFailed(int code, String msg);
}
