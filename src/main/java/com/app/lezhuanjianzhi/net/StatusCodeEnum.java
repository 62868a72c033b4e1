/*
 * Maps numeric business codes from responses to named constants, each with a tip message;
 * getByCode scans all constants and falls back to RESULT_FAILED, so an unknown code such as 42 is
 * reported as 1000.
 */
package com.app.lezhuanjianzhi.net;

/**
 * 应答业务状态码
 */
public enum StatusCodeEnum {
    RESULT_OK(0, "请求成功"),
    RESULT_NODATA(1, "查询成功但无记录"),

    //异常
    RESULT_FAILED(1000, "查询失败"),
    RESULT_NOUSERT(1001, "账户不存在或被禁用"),
    RESULT_NOESISTED(1002, "请求的接口不存在"),
    RESULT_NOAUTHORITY(1003, "没有该接口的访问权限"),
    RESULT_ANOMALOUS(1004, "参数异常"),
    RESULT_SIGNFAILED(1005, "数据签名错误"),

    RESULT_SYSERROR(999, "系统异常");

    private String tipMsg;
    private int statusCode;

    StatusCodeEnum(int statusCode, String tipMsg) {
        this.tipMsg = tipMsg;
        this.statusCode = statusCode;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    /**
     * The setters change the single shared constant, so a change is seen by every later lookup,
     * getByCode included.
     */
    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static StatusCodeEnum getByCode(int code) {
        for (StatusCodeEnum sce : StatusCodeEnum.values()) {
            if (sce.getStatusCode() == code) {
                return sce;
            }
        }
        return RESULT_FAILED;
    }
}
