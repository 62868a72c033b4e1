package com.app.lezhuanjianzhi.net;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.utils.LogUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 回调
 */

public abstract class ApiCallBack<M extends BaseModel> extends Subscriber<M> {
    /**
     * 应答业务码非0或HTTP请求错误
     *
     * @param statusCode 错误码
     * @param msg        错误信息
     */
    public abstract void onFailed(int statusCode, String msg);

    /**
     * 应答业务码为0
     *
     * @param result 返回的数据
     */
    public abstract void onSuccess(M result);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed for every error; each one then reaches the failure callback.
        e.printStackTrace();
        if (e instanceof HttpException) {
            int statusCode = ((HttpException) e).code();
            // Codes below 500 map to a request error; 500 and above map to a server error.
            if (statusCode < 500) {
                LogUtils.e("请求错误");
                onFailed(statusCode, "请求错误");
            } else {
                LogUtils.e("服务器错误");
                onFailed(statusCode, "服务器错误");
            }
        } else {
            // No usable answer: no network, a timeout or a body that could not be read.
            LogUtils.e("网络错误");
            onFailed(StatusCodeEnum.RESULT_FAILED.getStatusCode(), "网络错误");
        }
    }

    @Override
    public void onNext(M result) {
        // Every delivered item goes through the business code check; onSuccess is never called
        // directly from here.
        handleStatusCode(result);
    }

    /**
     * 应答处理业务状态码通知观察者
     *
     * @param result 返回的数据
     */
    private void handleStatusCode(M result) {
        // An unknown code maps to RESULT_FAILED, so the switch always receives a constant.
        StatusCodeEnum statusCode = StatusCodeEnum.getByCode(result.code);
        switch (statusCode) {
            case RESULT_OK:
                onSuccess(result);
                break;
            default:
                // Passes the enum's code rather than the raw one, so an unknown code is reported
                // as 1000 with the server's own message.
                onFailed(statusCode.getStatusCode(), result.msg);
                break;
        }
    }
}
