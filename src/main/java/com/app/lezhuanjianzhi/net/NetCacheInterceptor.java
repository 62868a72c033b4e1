package com.app.lezhuanjianzhi.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络缓存拦截器：应答统一给出缓存头，缓存有效期60秒
 */
public class NetCacheInterceptor implements Interceptor {
    private static final int MAX_AGE = 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // header() replaces an existing Cache-Control value rather than adding a second one, so
        // the 60-second rule wins over the server's own.
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
