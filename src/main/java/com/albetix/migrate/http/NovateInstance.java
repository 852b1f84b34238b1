/*
 * Factory for Novate clients that all go through build: each call creates a new client with a base
 * URL, the shared User-Agent and Cookie headers, and the addCookie flag. getInstance and
 * getInstanceStudy use BASE_URL, and getInstanceHouse uses BASE_URL_HOUSE.
 */
package com.albetix.migrate.http;

import android.content.Context;

import com.albetix.migrate.utils.LogUtil;
import com.tamic.novate.Novate;

import java.util.HashMap;
import java.util.Map;

/**
 * Novate请求实例：相对地址按各业务的baseUrl拼接，绝对地址原样请求。
 * 每次都新建，带上当前的User-Agent和登录Cookie。
 */
public class NovateInstance {

    // 移民、游学接口
    static final String BASE_URL = "https://api.migrate-app.example/";
    // 房产接口 hf/...
    static final String BASE_URL_HOUSE = "https://api.migrate-app.example/";

    /**
     * @param addCookie 是否保存并回传Novate响应里的cookie（依赖登录态的接口传true）
     */
    public static Novate getInstance(Context context, boolean addCookie) {
        return build(context, BASE_URL, addCookie);
    }

    public static Novate getInstanceHouse(Context context, boolean addCookie) {
        return build(context, BASE_URL_HOUSE, addCookie);
    }

    /**
     * 游学评估提交
     *
     * @param tag 发起请求的页面，记在日志里
     */
    public static Novate getInstanceStudy(Context context, boolean addCookie, String tag) {
        // The tag only goes to the debug log; the client returned is the same as from getInstance.
        LogUtil.d("NovateInstance", "study request from " + tag);
        return build(context, BASE_URL, addCookie);
    }

    static Novate build(Context context, String baseUrl, boolean addCookie) {
        // The headers are copied from HttpManager at build time, so cookies saved afterwards reach
        // only clients built later.
        Map<String, String> headers = new HashMap<>();
        HttpManager.getInstance().initHeaders(headers);
        return new Novate.Builder(context)
                .baseUrl(baseUrl)
                .addHeader(headers)
                .addCookie(addCookie)
                .build();
    }
}
