/*
 * Describes one request sent through Volley: method, URL, a parameter map, caching flags and a
 * callback. start binds the callback to this request and lets it report the start, then wraps the
 * request in a VolleyRequest and starts it. getHeaders builds the User-Agent and Cookie headers
 * from HttpManager, and getCacheKey derives the key for cached results. removeCallback drops both
 * the callback and the VolleyRequest reference.
 */
package com.albetix.migrate.http;

import com.android.volley.Request;
import com.albetix.migrate.http.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次网络请求：url、参数、缓存设置和回调，start()后交给Volley执行。
 * 默认用POST，因为Volley只在POST/PUT时发送getParams()里的参数。
 */
public class HttpRequest<T> {

    public int method;
    public String url;

    private Callback mCallback;
    /**
     * Starts as a private HashMap; setParams may swap in the caller's own map, which addParam then
     * writes into.
     */
    private Map<String, String> mParams = new HashMap<>();
    // 是否缓存返回结果
    private boolean mCacheable = false;
    // 缓存key是否带上post参数（分页等参数不同的请求分开缓存）
    private boolean mNeedCachePost = false;
    private VolleyRequest mRequest;

    public HttpRequest(String url, Callback<T> callback) {
        this(Request.Method.POST, url, callback);
    }

    public HttpRequest(int method, String url, Callback<T> callback) {
        this.method = method;
        this.url = url;
        this.mCallback = callback;
    }

    public HttpRequest<T> addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * 直接使用传入的map（IdentityHashMap可带多个同名参数），之后addParam也加到这个map里
     */
    public HttpRequest<T> setParams(Map<String, String> params) {
        mParams = params;
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * 请求头：User-Agent和Cookie
     */
    public Map<String, String> getHeaders() {
        // A fresh map on each call, so the Cookie header reflects whatever HttpManager has stored
        // at that moment.
        Map<String, String> headers = new HashMap<>();
        HttpManager.getInstance().initHeaders(headers);
        return headers;
    }

    public void setCacheable(boolean cacheable) {
        mCacheable = cacheable;
    }

    public boolean isCacheable() {
        return mCacheable;
    }

    public void setNeedCachePost(boolean needCachePost) {
        mNeedCachePost = needCachePost;
    }

    /**
     * 缓存key：url，需要时再加上按key排序的参数
     */
    public String getCacheKey() {
        if (!mNeedCachePost || mParams == null || mParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? "&" : "?");
        // Sorting by key, then by value, makes the key independent of map iteration order, even
        // when an IdentityHashMap holds repeated keys; String.valueOf lets a null value compare as
        // "null".
        List<Map.Entry<String, String>> sorted = new ArrayList<>(mParams.entrySet());
        Collections.sort(sorted, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
                int c = a.getKey().compareTo(b.getKey());
                return c != 0 ? c : String.valueOf(a.getValue()).compareTo(String.valueOf(b.getValue()));
            }
        });
        for (Map.Entry<String, String> entry : sorted) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public Callback getCallback() {
        return mCallback;
    }

    /**
     * 请求结束后释放回调，避免持有页面
     */
    public void removeCallback() {
        // Locked on this request so that clearing the callback and the VolleyRequest reference
        // happens as one step.
        synchronized (this) {
            mCallback = null;
            if (mRequest != null) {
                mRequest.removeCallback();
                mRequest = null;
            }
        }
    }

    /**
     * 先通知回调开始（可缓存的请求这时读出缓存），再加入Volley队列
     */
    public void start() {
        if (mCallback != null) {
            // The callback is bound and notified before the request is queued, so its start
            // handling runs first, on the calling thread.
            mCallback.bindRequest(this);
            mCallback.notifyStart();
        }
        // A new VolleyRequest is created on every call to start.
        mRequest = new VolleyRequest(this);
        mRequest.start();
    }
}
