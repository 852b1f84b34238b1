/*
 * Requests a one-tap login token through UMVerifyHelper and reports the outcome to a
 * ShowLoginViewCallBack. A success code closes the login page and passes the token and verify id
 * to succ(); a failure closes the page and calls error(). The success code is the constant
 * declared in UVerifyFullScreen in this package.
 */
package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 游学评估提交前的全屏一键登录页。拿不到运营商 token 时回调 error()，
 * 调用方据此进入验证码登录页提交答案。
 */
public class StudyUVerifyFullScreen {

    private static final String TAG = "StudyUVerifyFullScreen";

    /**
     * @param callBack succ(token, verifyId) 认证成功后提交答案；error() 认证不可用
     * @param answers  待提交的答案，认证成功后随 token 一起提交
     */
    public void showDialog(Activity activity, ShowLoginViewCallBack callBack, StringBuffer answers) {
        UMVerifyHelper helper = UMVerifyHelper.getInstance(activity, null);
        helper.setAuthListener(new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                // tokenRet may be null when the JSON does not parse. A result with any other code
                // leaves the page open and fires no callback.
                if (tokenRet != null && UVerifyFullScreen.CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                    helper.quitLoginPage();
                    if (callBack != null) {
                        callBack.succ(tokenRet.getToken(), helper.getVerifyId(activity));
                    }
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // 本机号码认证不可用
                LogUtil.d(TAG, "one-key login unavailable, " + ret);
                helper.quitLoginPage();
                if (callBack != null) {
                    callBack.error();
                }
            }
        });
        // Starts the request with a 5000 ms timeout. Results arrive only through the listener, so
        // it has to be set first.
        helper.getLoginToken(activity, 5000);
    }
}
