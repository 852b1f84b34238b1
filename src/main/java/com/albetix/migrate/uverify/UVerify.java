package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilUI;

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
    public void showDialog(Activity activity, String type, String tag, String extra) {
        // 本机号码认证不可用，改为验证码登录
        LogUtil.d(TAG, "one-key login unavailable, type=" + type + ", go to captcha login");
        UtilUI.startAtLogin(activity, tag);
    }
}
