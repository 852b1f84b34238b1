/*
 * Entry points for payment requests coming from page URLs. Both payment methods only log their
 * parameters and show a failure toast. clearPayConfig detaches and clears the WeChat API handle
 * stored statically on AtWebView.
 */
package com.albetix.migrate.webview;

import android.app.Activity;

import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;

import java.util.Arrays;

/**
 * H5页面里的支付：ios:jumpintopay（微信）、ios:jumpIntoAliPay（支付宝）
 * 这个版本拿不到下单信息，也没有接入支付宝SDK，支付都按未支付处理，不会返回支付成功
 */
public class WebViewUtils {
    private static final String TAG = "WebViewUtils";

    /**
     * 微信支付
     *
     * @param params 页面url里冒号分开的两段参数
     */
    public static void startPay(String[] params) {
        // Arrays.toString prints a null array as "null", so logging cannot throw.
        LogUtil.d(TAG, "startPay: " + Arrays.toString(params));
        //没有预支付信息，拉不起微信支付
        payFailed();
    }

    /**
     * 支付宝支付
     *
     * @param params 页面url里冒号分开的两段参数
     */
    public static void alipay(Activity activity, String[] params) {
        LogUtil.d(TAG, "alipay: " + Arrays.toString(params));
        //没有支付宝SDK
        payFailed();
    }

    /**
     * 页面销毁时释放微信支付用的api
     */
    public static void clearPayConfig() {
        // The null check and the reset make repeated calls harmless.
        if (AtWebView.iwxapi != null) {
            AtWebView.iwxapi.detach();
            AtWebView.iwxapi = null;
        }
    }

    private static void payFailed() {
        ToastUtil.showMessage("支付失败");
    }
}
