/*
 * Builds one shared Retrofit service for the Constant interface on an OkHttp client with
 * ten-second timeouts, a disk cache and a chain of interceptors. getApiService creates the manager
 * lazily, and the constructor must build the client before Retrofit because initRetrofit reads
 * mOkHttpClient. Application interceptors run in the order they are added, so the timing logger
 * wraps the cache and header interceptors and sees their combined result.
 */
package com.app.lezhuanjianzhi.net;

import android.os.Environment;
import android.util.Log;

import com.app.lezhuanjianzhi.base.Constant;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口类
 */

public class ApiManager {
    /**
     * Computed once, when the class loads, from the external storage root at that moment.
     */
    public static final String HTTP_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/httpCache";
    private static Constant mApiService;
    private static ApiManager mApiManager;
    private OkHttpClient mOkHttpClient;
    private final int TIMEOUT = 10;
    private String TAG = "jianzhi";

    //使用okhttp 进行拦截
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The measured time covers everything later in the chain, including the other
            // interceptors and the network call; a start of 1000 and an end of 1250 logs 250
            // milliseconds.
            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            //记录请求耗时
            long duration = t2 - t1;
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, so a new body is built from the same text and media
            // type; returning the original response would hand an already-read body to the
            // converter.
            String content = response.body().string();
            Log.e(TAG, "----------Request Start----------------");
            Log.e(TAG, "| " + request.toString() + request.headers().toString());
            Log.e(TAG, "| Response:" + content);
            Log.e(TAG, "----------Request End:" + duration + "毫秒----------");
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    };

    /**
     * 获取接口service
     */
    public static synchronized Constant getApiService() {
        // The check is on the service, not the manager: constructing ApiManager sets mApiService
        // through initRetrofit, and synchronized stops two threads from both building one.
        if (mApiService == null) {
            mApiManager = new ApiManager();
        }
        return mApiService;
    }

    private ApiManager() {
        initOkhttp();
        initRetrofit();
    }

    /**
     * 初始化okhttp
     */
    private void initOkhttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                //日志拦截器
                .addInterceptor(interceptor)
                //网络缓存器
                .addInterceptor(new NetCacheInterceptor())
                //请求头拦截器
                .addInterceptor(new HeaderInterceptor());
        // Added after the other three, so when Constant.isDebug is true the peeking logger is the
        // innermost application interceptor.
        addLogIntercepter(builder);
        setCacheFile(builder);
        mOkHttpClient = builder.build();
    }

    /**
     * 初始化Retrofit
     */
    private void initRetrofit() {
        mApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://jobs.example"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build()
                .create(Constant.class);
    }

    /**
     * 设置缓存路径
     */
    private void setCacheFile(OkHttpClient.Builder builder) {
        File file = new File(HTTP_CACHE);
        //缓存文件 大小为10M
        builder.cache(new Cache(file, 10 * 1024 * 1024));
    }

    /**
     * 日志拦截器
     */
    private void addLogIntercepter(OkHttpClient.Builder builder) {
        if (Constant.isDebug) {
            builder.addInterceptor(new LoggingInterceptor());
        }
    }

}
