/*
 * Wraps one response: a public code and msg, and a private payload of type T read through getData.
 * toString prints all three.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 接口应答：业务码、提示信息和数据
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
