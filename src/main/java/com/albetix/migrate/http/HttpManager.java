/*
 * Central singleton for HTTP plumbing: a lazily built Volley queue, a cookie store kept as one
 * "name=value; name=value" string in shared preferences, and the common User-Agent and Cookie
 * headers. When the albetix.server system property is set, route swaps a URL's scheme and
 * authority for that server and getOriginalHost supplies the old authority; RouteHurlStack and
 * open apply the two together. saveCookies merges new cookies into the stored string, initHeaders
 * and initWebViewCookie read it back, and clearCookies empties both that string and the WebView
 * cookie jar.
 */
package com.albetix.migrate.http;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.AgSP;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求管理：Volley请求队列、Cookie的保存与读取、公共请求头
 */
public class HttpManager {

    /**
     * 系统属性：设置后(如 http://127.0.0.1:12345)所有请求改发到这个地址，保留路径和参数
     */
    public static final String SERVER_PROPERTY = "albetix.server";
    /**
     * 改发时带上原来的host
     */
    public static final String HEADER_ORIGINAL_HOST = "X-Original-Host";

    // Cookie保存在SP里，格式 "name1=value1; name2=value2"
    private static final String PREF_KEY_COOKIES = "pref_key_cookies";
    private static final String KEY_USER_AGENT = "key_user_agent";

    // Set-Cookie里的属性，不是cookie
    private static final String[] COOKIE_ATTRIBUTES = {"path", "domain", "expires", "max-age", "secure",
            "httponly", "samesite", "version", "comment", "priority"};

    private static HttpManager sInstance;

    private RequestQueue mRequestQueue;

    private HttpManager() {
    }

