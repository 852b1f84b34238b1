/*
 * A Volley request that submits mParams as a form body and parses the reply into mClazz. Response
 * bytes are decoded with the charset from the headers, defaulting to utf-8, then parsed with a
 * shared Gson and passed to the listener. A decoding or JSON syntax failure becomes a ParseError
 * delivered to the error listener.
 */
package com.albetix.migrate.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 返回结果用Gson解析成clazz的Volley请求，参数按表单提交
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * One Gson instance is shared by every request of every type.
     */
    private static Gson gson = new Gson();

    private final Map<String, String> mParams;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;

    public GsonRequest(int method, Map<String, String> params, String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mParams = params;
        mClazz = clazz;
        mListener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returned exactly as given; Volley encodes it as the body of POST or PUT requests.
        return mParams;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers are parsed so Volley's cache follows the server's caching rules for
            // this response.
            return Response.success(gson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener is allowed; the parsed result is then dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
