/*
 * Callbacks for a feedback submission's success response or its failure code and message.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;

public interface FeedBackView {

    void feedBackSuccess(BaseModel<String> model);

    void feedBackFailed(int code, String msg);
}
