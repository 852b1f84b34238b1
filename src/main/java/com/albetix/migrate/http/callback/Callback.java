/*
 * Base for request callbacks: it parses the body into T, by default with Gson using the subclass's
 * type argument, decides whether to cache it, and routes it to the subclass's onSuccess or
 * onError. A request binds itself with bindRequest. notifyStart then records the start time and
 * hands any cached value to onStart. The HttpResult, JSONObject and error paths end in
 * recordFinish, which reports the elapsed time to HnbAgent and asks the request to drop this
 * callback. Caching and the HttpResult success test both need an integer "state" of 0.
 */
package com.albetix.migrate.http.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.CacheUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Callback<T> {

    /**
     * Created once in the static block and shared by every subclass; the default onParser uses it.
     */
    public static Gson gson;


    static {
        gson = new Gson();
    }

    private HttpRequest mRequest;
    /**
     * Kept in seconds as a double (milliseconds divided by 1000.0), so durations keep sub-second
     * precision; 1500 ms between start and finish is reported as 1.5.
     */
    private double startTime;
    private double finishTime;

    /**
     * Set only by notifyStart and only for cacheable requests; it stays null otherwise or when
     * nothing is stored under the cache key.
     */
    private T mCache;

    public abstract void onSuccess(T response);

    public void onStart(T cache) {
    }

    /**
     * Exceptions thrown by the subclass are printed and swallowed, so a throwing handler does not
     * stop the finish recording that follows in the delivery code.
     */
    public void callOnSuccessSafe(T response) {
        try {
            onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onError(HttpException e, T response);

    public void callOnErrorSafe(HttpException e, T response) {
        try {
            onError(e, response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs the concrete class to extend Callback directly with a concrete type argument, as in
     * new Callback<HttpResult>(){}. JSONObjectCallback and StringCallback override this method, so
     * their subclasses never reach the Gson path.
     */
    public T onParser(String response) throws Exception {
        Type type = getSuperclassTypeParameter(getClass());
        T result = gson.fromJson(response, type);
        return result;
    }

    /**
     * Caching needs a cacheable request and a state of 0. A String is parsed as JSON first, and a
     * missing or non-integer state prints the exception and yields false. Any other type is never
     * cached.
     */
    protected boolean shouldBeCache(T response) {
        if (mRequest.isCacheable() == false) {
            return false;
        }
        if (response instanceof HttpResult) {
            HttpResult result = (HttpResult) response;
            if (result.getState() == 0) {
                return true;
            }
        } else if (response instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) response;
            try {
                if (jsonObject.getInt("state") == 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (response instanceof String){
            try {
                if(!TextUtils.isEmpty((String)response)){
                    JSONObject jsonObject= new JSONObject((String)response);
                    if (jsonObject.getInt("state") == 0) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void deliverResponse(T response) {

        // Caching runs before dispatch, so a response is stored even if its handler later throws.
        if (shouldBeCache(response)) {
            CacheUtils.getInstance().putObject(mRequest.getCacheKey(), response);
        }

        // For HttpResult, state decides the outcome: 0 calls onSuccess, any other value calls
        // onError with code 2 and the response attached, and the method returns either way.
        if (response instanceof HttpResult) {
            HttpResult result = (HttpResult) response;
            if (result.getState() == 0) {
                LogUtil.d("HttpRequest", "#response_success[" + mRequest.url + "]:\n" + response);
                callOnSuccessSafe(response);
                recordFinish(true);
            } else {
                HttpException httpException = new HttpException(2, "state错误");
                LogUtil.e("HttpRequest", "#response_error[" + mRequest.url + "]:\n" + httpException);
                callOnErrorSafe(httpException, response);
                recordFinish(false);
            }
            return;
        } else if (response instanceof JSONObject) {
            // JSONObject responses only record the outcome here. onSuccess below still runs
            // whatever the state is, so the handler also sees nonzero states.
            int rt = 99;
            JSONObject jsonObject = ((JSONObject) response);
            try {
                rt = jsonObject.getInt("state");
                if (rt == 0) {
                    recordFinish(true);
                } else {
                    recordFinish(false);
                }
            } catch (JSONException e) {
                recordFinish(false);
            }
        } else if (response instanceof String) {
            // A String response drops the callback without recordFinish, so no timing is reported
            // for it.
            if (mRequest != null) {
                mRequest.removeCallback();
            }
        }
        // Reached by JSONObject, String and any other type; HttpResult has already returned above.
        callOnSuccessSafe(response);
    }

    public void clear() {
    }

    /**
     * VolleyRequest calls this for transport and parse failures and passes null as the response.
     */
    public void deliverError(HttpException e, T response) {
        LogUtil.e("HttpRequest", "#response_error[" + mRequest.url + "]:\n" + e);
        callOnErrorSafe(e, response);
        recordFinish(false);
    }

    /**
     * Shows the "data" field of a JSON body as a toast when it is present and non-empty; a body
     * that is not JSON only prints the exception.
     */
    public void showStateExceptionToast(String str, HttpException e) {
        if (!TextUtils.isEmpty(str))
            try {
                JSONObject jsonObject = new JSONObject(str);
                if (jsonObject.has("data")) {
                    String dateStr = jsonObject.getString("data");
                    if (!TextUtils.isEmpty(dateStr)) {
                        ToastUtil.showMessage(dateStr);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
    }

    /**
     * Code 0 gets the no-network toast, while codes 3 and 99 share the network-error toast; other
     * codes, such as 1 or 2, show nothing.
     */
    public void showNetErrorToast(HttpException e) {
        if (e.errorCode == 0) {
            ToastUtil.showNotNetWork();
        } else if (e.errorCode == 3) {
            ToastUtil.showNetWorkError();
        } else if (e.errorCode == 99) {
            ToastUtil.showNetWorkError();
        }
    }

    public void bindRequest(HttpRequest request) {
        mRequest = request;
    }

    public void recordStart() {
        startTime = System.currentTimeMillis() / 1000.0;
    }

    /**
     * Ends the timing started by recordStart and then asks the bound request to drop this
     * callback.
     */
    public void recordFinish(boolean success) {
        finishTime = System.currentTimeMillis() / 1000.0;
        HnbAgent.onRecordNet(null, mRequest.url, finishTime - startTime, success);
        if (mRequest != null) {
            mRequest.removeCallback();
        }
    }

    /**
     * Must follow bindRequest, because it reads the request's cache settings. onStart gets null
     * when nothing is cached, and its exceptions are printed and ignored.
     */
    public void notifyStart() {
        recordStart();

        if (mRequest.isCacheable()) {
            mCache = (T) CacheUtils.getInstance().getObject(mRequest.getCacheKey());
        }
        try {
            onStart(mCache);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public T getCache() {
        return mCache;
    }

    /**
     * Reads the type argument of the direct generic superclass and canonicalizes it for Gson; for
     * class X extends Callback<HttpResult> it returns HttpResult. The cast throws if the
     * superclass is not parameterized.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