    /**
     * Synchronized lazy creation gives every thread the same instance and therefore the same
     * request queue.
     */
    public static synchronized HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built on first use with RouteHurlStack, so every queued request is routed; route
            // reads the property on each call, so later changes to it still apply.
            mRequestQueue = Volley.newRequestQueue(BasicApplication.getContext(), new RouteHurlStack());
        }
        return mRequestQueue;
    }

    /**
     * 没设置albetix.server时原样返回；设置了就把 scheme://host[:port] 换成那个地址
     */
    public static String route(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        // A null URL, or one that is not http or https, is returned unchanged.
        int hostStart = hostStart(url);
        if (hostStart < 0) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(hostEnd(url, hostStart));
    }

    /**
     * 自己打开连接的地方用：按albetix.server改发并带上原host
     */
    public static java.net.HttpURLConnection open(String url) throws java.io.IOException {
        // The connection goes to the routed URL, while the header records the authority the
        // request was meant for.
        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(route(url)).openConnection();
        String originalHost = getOriginalHost(url);
        if (originalHost != null) {
            conn.setRequestProperty(HEADER_ORIGINAL_HOST, originalHost);
        }
        return conn;
    }

    /**
     * 改发时 X-Original-Host 的值（原url的host[:port]）；没改发时返回null
     */
    public static String getOriginalHost(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return null;
        }
        int hostStart = hostStart(url);
        if (hostStart < 0) {
            return null;
        }
        String host = url.substring(hostStart, hostEnd(url, hostStart));
        int at = host.lastIndexOf('@');
        return at >= 0 ? host.substring(at + 1) : host;
    }

    // 只处理http和https，返回host开始的位置
    private static int hostStart(String url) {
        if (url == null) {
            return -1;
        }
        // Only the prefix check ignores case; the returned offset is the prefix length, 7 or 8.
        String lower = url.toLowerCase();
        if (lower.startsWith("http://")) {
            return 7;
        }
        if (lower.startsWith("https://")) {
            return 8;
        }
        return -1;
    }

    private static int hostEnd(String url, int hostStart) {
        int end = hostStart;
        while (end < url.length()) {
            char c = url.charAt(end);
            // The authority ends at the first /, ? or #, or else at the end of the string.
            if (c == '/' || c == '?' || c == '#') {
                break;
            }
            end++;
        }
        return end;
    }

    /**
     * 保存服务端返回的Set-Cookie，和已有的cookie合并，同名的覆盖
     */
    public synchronized void saveCookies(String setCookie, String url) {
        if (TextUtils.isEmpty(setCookie)) {
            return;
        }
        // Starts from the stored cookies so that a save adds to them; the LinkedHashMap keeps
        // stored names in their place and appends new ones.
        Map<String, String> cookies = parseCookies(getCookies());
        // The whole header value is split on ;, so attributes sit beside the pair; segments
        // without = or with = first, such as Secure, are skipped.
        for (String item : setCookie.split(";")) {
            int index = item.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String name = item.substring(0, index).trim();
            // Named attributes such as Path=/ or Max-Age=60 do contain = and are dropped here.
            // Example: stored a=1; b=2 plus b=3; Path=/; c=4 saves a=1; b=3; c=4.
            if (name.length() == 0 || isCookieAttribute(name)) {
                continue;
            }
            cookies.put(name, item.substring(index + 1).trim());
        }
        AgSP.putStringToSP(PREF_KEY_COOKIES, joinCookies(cookies));
    }

    public String getCookies() {
        return AgSP.getStringFromSP(PREF_KEY_COOKIES, "");
    }

    /**
     * 从多个Set-Cookie头里取出 name=value，拼成Cookie头的格式
     */
    public String parserSetCookie(List<String> setCookies) {
        if (setCookies == null) {
            return "";
        }
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String setCookie : setCookies) {
            if (TextUtils.isEmpty(setCookie)) {
                continue;
            }
            // Only the part before the first ; is the cookie pair; a later header with the same
            // name overwrites an earlier one.
            String pair = setCookie.split(";")[0];
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            cookies.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
        return joinCookies(cookies);
    }

    /**
     * 退出登录时清除cookie，webview里的也一起清掉
     */
    public synchronized void clearCookies() {
        AgSP.putStringToSP(PREF_KEY_COOKIES, "");
        CookieManager cookieManager = CookieManager.getInstance();
        // A null callback means the removal is not waited on; flush then asks the WebView store to
        // persist its state.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * 把保存的cookie同步给webview
     */
    public void initWebViewCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookies = getCookies();
        if (!TextUtils.isEmpty(cookies)) {
            for (String cookie : cookies.split(";")) {
                if (cookie.trim().length() > 0) {
                    // Each stored name=value pair is set on its own for the given URL, because
                    // setCookie takes one cookie per call.
                    cookieManager.setCookie(url, cookie.trim());
                }
            }
        }
        cookieManager.flush();
    }

    /**
     * 公共请求头：User-Agent、Cookie
     */
    public void initHeaders(Map<String, String> headers) {
        // The User-Agent is the stored WebView UA, or empty if never stored, with
        // AppConfig.AGENT_Android appended; the Cookie header is left out when nothing is stored.
        headers.put("User-Agent", getUserAgent() + AppConfig.AGENT_Android);
        String cookies = getCookies();
        if (!TextUtils.isEmpty(cookies)) {
            headers.put("Cookie", cookies);
        }
    }

    /**
     * webview默认的UA，启动时存在SP里
     */
    public String getUserAgent() {
        return AgSP.getStringFromSP(KEY_USER_AGENT, "");
    }

    private static boolean isCookieAttribute(String name) {
        for (String attribute : COOKIE_ATTRIBUTES) {
            // Matching ignores case, so Path or HttpOnly match the lowercase list.
            if (attribute.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> parseCookies(String cookieStr) {
        Map<String, String> cookies = new LinkedHashMap<>();
        if (TextUtils.isEmpty(cookieStr)) {
            return cookies;
        }
        for (String item : cookieStr.split(";")) {
            int index = item.indexOf('=');
            if (index <= 0) {
                continue;
            }
            // Same rule as saveCookies: a segment needs a non-empty name before =, and a later
            // duplicate overwrites the earlier one.
            cookies.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
        }
        return cookies;
    }

    private static String joinCookies(Map<String, String> cookies) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            if (sb.length() > 0) {
                // The separator is ; plus a space, matching the stored format that parseCookies
                // and the WebView sync split on ;, with trimming removing the space.
                sb.append("; ");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 队列用的HurlStack：按albetix.server改写url，并带上X-Original-Host
     */
    private static class RouteHurlStack extends HurlStack {

        RouteHurlStack() {
            // HurlStack runs this rewriter for each request, so the queue's traffic goes to the
            // routed server.
            super(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return route(originalUrl);
                }
            });
        }

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            // request.getUrl() still holds the unrewritten URL, so the original authority is read
            // from it.
            String originalHost = getOriginalHost(request.getUrl());
            if (originalHost != null) {
                // Copied into a new map so the headers map passed in stays unchanged.
                Map<String, String> headers = new HashMap<>(additionalHeaders);
                headers.put(HEADER_ORIGINAL_HOST, originalHost);
                additionalHeaders = headers;
            }
            return super.executeRequest(request, additionalHeaders);
        }
    }
}
