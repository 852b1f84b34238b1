package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.json.JSONException;
import org.json.JSONObject;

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
                if (tokenRet != null && UVerifyFullScreen.CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                    helper.quitLoginPage();
                    if (callBack != null) {
                        callBack.succ(tokenRet.getToken(), helper.getVerifyId(activity));
                    }
    public void showDialog(final Activity activity, final ShowLoginViewCallBack callBack, StringBuffer answers) {
        // 向运营商取本机号码token，成功交给调用方提交，失败由调用方改用验证码
        UMVerifyHelper.getInstance(activity, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                if (callBack == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(ret);
                    callBack.succ(object.optString("token"), object.optString("verifyId"));
                } catch (JSONException e) {
                    callBack.error();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // 本机号码认证不可用
                LogUtil.d(TAG, "one-key login unavailable, " + ret);
                helper.quitLoginPage();
                LogUtil.d(TAG, "one-key login unavailable: " + ret);
                if (callBack != null) {
                    callBack.error();
                }
            }
        });
        helper.getLoginToken(activity, 5000);
        }).getLoginToken(activity, 3000);
    }
}
