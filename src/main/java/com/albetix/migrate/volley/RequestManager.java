/*
 * Static helpers that put any Volley request on HttpManager's shared queue and cancel requests by
 * tag.
 */
package com.albetix.migrate.volley;

import com.android.volley.Request;
import com.albetix.migrate.http.HttpManager;

/**
 * 直接使用Volley的请求，和HttpRequest共用HttpManager的请求队列
 */
public class RequestManager {

    private RequestManager() {
    }

    /**
     * 加入队列，tag用于cancelAll
     */
    public static void addRequest(Request<?> request, Object tag) {
        // A null tag leaves any tag already set on the request unchanged.
        if (tag != null) {
            request.setTag(tag);
        }
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 取消tag相同的所有请求
     */
    public static void cancelAll(Object tag) {
        HttpManager.getInstance().getRequestQueue().cancelAll(tag);
    }
}
