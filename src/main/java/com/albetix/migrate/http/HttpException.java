/*
 * Checked exception for failed network requests that carries a numeric errorCode along with the
 * usual message and cause, and can turn that code into user-facing text.
 */
package com.albetix.migrate.http;

/**
 * 网络请求异常
 * errorCode: 0 无网络连接, 1 数据解析失败, 2 state错误, 3 超时, 99 其它错误
 */
public class HttpException extends Exception {

    public int errorCode;

    public HttpException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public HttpException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public HttpException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * 没有message时按错误码给出说明
     */
    public String getErrorMessage() {
        // The cause-only constructor sets the message to cause.toString() for a non-null cause, so
        // the code-based texts below are reached mainly for a null cause or an empty message; an
        // unlisted code such as 99 falls to the default text.
        String message = getMessage();
        if (message != null && message.length() > 0) {
            return message;
        }
        switch (errorCode) {
            case 0:
                return "网络连接失败";
            case 1:
                return "数据解析失败";
            case 2:
                return "state错误";
            case 3:
                return "网络请求超时";
            default:
                return "网络请求失败";
        }
    }
}
