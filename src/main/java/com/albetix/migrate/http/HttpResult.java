/*
 * Generic container for one API response, holding an integer state, a message read through
 * getErrorMsg and a typed data payload; it is Serializable, so it can be stored or passed as a
 * whole.
 */
package com.albetix.migrate.http;

import java.io.Serializable;

/**
 * 接口统一返回格式 {"state":0,"msg":"","data":{}}
 * state为0表示成功
 */
public class HttpResult<T> implements Serializable {

    private int state;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public String getErrorMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{state=" + state + ", msg=" + msg + ", data=" + data + "}";
    }
}
