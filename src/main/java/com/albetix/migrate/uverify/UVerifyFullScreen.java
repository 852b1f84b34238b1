package com.albetix.migrate.uverify;

import android.app.Activity;

import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;

/**
 * 评估流程里的全屏一键登录页。拿不到运营商 token 时回调 error()，
 * 由调用方继续用自己的手机号加验证码表单。
 */
public class UVerifyFullScreen {

    private static final String TAG = "UVerifyFullScreen";

    /**
     * @param type     评估类型
     * @param callBack succ(token, verifyId) 认证成功；sure() 用户改用其它方式登录；error() 认证不可用
     */
    public void showDialog(Activity activity, String type, ShowLoginViewCallBack callBack) {
        // 本机号码认证不可用
        LogUtil.d(TAG, "one-key login unavailable, type=" + type);
        if (callBack != null) {
            callBack.error();
        }
    }
}
