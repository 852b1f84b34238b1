// Stand-in for Novate (Retrofit/Rx HTTP client wrapper, not served here): does real GET/POST requests on OkHttp 4 and answers on the main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.callback.RxStringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Paths are resolved against baseUrl unless they are absolute URLs. GET params go into the query
 * (after any query the path already has), POST params into a form body. Every answer is delivered
 * on the Android main thread with the url passed in as tag.
 */
public final class Novate {
    /** JVM system property naming a local test server that receives every request when set. */
    public static final String TEST_SERVER_PROPERTY = "albetix.server";

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final CookieJar SHARED_COOKIES = new MemoryCookieJar();

    private final HttpUrl baseUrl;
    private final Map<String, String> headers;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Novate(Builder b) {
        this.baseUrl = b.baseUrl;
        this.headers = new LinkedHashMap<>(b.headers);
        OkHttpClient.Builder cb = BASE_CLIENT.newBuilder()
                .connectTimeout(b.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(b.readTimeoutSeconds, TimeUnit.SECONDS);
        if (b.cookies) {
            cb.cookieJar(SHARED_COOKIES);
        }
        this.client = cb.build();
    }

    public void rxGet(String url, Map<String, Object> params, RxStringCallback callback) {
        HttpUrl target = resolve(url);
        if (target == null) {
            failLater(url, callback, new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder ub = target.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), text(e.getValue()));
            }
        }
        send(url, new Request.Builder().url(ub.build()).get(), callback);
    }

    public void rxPost(String url, Map<String, Object> params, RxStringCallback callback) {
        HttpUrl target = resolve(url);
        if (target == null) {
            failLater(url, callback, new IllegalArgumentException("bad url: " + url));
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), text(e.getValue()));
            }
        }
        send(url, new Request.Builder().url(target).post(form.build()), callback);
    }

    /**
     * When the system property {@value #TEST_SERVER_PROPERTY} is set (e.g. "http://127.0.0.1:12345"),
     * returns the request sent to that server's scheme/host/port instead, with path and query kept
     * and the header "X-Original-Host: &lt;original host&gt;" added. Otherwise returns it unchanged.
     */
    public static Request routeToTestServer(Request request) {
        // Novate itself has no such redirect: in this stub, setting the property sends every
        // request that send() makes, GET and POST alike, to the local server, and X-Original-Host
        // still carries the host the path was meant for.
        String server = System.getProperty(TEST_SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return request;
        }
        HttpUrl local = HttpUrl.parse(server.trim());
        if (local == null) {
            return request;
        }
        HttpUrl original = request.url();
        HttpUrl moved = original.newBuilder()
                .scheme(local.scheme())
                .host(local.host())
                .port(local.port())
                .build();
        return request.newBuilder()
                .url(moved)
                .header("X-Original-Host", original.host())
                .build();
    }

    private HttpUrl resolve(String url) {
        if (url == null) {
            return null;
        }
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        return baseUrl == null ? null : baseUrl.resolve(url);
    }

    private void send(final Object tag, Request.Builder rb, final RxStringCallback callback) {
        for (Map.Entry<String, String> h : headers.entrySet()) {
            rb.header(h.getKey(), h.getValue());
        }
        Request request = routeToTestServer(rb.build());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Throwable error = new Throwable(e, -1, String.valueOf(e.getMessage()));
                final boolean cancelled = call.isCanceled();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (cancelled) callback.onCancel(tag, error);
                        else callback.onError(tag, error);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                int code = response.code();
                try (ResponseBody rbody = response.body()) {
                    body = rbody == null ? "" : rbody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    failLater(tag, callback, new Throwable(null, code, "HTTP " + code + " " + response.message()));
                    return;
                }
                final String text = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onNext(tag, text);
                    }
                });
            }
        });
    }

    private void failLater(final Object tag, final RxStringCallback callback, java.lang.Throwable cause) {
        final Throwable error = cause instanceof Throwable
                ? (Throwable) cause : new Throwable(cause, -1, String.valueOf(cause.getMessage()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(tag, error);
            }
        });
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Keeps cookies in memory for the life of the process, shared by every Novate built with addCookie(true). */
    private static final class MemoryCookieJar implements CookieJar {
        private final Map<String, Cookie> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie c : cookies) {
                store.put(c.domain() + "|" + c.path() + "|" + c.name(), c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie c : new ArrayList<>(store.values())) {
                if (c.expiresAt() < now) {
                    store.remove(c.domain() + "|" + c.path() + "|" + c.name());
                } else if (c.matches(url)) {
                    out.add(c);
                }
            }
            return out;
        }
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean cookies;
        private int connectTimeoutSeconds = 15;
        private int readTimeoutSeconds = 15;

        public Builder(Context context) {
        }

        /** Base for relative paths; a trailing "/" is added when missing. */
        public Builder baseUrl(String url) {
            String u = url.endsWith("/") ? url : url + "/";
            HttpUrl parsed = HttpUrl.parse(u);
            if (parsed == null) {
                throw new IllegalArgumentException("bad base url: " + url);
            }
            this.baseUrl = parsed;
            return this;
        }

        /** Headers sent with every request of the built Novate. */
        public Builder addHeader(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        /** Keep and resend server cookies (in-memory, shared between Novate instances). */
        public Builder addCookie(boolean enable) {
            this.cookies = enable;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            this.connectTimeoutSeconds = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            this.readTimeoutSeconds = seconds;
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
