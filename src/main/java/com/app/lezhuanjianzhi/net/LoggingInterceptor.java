/*
 * Logs each request URL and up to 1 MiB of its response body at debug level, then returns the
 * response unchanged.
 */
package com.app.lezhuanjianzhi.net;

import com.app.lezhuanjianzhi.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日志拦截类
 */
public class LoggingInterceptor implements Interceptor {
    private final int byteCount = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogUtils.d(String.format("发送请求  %s", request.url()));
        // peekBody copies the bytes without consuming the body, so later readers still get the
        // full response.
        LogUtils.d(String.format("接收响应  %s", response.peekBody(byteCount).string()));
        return response;
    }
}
