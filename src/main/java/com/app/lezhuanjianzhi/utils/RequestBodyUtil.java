/*
 * Wraps an endpoint path and its string parameters into one JSON object and returns it as an
 * OkHttp request body of type application/json in UTF-8.
 */
package com.app.lezhuanjianzhi.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体：{"path": 接口路径, "params": 参数}，以JSON发送
 */
public class RequestBodyUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(Map<String, String> params, String path) {
        Map<String, Object> body = new HashMap<>();
        body.put("path", path);
        body.put("params", params);
        // Example: path "a/b" with params {k=1} serialises to {"path":"a/b","params":{"k":"1"}};
        // key order is not fixed because HashMap is used.
        return RequestBody.create(JSON, new Gson().toJson(body));
    }
}
