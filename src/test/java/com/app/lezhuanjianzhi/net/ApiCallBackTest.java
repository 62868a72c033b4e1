/*
 * Feeds ApiCallBack decoded answers and thrown errors directly, with no network. One anonymous
 * callback writes each outcome into a single field, as "code msg" on failure or "ok data" on
 * success, so each assertion checks only the most recent call. The cases cover business codes,
 * HTTP status errors and an I/O failure.
 */
package com.app.lezhuanjianzhi.net;

import static org.junit.Assert.assertEquals;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** The answer rules every job rests on: code 0 succeeds; any other code, HTTP 4xx/5xx and no answer at all fail. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {
    /**
     * Overwritten by every callback call, so each assertion reads only the latest outcome.
     */
    private String outcome;

    private final ApiCallBack<BaseModel<String>> callBack = new ApiCallBack<BaseModel<String>>() {
        @Override
        public void onFailed(int statusCode, String msg) {
            outcome = statusCode + " " + msg;
        }

        @Override
        public void onSuccess(BaseModel<String> result) {
            outcome = "ok " + result.getData();
        }
    };

    private void answer(String json) {
        // Gson decodes into the raw BaseModel, which is how onNext receives the answer.
        callBack.onNext(new Gson().fromJson(json, BaseModel.class));
    }

    private void httpError(int code) {
        // Wraps an HTTP error response with an empty body, as Retrofit raises it.
        callBack.onError(new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), ""))));
    }

    @Test
    public void businessCodesDecideSuccessOrFailure() {
        answer("{\"code\":0,\"msg\":\"请求成功\",\"data\":\"x\"}");
        assertEquals("ok x", outcome);
        answer("{\"code\":1,\"msg\":\"查询成功但无记录\"}");
        assertEquals("1 查询成功但无记录", outcome);
        answer("{\"code\":1003,\"msg\":\"没有该接口的访问权限\"}");
        assertEquals("1003 没有该接口的访问权限", outcome);
        answer("{\"code\":4242,\"msg\":\"未知\"}");
        // An unknown code like 4242 is reported as 1000 but keeps the server's message.
        assertEquals("1000 未知", outcome);
    }

    @Test
    public void httpAndNetworkErrorsFail() {
        httpError(404);
        assertEquals("404 请求错误", outcome);
        httpError(503);
        // 4xx and 5xx codes give different messages and keep their HTTP code.
        assertEquals("503 服务器错误", outcome);
        callBack.onError(new IOException("unexpected end of stream"));
        // A failure with no HTTP status at all is reported as code 1000.
        assertEquals("1000 网络错误", outcome);
    }
}
