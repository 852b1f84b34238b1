/*
 * WebViewClient that routes link clicks. When jump handling is on, http, ios: and tel: URLs are
 * first offered to JumpUtils' older rules, then to JumpHelper. Only URLs neither consumes reach
 * dealWithUrlJump, which loads http in place and hands other schemes to the system through
 * ACTION_VIEW. It also keeps HnbWebView.isPageFinished in step with loads, serves locally stored
 * images through HnbWebView.getLocalRes and swaps in a bundled error page when a load fails.
 * Subclasses can react to completed pages through onLoadPageFinished and can override
 * dealWithUrlJump.
 */
package com.albetix.migrate.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetix.migrate.listener.OnUrlParseFinishListener;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.JumpUtils;
import com.albetix.migrate.utils.LogUtil;

/**
 * 通用的WebViewClient：拦截页面里的跳转，交给原生页面、网页容器或外部应用
 */
public class HnbWebViewClient extends WebViewClient {
    private static final String TAG = "HnbWebViewClient";
    // 网络出错时显示的本地页面
    private static final String NET_ERROR_PAGE = "file:///android_asset/neterror.html";

    private Activity mActivity;
    // 是否走原生的跳转规则，false时链接都在当前页打开
    private boolean mIsDealJump;
    private HnbWebView mWebView;
    private OnUrlParseFinishListener mListener;

    public HnbWebViewClient(Activity activity, boolean isDealJump, HnbWebView webView, OnUrlParseFinishListener listener) {
        mActivity = activity;
        mIsDealJump = isDealJump;
        mWebView = webView;
        mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.d(TAG, "shouldOverrideUrlLoading: " + url);
        // Returning false lets WebView handle an empty URL itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The trimmed, lower-cased copy is used only for prefix checks, and the "http" prefix also
        // matches https. Handlers receive the original URL.
        String urlLw = url.trim().toLowerCase();
        if (mIsDealJump && (urlLw.startsWith("http") || urlLw.startsWith("ios:") || urlLw.startsWith("tel:"))) {
            //旧的H5跳转规则
            if (urlLw.startsWith("http") && JumpUtils.getInstance().dealwithOldJumpUrl(mActivity, view, url)) {
                // Consumed by the older rules, so JumpHelper is not called and the listener is not
                // notified.
                return true;
            }
            //按url参数跳转原生页面或新的网页页面
            int result = JumpHelper.getInstance().dealWithJumpUrl(mActivity, mWebView, url);
            // The listener is notified after every JumpHelper call, whether or not it consumed the
            // URL.
            if (mListener != null) {
                mListener.parseUrlFinished();
            }
            // 0 means JumpHelper handled the URL; any other value falls through to
            // dealWithUrlJump.
            if (result == 0) {
                return true;
            }
        }
        //没有拦截的交给页面自己处理
        return dealWithUrlJump(view, url);
    }

    /**
     * 处理没有被跳转规则拦截的url：网页在当前页打开，其他scheme交给系统
     */
    protected boolean dealWithUrlJump(WebView view, String url) {
        if (url.toLowerCase().startsWith("http")) {
            // The page is loaded manually, so true is returned to stop WebView from loading it a
            // second time.
            view.loadUrl(url);
            return true;
        }
        //tel:、weixin://、alipays://、albetix:// 等
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A failed start, such as when no app handles the scheme, is caught and logged. true
            // is still returned, so WebView never tries the URL.
            mActivity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "dealWithUrlJump: " + e.getMessage());
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at the start of each load.
        mWebView.isPageFinished = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set before onLoadPageFinished, so subclasses already see true.
        mWebView.isPageFinished = true;
        onLoadPageFinished();
    }

    /**
     * 页面加载完成，子类处理
     */
    protected void onLoadPageFinished() {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        //静态页面缓存的图片从本地读取
        WebResourceResponse response = HnbWebView.getLocalRes(url);
        // A null response means normal network loading.
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.e(TAG, "onReceivedError: " + errorCode + " " + description + " " + failingUrl);
        //显示本地的网络错误页面，刷新时再加载webView.url
        if (!NET_ERROR_PAGE.equals(failingUrl)) {
            // Skipped when the error page itself failed, which prevents an endless reload loop.
            view.loadUrl(NET_ERROR_PAGE);
        }
    }
}
