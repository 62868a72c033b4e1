/*
 * Callbacks a screen implements to receive banner data and a job list, each split into a success
 * taking the response model and a failure taking code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.BannerModel;
import com.app.lezhuanjianzhi.models.JobsListModel;

public interface BannerView {

    void getBanner(BaseModel<BannerModel> model);

    void getBannerFailed(int code, String msg);

    void getJobsList(BaseModel<JobsListModel> model);

    void getJobsListFailed(int code, String msg);
}
