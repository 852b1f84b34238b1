/*
 * WebView subclass used as the shared browser component. It holds the current URL, a load-finished
 * flag and page-specific values (question, answer, theme, comment and weekly-question fields) that
 * InJavaScriptLocalObj writes when page script calls local_obj. initSetting applies the common
 * WebSettings and appends the app's agent suffix to the user agent. getLocalRes serves images from
 * the app's Pictures directory, keyed by the md5 of the URL plus its suffix. The nested
 * MyWebViewClient uses it for image requests and toggles isPageFinished around each load.
 */
package com.albetix.migrate.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.HtmlImageParser;
import com.albetix.migrate.utils.UtilFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 项目里通用的WebView，保存页面地址和页面通过local_obj传回来的参数
 */
public class HnbWebView extends WebView {

    /**
     * 当前页面的地址，刷新时重新加载它
     */
    public String url = "";
    /**
     * 页面是否加载完成
     */
    public boolean isPageFinished = false;
    /**
     * 下拉刷新时页面当前的地址
     */
    public String commonUrl = "";

    // 问答详情
    public String questionID = "";
    public String answerID = "";
    /**
     * 收藏状态 0:未收藏 1:已收藏
     */
    public int favoriteIndex = 0;

    // 帖子回复
    public String themeID = "";
    public String commentID = "";
    public String themeUrl = "";
    /**
     * "0":回到原生帖子页，其他回到网页
     */
    public String previousCOD = "";

    // 每周一问
    public String label = "";
    public String specialistID = "";
    public String subjectID = "";

    // 加载进度条，由HnbChromeViewClient更新
    ProgressBar mProgressBar;

    public HnbWebView(Context context) {
        super(context);
    }

    public HnbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBar(ProgressBar progressBar) {
        // Passing null turns off progress updates from HnbChromeViewClient.
        mProgressBar = progressBar;
    }

    /**
     * 初始化WebSettings
     */
    public void initSetting() {
        WebSettings settings = getSettings();
        // JavaScript must be on for the local_obj bridge and the scripts JsLoader injects.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setSavePassword(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        // 允许https页面加载http的图片等资源，不允许加载http脚本
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // webview_use_cache为"0"时静态页面由JumpUtils自己缓存，webview不用缓存
        if ("0".equals(AgSP.getStringFromSP("webview_use_cache", "0"))) {
            // Caching is off when the setting is "0", which is also the value used when nothing is
            // stored.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // UA：默认UA + 应用标识
        String userAgent = settings.getUserAgentString();
        // The endsWith check keeps the suffix from being added twice if initSetting runs again on
        // the same view.
        if (!userAgent.endsWith(AppConfig.AGENT_Android)) {
            settings.setUserAgentString(userAgent + AppConfig.AGENT_Android);
        }
    }

    /**
     * 本地已下载的图片（HtmlImageParser按md5(url)+后缀存在Pictures目录），没有时返回null
     */
    static WebResourceResponse getLocalRes(String url) {
        // Every miss returns null, so the caller falls back to loading from the network.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String suffix = HtmlImageParser.getImageSuffix(url);
        // URLs without a recognised image suffix skip the disk lookup.
        if (suffix.isEmpty()) {
            return null;
        }
        // An app-specific external directory, which can be null when external storage is
        // unavailable.
        File pictureDir = BasicApplication.getContext().getExternalFilesDir("Pictures");
        if (pictureDir == null) {
            return null;
        }
        // The file name is md5(url) + suffix, for example "<md5>.png" when the suffix is ".png".
        File file = new File(pictureDir, UtilFile.getStringByMd5(url) + suffix);
        if (!file.exists()) {
            return null;
        }
        // The suffix includes its dot, which is removed before the MIME lookup. The encoding is
        // null because the content is image bytes.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1));
        try {
            return new WebResourceResponse(mimeType, null, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // The file can disappear between the exists check and the open.
            return null;
        }
    }

    /**
     * 简单的WebViewClient：页面里的图片优先用本地下载好的
     */
    public static class MyWebViewClient extends WebViewClient {
        private WebView mWebView;

        public MyWebViewClient(WebView webView) {
            mWebView = webView;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The flag is updated only when the view given to the constructor is an HnbWebView.
            if (mWebView instanceof HnbWebView) {
                ((HnbWebView) mWebView).isPageFinished = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mWebView instanceof HnbWebView) {
                ((HnbWebView) mWebView).isPageFinished = true;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Subclasses can override filterRes to change which URLs are looked up locally.
            if (filterRes(url)) {
                WebResourceResponse response = getLocalRes(url);
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * 是否先从本地取这个资源，默认图片都先找本地
         */
        public boolean filterRes(String url) {
            // True for non-empty URLs that carry an image suffix.
            return !TextUtils.isEmpty(url) && !HtmlImageParser.getImageSuffix(url).isEmpty();
        }
    }
}
