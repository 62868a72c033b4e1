/*
 * Declares the server API for Retrofit: each method posts a RequestBody to one path and returns an
 * RxJava Observable of BaseModel wrapping the typed result. The path strings and app-wide names
 * live here too; fields in an interface are public, static and final, so they are read as
 * Constant.NAME.
 */
package com.app.lezhuanjianzhi.base;

import com.app.lezhuanjianzhi.models.AllInfoModel;
import com.app.lezhuanjianzhi.models.BannerModel;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.EnrollListModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.models.UserModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络请求Api
 */

public interface Constant {
    String HOST = "http://api.example";
    /**
     * True only when HOST matches the test-server string; with the HOST shown it is false.
     */
    boolean isDebug = HOST.equals("http://192.168.xxx.xx");//当前服务器是否测试环境
    //网络API
    String VERIFYCODE = "/api/v1/tools/sendSms";//获取验证码
    String UPDATAUSERINFO = "/api/v1/user/updateProfile";//修改用户信息
    String FEEDBACK = "/api/v1/user/feedback";//意见反馈
    String ALLINFO = "/api/v1/index/getSiteInfo";//全局信息
    String BANNER = "/api/v1/job/index";//Banner
    String CHOICELIST = "/api/v1/job/getJingpinList";//精品列表
    String JOBSLIST = "/api/v1/job/getList";//兼职列表
    String JOBSDETAIL = "/api/v1/job/getDetail";//兼职详情
    String LOGIN = "/api/v1/user/login";//登录
    String LOGOUT = "/api/v1/user/logout";//退出
    String COLLECT = "/api/v1/job/favourite";//收藏
    String COLLECTLIST = "/api/v1/job/getFavouriteList";//收藏列表
    String ENROLL = "/api/v1/job/enroll";//报名
    String ENROLLLIST = "/api/v1/job/getEnrollList";//报名列表
    String APPINSTALL = "/api/v1/index/tjAppInstall";//上报App安装
    //包名：com.app.lezhuanjianzhi
    String SHARE_NAME = "jianzhi";//SharePreference name

    //Umeng API
    String UmengChannel = "lezhuan";
    String CHANNEL = "dsp";
    //interface
    @POST(VERIFYCODE)
    Observable<BaseModel<String>> getVerifyCode(@Body RequestBody code);

    @POST(FEEDBACK)
    Observable<BaseModel<String>> feedBack(@Body RequestBody param);

    @POST(UPDATAUSERINFO)
    Observable<BaseModel<String>> updataUserInfo(@Body RequestBody param);

    @POST(ALLINFO)
    Observable<BaseModel<AllInfoModel>> getAllInfo(@Body RequestBody param);

    @POST(BANNER)
    Observable<BaseModel<BannerModel>> getBanner(@Body RequestBody param);

    /**
     * The featured list and the job list share one response type, JobsListModel.
     */
    @POST(CHOICELIST)
    Observable<BaseModel<JobsListModel>> getChoiceList(@Body RequestBody param);

    @POST(JOBSLIST)
    Observable<BaseModel<JobsListModel>> getJobsList(@Body RequestBody param);

    @POST(JOBSDETAIL)
    Observable<BaseModel<JobsModel>> getJobsDetail(@Body RequestBody param);

    @POST(LOGIN)
    Observable<BaseModel<UserModel>> login(@Body RequestBody param);

    @POST(LOGOUT)
    Observable<BaseModel<String>> logout(@Body RequestBody param);

    @POST(COLLECT)
    Observable<BaseModel<String>> setCollect(@Body RequestBody param);

    /**
     * Favourites and enrolments share EnrollListModel as their response type.
     */
    @POST(COLLECTLIST)
    Observable<BaseModel<EnrollListModel>> getCollectList(@Body RequestBody param);

    @POST(ENROLL)
    Observable<BaseModel<String>> setEnroll(@Body RequestBody param);

    @POST(ENROLLLIST)
    Observable<BaseModel<EnrollListModel>> getEnrollList(@Body RequestBody param);

    /**
     * Like the other write calls here, the result payload is a plain string.
     */
    @POST(APPINSTALL)
    Observable<BaseModel<String>> appInstall(@Body RequestBody param);
}
