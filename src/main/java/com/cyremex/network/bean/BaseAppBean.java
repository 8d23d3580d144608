/*
 * Generic envelope of a status code, a message and a payload of type T. It has only getters, so
 * whatever deserializes it fills the fields.
 */
package com.cyremex.network.bean;

/**
 * 应用服务端响应信封 {"code":200,"msg":"...","data":...}
 */
public class BaseAppBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
