/*
 * Callbacks for a job's detail, for setting a collection and for enrolling, each split into a
 * success receiving the response model and a failure receiving code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsModel;

public interface DetailView {

    void getJobsDetail(BaseModel<JobsModel> model);

    void getJobsDetailFailed(int code, String msg);

    void setCollect(BaseModel<String> model);

    void setCollectFailed(int code, String msg);

    void setEnrollSuccess(BaseModel<String> model);

    void setEnrollFailed(int code, String msg);
}
