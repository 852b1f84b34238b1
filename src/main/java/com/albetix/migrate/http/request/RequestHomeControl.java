/*
 * Starts the home-screen requests: each method builds an HttpRequest for one endpoint with the
 * caller's Callback, marks it cacheable and starts it, so results arrive only through that
 * callback. None of the methods reads or writes the object's fields, so the calls are independent
 * and may come in any order.
 */
package com.albetix.migrate.http.request;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.Callback;

/**
 * 首页请求业务类
 * 
 */
public class RequestHomeControl {

    private int pager = 0;
    private int totalThemeCount = 0;
    private int loadPager = 1;

    public RequestHomeControl() {

    }

    /**
     * 调用首页接口
     * 
     * @param callback
     */
    public void getHomePage(Callback callback) {
        // Its endpoint comes from AppConfig, while the banner, activity and talk loaders below use
        // fixed URLs that already carry their ver query parameter.
        HttpRequest request = new HttpRequest(AppConfig.HOME_PAGE, callback);
        request.setCacheable(true);
        request.start();
    }

    /**
     * 调用首页banner
     * 
     * @param callback
     */
    public void loadHomeBannerData(Callback callback) {
        HttpRequest request = new HttpRequest("https://m.migrate.example/Api_Config/banner_navi_flash.html?ver=3.0.0",
                callback);
        request.setCacheable(true);
        request.start();
    }

    /**
     * 调用首页活动列表接口
     * 
     * @param callback
     */
    public void loadHomeActivity(Callback callback) {
        HttpRequest request = new HttpRequest(
                "https://m.migrate.example/Api_Config/specialist_activity_topic.html?ver=3.0.0", callback);
        request.setCacheable(true);
        request.start();
    }

    /**
     * 调用首页大咖列表接口
     * 
     * @param callback
     */
    public void loadHomeTalk(Callback callback) {
        HttpRequest request = new HttpRequest("https://m.migrate.example/Api_Config/bigShot_editor.html?ver=3.0.0",
                callback);
        request.setCacheable(true);
        request.start();
    }

    /**
     * 调用首页导航及推荐列表
     * 
     * @param callback
     */
    public void loadHomeConfig(Callback callback) {

        // As in getHomePage, no query parameters are added; the request is just the AppConfig URL
        // plus the cacheable flag.
        HttpRequest request = new HttpRequest(AppConfig.URL_HOEM_ALL_CONFIG, callback);
        request.setCacheable(true);
        request.start();
    }

}
