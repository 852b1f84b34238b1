/*
 * Adapts an HttpRequest to Volley. The queue runs it, and parseNetworkResponse saves cookies and
 * turns the UTF-8 body into an object through the request's Callback. The result or the failure
 * then goes back to that same Callback. A parse failure is recorded in mException before Volley
 * reports the error, so deliverError forwards that exception instead of mapping the Volley error
 * type. Params and headers come from the wrapped HttpRequest, while the timeout and tag use
 * Volley's own settings.
 */
package com.albetix.migrate.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.albetix.migrate.http.callback.Callback;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VolleyRequest extends Request<Object> implements IRequest {
    private HttpRequest mHttpRequest;
    private Callback mCallback;
    private HttpException mException;

    public VolleyRequest(HttpRequest request) {
        // No Volley listener is passed; results reach the Callback through the overridden
        // deliverResponse and deliverError instead.
        super(request.method, request.url, null);

        mHttpRequest = request;
        mCallback = request.getCallback();
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        // Cookies are saved before parsing, so they are kept even when the body then fails to
        // parse.
        HttpManager.getInstance().saveCookies(response.headers.get("Set-Cookie"), mHttpRequest.url);

        String responseStr = null;
        try {
            // UTF-8 is tried first; the fallback decodes with the platform default charset.
            responseStr = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            responseStr = new String(response.data);
        }
        Object responseObj = null;
        try {
            responseObj = mCallback.onParser(responseStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Setting mException before returning the error is what lets deliverError report code
            // 1 with the raw body rather than a generic code 99.
            mException = new HttpException(1, "数据解析失败:response=" + responseStr, e.getCause());
            return Response.error(new VolleyError());
        }
        // A parser that returns null counts as a failure too, so the Callback never gets a null
        // success from here.
        if (responseObj == null) {
            mException = new HttpException(1, "数据解析失败:response=null");
            return Response.error(new VolleyError());
        }
        return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        mCallback.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        error.printStackTrace();
        if (mException != null) {
            mCallback.deliverError(mException, null);
            return;
        }
        // Without a parse failure, the Volley error class picks the code: 0 for no connection, 3
        // for timeout, 99 for anything else. Callback.showNetErrorToast chooses its toast from
        // these codes.
        if (error instanceof NoConnectionError) {
            mException = new HttpException(0, error.getCause());
        } else if (error instanceof TimeoutError) {
            mException = new HttpException(3, error.getCause());
        } else {
            mException = new HttpException(99, error.getCause());
        }
        mCallback.deliverError(mException, null);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mHttpRequest.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHttpRequest.getHeaders();
    }

    @Override
    public void addTag(Object tag) {
        this.setTag(tag);
    }

    @Override
    public void removeCallback() {
        // Both fields are cleared and the request is cancelled under the same lock on this object.
        synchronized (this) {
            if (mCallback != null) {
                mCallback = null;
            }
            if (mHttpRequest != null) {
                mHttpRequest = null;
            }
            // Volley then delivers nothing more to the cleared fields.
            cancel();
        }
    }

    @Override
    public void start() {
        HttpManager.getInstance().getRequestQueue().add(this);
    }

    @Override
    public void setTimeOut(int timeOut) {
        try {
            // Only the initial timeout in milliseconds changes; the retry count and backoff keep
            // Volley's defaults, and any exception from setting the policy is ignored.
            setRetryPolicy(new DefaultRetryPolicy(timeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } catch (Exception ex) {
        }
    }
}
