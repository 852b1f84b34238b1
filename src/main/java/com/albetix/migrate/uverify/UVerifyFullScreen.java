/*
 * Same token flow as the study variant, with the assessment type added to the failure log.
 * getInstance returns the helper, the listener set on it receives the result, and getLoginToken
 * then starts the request. CODE_GET_TOKEN_SUCCESS is package-visible, so StudyUVerifyFullScreen
 * compares against the same value.
 */
package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 评估流程里的全屏一键登录页。拿不到运营商 token 时回调 error()，
 * 由调用方继续用自己的手机号加验证码表单。
 */
public class UVerifyFullScreen {

    private static final String TAG = "UVerifyFullScreen";
    //获取token成功
    static final String CODE_GET_TOKEN_SUCCESS = "600000";

    /**
     * @param type     评估类型
     * @param callBack succ(token, verifyId) 认证成功；sure() 用户改用其它方式登录；error() 认证不可用
     */
    public void showDialog(Activity activity, String type, ShowLoginViewCallBack callBack) {
        UMVerifyHelper helper = UMVerifyHelper.getInstance(activity, null);
        helper.setAuthListener(new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                // Only this code closes the page and calls succ(). The verify id is read from the
                // helper after the token has arrived.
                if (tokenRet != null && CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                    helper.quitLoginPage();
                    if (callBack != null) {
                        callBack.succ(tokenRet.getToken(), helper.getVerifyId(activity));
                    }
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // 本机号码认证不可用
                LogUtil.d(TAG, "one-key login unavailable, type=" + type + ", " + ret);
                // The login page is closed on both paths, before any callback runs.
                helper.quitLoginPage();
                if (callBack != null) {
                    callBack.error();
                }
            }
        });
        helper.getLoginToken(activity, 5000);
    }
}
