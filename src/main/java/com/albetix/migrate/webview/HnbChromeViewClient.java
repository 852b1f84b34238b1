/*
 * Chrome client for HnbWebView that records the page title, drives the webview's progress bar and
 * opens the system image picker when a page requests a file. Both file-chooser entry points store
 * the page's callback in the public mUploadMessage and start the chooser with a request code. Code
 * 110 marks a single-Uri callback and 111 a Uri-array callback, so the hosting activity's result
 * handler can tell which type to complete.
 */
package com.albetix.migrate.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 通用的WebChromeClient：进度条、页面标题、H5选择图片上传
 * 选择结果在页面的onActivityResult里交给mUploadMessage：110回传Uri，111回传Uri[]
 */
public class HnbChromeViewClient extends WebChromeClient {
    private HnbWebView mWebView;
    // 页面标题
    private String mPageTitle = "";
    /**
     * H5选择文件的回调，ValueCallback<Uri>或ValueCallback<Uri[]>
     */
    public ValueCallback mUploadMessage;

    public HnbChromeViewClient(HnbWebView webView) {
        mWebView = webView;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title is stored as empty, so getPageTitle never returns null.
        mPageTitle = title != null ? title : "";
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = mWebView.mProgressBar;
        //没有进度条或者页面不要进度条
        if (progressBar == null || progressBar.getVisibility() == View.GONE) {
            return;
        }
        progressBar.setProgress(newProgress);
        // At 100 the bar is hidden with INVISIBLE rather than GONE, so the next load still passes
        // the check above and shows it again.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Android 5.0以下选择文件
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Not an override: older WebView versions look this method up by name.
        mUploadMessage = uploadMsg;
        startChooser(110);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mUploadMessage = filePathCallback;
        startChooser(111);
        // Returning true tells WebView that the callback will be completed later.
        return true;
    }

    /**
     * 打开系统的图片选择
     */
    private void startChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Context context = mWebView.getContext();
        // If the context is not an Activity, no chooser opens and the stored callback is never
        // completed here.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        }
    }
}
