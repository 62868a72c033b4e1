/*
 * OkHttp interceptor that copies the token stored in Hawk under the key "token" onto each outgoing
 * request as a "token" header, and sends requests unchanged when no token is stored.
 */
package com.app.lezhuanjianzhi.net;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：登录后带上保存的token
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Defaults to the empty string, so a missing key and an empty saved token both skip the
        // header.
        String token = Hawk.get("token", "");
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
