/*
 * Shows one fixed page in a plain WebView with caching off, a wide viewport, overview mode and
 * JavaScript on; it has no script bridge or scheme handling.
 */
package com.albetix.migrate.activity.webview;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetix.migrate.R;

public class WebViewActivity extends Activity {
    private WebView mWbLoancontract;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_webview);
        mWbLoancontract = findViewById(R.id.webView);
        loadH5("https://www.baidu.com");
    }

    /**
     * 加载h5
     */
    private void loadH5(String url) {
        WebSettings settings = mWbLoancontract.getSettings();
        // LOAD_NO_CACHE fetches every resource from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);

        mWbLoancontract.loadUrl(url);
        // The client is attached after loadUrl, but before the first callbacks arrive.
        mWbLoancontract.setWebViewClient(new WebViewClient() {
            // The default implementation cancels the load when the certificate is invalid.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
    }
}
