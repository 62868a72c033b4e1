/*
 * Reports an app install and fetches combined info for an InstallView. Each method fills a map,
 * has RequestBodyUtil.getRequestBody build a body with its endpoint constant, and hands the
 * apiService call to subscribe. The callback forwards either the BaseModel result or the failure
 * code and message to the view.
 */
package com.app.lezhuanjianzhi.presenters;

import android.text.TextUtils;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.models.AllInfoModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.net.ApiCallBack;
import com.app.lezhuanjianzhi.presenters.views.InstallView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.app.lezhuanjianzhi.utils.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InstallPresenter extends BasePresenter<InstallView> {

    public InstallPresenter(InstallView view) {
        attachView(view);
    }

    public void appInstall(String source, String os, String imei, String androidid) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("os", os);
        // TextUtils.isEmpty is true for null and for a zero-length string, so imei is left out of
        // the map in either case. source, os and androidid are always put, even when null.
        if (!TextUtils.isEmpty(imei)) {
            map.put("imei", imei);
        }
        map.put("androidid", androidid);
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.APPINSTALL);
        subscribe(apiService.appInstall(body), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e("--------------------------");
                view.appInstallSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.appInstallFailed(code, errorMessage);
            }
        });
    }

    /**
     * Sends an empty map with Constant.ALLINFO. Unlike the other requests in these presenters, its
     * success handler logs nothing before calling the view.
     */
    public void getAllInfo() {
        Map<String, String> map = new HashMap<>();
        RequestBody body = RequestBodyUtil.getRequestBody(map, Constant.ALLINFO);
        subscribe(apiService.getAllInfo(body), new ApiCallBack<BaseModel<AllInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<AllInfoModel> model) {
                view.getAllInfoSuccess(model);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.getAllInfoFailed(code, errorMessage);
            }
        });
    }

}
