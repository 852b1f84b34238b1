/*
 * Operations that a single request exposes: tagging, releasing its callback, starting, cancelling
 * and setting a timeout.
 */
package com.albetix.migrate.http;

/**
 * 网络请求的统一操作，由VolleyRequest实现
 */
public interface IRequest {

    void addTag(Object tag);

    void removeCallback();

    void start();

    void cancel();

    void setTimeOut(int timeOut);
}
