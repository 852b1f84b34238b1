package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilUI;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * 一键登录弹框（运营商本机号码认证）。拿不到运营商 token 时走验证码登录：
 * 打开登录页，并把调用方的标记交给登录页，登录后按标记返回。
 */
public class UVerify {

    private static final String TAG = "UVerify";

    /**
     * @param activity 当前页面
     * @param type     场景，见 Constants.UVERIFY_*
     * @param tag      登录页用来决定登录后去向的标记，可为 null
     */
    public void showDialog(Activity activity, String type, String tag) {
        showDialog(activity, type, tag, null);
    }

    /**
     * @param extra 调用方附带的来源信息，验证码登录用不到
     */
    public void showDialog(final Activity activity, final String type, final String tag, String extra) {
        // 先向运营商取本机号码token；用token换账号的接口不在应用里，两种结果都转到验证码登录
        UMVerifyHelper.getInstance(activity, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                UtilUI.startAtLogin(activity, tag);
            }

            @Override
            public void onTokenFailed(String ret) {
                LogUtil.d(TAG, "one-key login unavailable, type=" + type + ", go to captcha login: " + ret);
                UtilUI.startAtLogin(activity, tag);
            }
        }).getLoginToken(activity, 3000);
    }
}
