// Stand-in for Umeng's UMVerifyHelper (one-key login by the carrier's number check, not served here): this device gets no token.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

/** Each token request is answered at once with a failure; there is no login page. */
public class UMVerifyHelper {

    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"600011\",\"msg\":\"本机号码认证不可用\"}");
        }
    }

    public String getVerifyId(Context context) {
        return "";
    }

    public void quitLoginPage() {
    }
}
