/*
 * Logs the app into Tencent's TUIKit chat. getUserSig asks the user service for an IM account id
 * and signature, and its success callback passes them to login. The manager is a lazily created
 * singleton with no other state, and TOutLogin undoes the login. The outcomes of both TUILogin
 * calls are only logged, so nothing retries on failure.
 */
package com.albetix.migrate.push.manager;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.ResponseIMSign;
import com.albetix.migrate.statistics.Constants;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilList;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * 腾讯IM登录管理：从用户服务取IM账号和签名，再登录TUIKit
 */
public class TIMManager {
    private static final String TAG = "TIMManager";
    // IM签名接口(用户服务，依赖登录cookie)
    private static final String URL_IM_USER_SIG = "https://user.migrate-app.example/user/im/getUserSig";

    private static TIMManager mInstance;

    private TIMManager() {
    }

    /**
     * This is synchronized so that two threads racing on the first call cannot create two
     * instances.
     */
    public static synchronized TIMManager getInstance() {
        if (mInstance == null) {
            mInstance = new TIMManager();
        }
        return mInstance;
    }

    /**
     * 已登录时获取IM签名并登录IM
     */
    public void getUserSig() {
        // Without the stored boolean flag, which defaults to false when absent, no request is made
        // at all.
        if (!AgSP.getBooleanFromSP("\u0192", false)) {
            return;
        }
        HttpRequest request = new HttpRequest(URL_IM_USER_SIG, new Callback<HttpResult<ResponseIMSign>>() {
            @Override
            public void onSuccess(HttpResult<ResponseIMSign> result) {
                ResponseIMSign imSign = result.getData();
                // A reply without data is silently ignored, and the app stays logged out of IM.
                if (imSign != null) {
                    login(imSign.getIm_id(), imSign.getUser_sig());
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ResponseIMSign> result) {
                LogUtil.e(TAG, "getUserSig error:" + e.getErrorMessage());
            }
        });
        // Unix time in whole seconds; the division drops the milliseconds.
        long time = System.currentTimeMillis() / 1000;
        request.addParam("business", "" + AppConfig.business);
        request.addParam("time", "" + time);
        // The sign must be computed last: getSign reads the parameters added so far, so business
        // and time are covered, but any parameter added after this would not be.
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    private void login(String imId, String userSig) {
        TUILogin.login(BasicApplication.getContext(), Constants.IM_APP_ID, imId, userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "IM login success");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.e(TAG, "IM login error:" + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * 退出IM登录
     */
    public void TOutLogin() {
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "IM logout success");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.e(TAG, "IM logout error:" + errorCode + " " + errorMessage);
            }
        });
    }
}
