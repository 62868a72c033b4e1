/*
 * Submits user feedback for a FeedBackView. contact and content are put into a map,
 * RequestBodyUtil.getRequestBody builds the body for Constant.FEEDBACK, and subscribe runs
 * apiService.feedBack with a callback that reports the outcome to the view.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.FeedBackView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public FeedBackPresenter(FeedBackView view) {
        attachView(view);
    }

    /**
     * Neither argument is checked here, so a null or empty contact or content is put into the map
     * as given, and any validation is the caller's job.
     */
    public void feedBack(String contact, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("contact", contact);//联系方式
        map.put("content", content);//内容
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.FEEDBACK);
        subscribe(apiService.feedBack(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.feedBackSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.feedBackFailed(code, errorMessage);
            }
        });
    }

}
