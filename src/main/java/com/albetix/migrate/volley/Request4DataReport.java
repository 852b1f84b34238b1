/*
 * A Volley request with a JSONObject body and a JSONObject reply whose headers come entirely from
 * HttpManager rather than Volley's defaults.
 */
package com.albetix.migrate.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.albetix.migrate.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据上报请求：body为JSON，带上User-Agent和Cookie
 */
public class Request4DataReport extends JsonObjectRequest {

    public Request4DataReport(int method, String url, JSONObject jsonRequest,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so the headers follow HttpManager's state at the time
        // they are requested.
        Map<String, String> headers = new HashMap<>();
        HttpManager.getInstance().initHeaders(headers);
        return headers;
    }
}
