/*
 * Hosts a full-screen HnbWebView whose URL comes from a string-array intent extra or a plain "url"
 * extra, and whose status bar, back behaviour, share and call buttons and refresh policy follow
 * query flags that JumpHelper parses into its static map. onCreate configures the WebView and then
 * routes the launch intent through onNewIntent, which loads the page. Each received title calls
 * loadPageFinished, which reads those flags again. The WebViewClient intercepts payment, login and
 * app schemes and hands them to native code or the system. A network receiver reloads the page
 * when the connection returns, and onActivityResult passes picked images back to the page's file
 * chooser.
 */
package com.albetix.migrate.activity.webview;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.broadcast.NetworkChangedReceiver;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.listener.OnUrlParseFinishListener;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.JumpUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.webview.HnbChromeViewClient;
import com.albetix.migrate.webview.HnbWebView;
import com.albetix.migrate.webview.HnbWebViewClient;
import com.albetix.migrate.webview.InJavaScriptLocalObj;
import com.albetix.migrate.webview.JsLoader;
import com.albetix.migrate.webview.WebViewUtils;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.sofia.Bar;
import com.yanzhenjie.sofia.Sofia;

/**
 *文件名称：           FullScreenWebView.java
 */
public class FullScreenWebView extends BaseActivity implements OnUrlParseFinishListener, NetworkChangedReceiver.NetworkChangeListener{
    /**webView*/
    HnbWebView webView;
    /**webview设置*/
    WebSettings mWebSettings;
    /**web地址*/
    public String url = "";

    /**是桌面启动吗*/
    public boolean isFromLocal = false;
    /**是tab页启动吗*/
    protected boolean isFromShining = false;

    /**是否需要刷新*/
    public boolean needRefresh = false;
    /**是否有序返回*/
    public boolean orderBack = true;
    /**是否是推送启动*/
    protected  boolean isJumpFromPush=false;
    /**是否是第一次进入*/
    public boolean isFirstIn=true;
    /**
     * Number offered by the call action; when it is empty, a fixed fallback number is dialled
     * instead.
     */
    private String telNum;
    //处理上传图片的chromeclient
    private MyHnbChromeViewClient mHnbChromeViewClient;
    /**
     * Dismissed on every resume if it is still showing, so returning from a share target never
     * leaves it open.
     */
    public Dialog shareDialog;

    @Override
    public int getContentViewId() {
        return R.layout.my_webview;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the layout's webView element to be an HnbWebView, or it throws
        // ClassCastException.
        webView = (HnbWebView) findViewById(R.id.webView);
        /*
        * 状态栏透明
        * */
        Sofia.with(this).statusBarDarkFont().invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000")).statusBarBackground(Color.parseColor("#00000000"));
        DensityUtil.getNavigationBarEnable(this);
        initWebViewSettings();
        // Settings and clients must exist before onNewIntent loads the first URL.
        // handleUmengIntent runs first and sets url from the "url" extra, but onNewIntent
        // overwrites url whenever the array extra has at least one element.
        handleUmengIntent();
        // 处理启动的intent
        onNewIntent(getIntent());
        // Registers at most once, because registerWifiStateReceiver returns early when a receiver
        // already exists.
        registerWifiStateReceiver();
    }

    /**
     * 处理intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Element 0 is the URL, element 1 equal to "local" marks a desktop launch, and element
            // 2 equal to one of three tags marks a tab launch; for example, {url, "local",
            // "theme"} sets both flags.
            String[] intentExtras = intent
                    .getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            if (intentExtras != null && intentExtras.length > 0) {
                //1是web地址
                url = intentExtras[0] != null ? intentExtras[0] : "";
                //2是标记
                if (intentExtras.length > 1
                        && "local".equals(intentExtras[1])) {
                    isFromLocal = true;
                }
                // The status-bar lines below and loadPageFinished read the page flags from
                // JumpHelper.map after this parse.
                JumpHelper.getInstance().parseUrlParams(url);
                Bar bar = Sofia.with(this);
                bar.statusBarDarkFont();
                String s = JumpHelper.map.get("_is_native_top_menu_color");
                bar.navigationBarBackground(Color.TRANSPARENT);
                // The content extends under the status bar only when this flag is exactly "0".
                if ("0".equals(JumpHelper.map.get("_is_content_off_set_statubar")))
                    bar.invasionStatusBar();
                // The colour flag is hex without '#': null or "0" keeps the bar transparent, and
                // "ff3366" becomes parseColor("#ff3366"); a malformed value makes parseColor throw
                // IllegalArgumentException.
                if (s == null || "0".equals(s)) {
                    bar.statusBarBackground(0x00000000);
                } else {
                    bar.statusBarBackground(Color.parseColor("#" + s));
                }

                if (intentExtras.length > 2) {
                    if (null != intentExtras[2]) {
                        if (intentExtras[2].equals("COD") || intentExtras[2].equals("theme") || intentExtras[2].equals("default")) {
                            //3点击tab
                            isFromShining = true;
                        }
                    }
                }
            }
        }
        // webView is null after onDestroy, so a late intent loads nothing.
        if (null != webView) {
            if(url.contains("migrate.example")){
                // Cookies are set before loadUrl so the first request already carries them.
                initWebViewCookies(url);
            }
            if(url.startsWith("https://m.migrate.example")){
                // A true result means the static-page handler took the page, so loading stops here
                // and webView.url keeps its old value.
                if (JumpUtils.getInstance().dealWithStaticPage(context,webView,url)) {
                    return;
                }
            }
            webView.loadUrl(url);
            // reloadpage and loadPageFinished read webView.url, so it must follow every load
            // started here.
            webView.url = url;
        }
    }

    /**
     * 设置webview的cookie
     *
     * @param webViewCookie
     */
    public void initWebViewCookies(String webViewCookie) {
        // A null or empty argument is skipped; callers pass the page URL.
        if (!TextUtils.isEmpty(webViewCookie)) {
            HttpManager.getInstance().initWebViewCookie(webViewCookie);
        }
    }

    /**
     * initSetting enables the vertical scrollbar, but the call below disables it again, so it ends
     * up off. The chrome client is kept in a field because loadPageFinished and uploadImgByH5 use
     * it.
     */
    protected void initWebViewSettings() {
        initSetting();
        mHnbChromeViewClient = new MyHnbChromeViewClient(webView);
        webView.setWebChromeClient(mHnbChromeViewClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new HnbWebViewClient(this, true, webView,
                this) {

            /**
             *  处理对应的url,然后去原生对应的页面
             *  自己写了对应的协议，让原生可以知道h5对应的页面
             */
            @Override
            protected boolean dealWithUrlJump(WebView view, String url) {
                // Lower-casing is used only for matching. The original url is split, so payment
                // parameters keep their case; for example, "ios:jumpIntoPay:A:B" splits into four
                // parts and passes {A, B}. With three parts or fewer, nothing starts, but the URL
                // is still consumed.
                String str = url.toLowerCase();
                if (str.contains("ios:jumpintopay")) {// 微信支付
                    LogUtil.d("HnbWebViewClient", "startpay");
                    String[] infos = new String[2];
                    String[] split = url.split(":");
                    if (split.length > 3) {
                        infos[0] = split[2];
                        infos[1] = split[3];
                        WebViewUtils.startPay(infos);

                    }
                    return true;
                    //支付宝支付
                } else if (str.contains("ios:jumpIntoAliPay".toLowerCase())) {
                    // Uses the same colon layout as the WeChat branch: parts 2 and 3 become the
                    // Alipay arguments.
                    LogUtil.d("HnbWebViewClient", "startAlipay");
                    String[] infos = new String[2];
                    String[] split = url.split(":");
                    if (split.length > 3) {
                        infos[0] = split[2];
                        infos[1] = split[3];
                        WebViewUtils.alipay(FullScreenWebView.this.activity, infos);
                    }
                    return true;

                } else if (str.contains("ios:callreply")) {// 回复-免费咨询
                    // When the stored flag is true, the URL is consumed without a login prompt.
                    // Otherwise startAtLogin runs, and control falls through to the final return.
                    boolean hasShowDialog = AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false);
                    if (hasShowDialog) {
                        return true;
                    }
                    UtilUI.startAtLogin(FullScreenWebView.this.activity, "AtQAComment");
                } else if (str.startsWith("weixin://")
                        || str.startsWith("alipays://")
                        || str.startsWith("tel://")||str.startsWith("vipshop://")) {
                    // These schemes are opened unchanged through an ACTION_VIEW intent.
                    dealwithPayScheme(url, "", true);
                } else if (str.contains("scheme=alipays")) {
                    // URLs that only carry the scheme as a parameter are rewritten by
                    // dealwithPayScheme before they are launched.
                    dealwithPayScheme(url, "alipays", false);
                } else if (str.contains("scheme=weixin")) {
                    dealwithPayScheme(url, "weixin", false);
                } else if (str.contains("albetix://")) {
                    dealwithPayScheme(url, "", true);
                } else {
                    // Any other URL loads in this same WebView. The method returns true for every
                    // path, so the WebView never follows a navigation on its own.
                    view.loadUrl(url);
                }
                return true;

            }
        });

        // A reloadPage call from page script goes through reloadpage, so it gets the same online
        // check and offline clearing.
        InJavaScriptLocalObj jsObject = new InJavaScriptLocalObj(webView) {
            @Override
            public void reloadPage() {
                FullScreenWebView.this.reloadpage();

            }
        };
        // 将java对象映射到JS对象
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17 and above, only methods annotated @JavascriptInterface are reachable from
            // page script as local_obj.
            webView.addJavascriptInterface(jsObject, "local_obj");
        } else if (Build.VERSION.SDK_INT >= 11) {
            try {
                // On API 11 to 16 these three names are removed and jsObject is not registered;
                // any failure is only printed.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /*
    * 初始化WebSettings
    */
    public void initSetting() {
        webView.setVerticalScrollBarEnabled(true);
        //WebView横向滚动条关闭
        webView.setHorizontalScrollBarEnabled(false);
        mWebSettings = webView.getSettings();
        /*
        *关闭密码保存提醒
        * */
        mWebSettings.setSavePassword(false);

		/*
        * UA
        * */
        String userUAgentString = AppConfig.AGENT_Android;
        // The app's agent string replaces the default one entirely.
        mWebSettings.setUserAgentString(userUAgentString);

		/*
        * 是否阻塞网络图片
        * */
        mWebSettings.setBlockNetworkImage(false);
		/*
        * 字体编码，客户端WEB交互的编码
        * */
        mWebSettings.setDefaultTextEncodingName("utf-8");

		/*
        * 不禁止读取文件，是否可以访问本地文件。
        * */
        mWebSettings.setAllowFileAccess(true);
        /*
        * 启用JavaScript
        * */
        mWebSettings.setJavaScriptEnabled(true);
		/*
        * 设置WEB视图布局方式
        * */
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		/*
        * Dom存储API是否可用
        * */
        mWebSettings.setDomStorageEnabled(true);
        /*
        * 应用缓存最大8MB
        * */
        mWebSettings.setAppCacheMaxSize(1024 * 1024 * 8);

		/*
        * 不允许file URL访问其他文件
        * */
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // setMixedContentMode exists only from API 21, hence the version check.
        if (currentApiVersion >= 21) {
            // https页面按兼容模式加载http资源
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
		/*
        * 插件状态
        * */
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

		/*
        * 关闭内置缩放控件
        * */
        mWebSettings.setBuiltInZoomControls(false);
		/*
        * 支持viewport
        * */
        mWebSettings.setUseWideViewPort(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
        if(shareDialog!=null&&shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        // needRefresh is set by loadPageFinished when the page sets _is_return_refresh=1.
        if (needRefresh) {
            if (webView != null) {
                reloadpage();
            }
        } else {
            // previousAct is a static marker left by the login screen. For "AtWebView" it is
            // cleared whether or not login succeeded, and the page reloads only after a successful
            // login.
            if ("AtWebView".equals(LoginWithCaptchaActivity.previousAct)) {
                LoginWithCaptchaActivity.previousAct = "";
                if (webView != null) {
                    if (UtilUI.userIsLogin()) {
                        webView.reload();
                    }
                }
            }
            // For "hf_login_back", the marker is cleared only once the user is logged in, so it is
            // checked again on a later resume. The stored plan string is inserted unquoted into
            // the script, so it must already be a JavaScript expression.
            if ("hf_login_back".equals(LoginWithCaptchaActivity.previousAct)) {
                if (UtilUI.userIsLogin()) {
                    LoginWithCaptchaActivity.previousAct = "";
                    webView.loadUrl("javascript:appLoginResult_callback(1," + AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "") + ")");
                }
            }

        }
    }

    /**
     * 处理pay相关的scheme
     *
     * @param startStr
     * @param schem
     * @return 是否成功打开
     */
    private boolean dealwithPayScheme(String startStr, String schem,
                                      boolean needFinish) {
        // 微信和支付宝特殊处理
        try {
            if (!needFinish && startStr.contains(":")) {
                String[] weixinString = startStr.split(":");
                startStr = schem + ":" + weixinString[1];
            }
            // Any exception, such as no app handling the URI, returns false instead of crashing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(startStr));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 页面加载完成之后调用
     *
     */
    protected void loadPageFinished() {
        // Re-parses the current page's URL so the flags below describe it rather than the launch
        // URL.
        if (needRefresh) {
            JumpHelper.getInstance().parseUrlParams(webView.url);
        }
        ArrayMap<String, String> map = JumpHelper.map;
        String str1 = map.get("_is_show_native_top_menu_share"); // 是否显示原生top菜单分享按钮  0 不显示 1显示
        String str2 = map.get("_is_show_native_float_consult");
        String str3 = map.get("_is_show_native_top_menu_tel");
        String str4 = map.get("_is_show_native_top_menu_title");
        String s = map.get("_is_gradually_return");
        String s1 = map.get("_is_return_refresh");

        // needRefresh is true only for "1", and orderBack is false only for "0"; a missing flag
        // keeps the defaults of no refresh and step-by-step back.
        needRefresh = (s1 != null && "1".equals(s1));
        orderBack = !(s != null && "0".equals(s));
        if (ib_select_call != null) {
            // ib_select_call is hidden only when the consult flag is "0".
            ib_select_call.setVisibility(str2 != null && "0".equals(str2) ? View.GONE : View.VISIBLE);
        }
        // The share button shows unless its flag is exactly "0".
        setShareButtonState(str1 == null || !"0".equals(str1));
        // The call button shows only for "1", and never on the one personal-page URL that starts
        // this way.
        boolean b = str3 != null && "1".equals(str3) && !url.startsWith("https://m.migrate.example/personal_tribe.html?_is_show_native_top_menu_share=0&_is_show_native_top_menu_tel=1");
        setCallButtonState(b);
        // The title comes from the chrome client, or is blank when the title flag is "0".
        setToolbarTitle(str4 != null && "0".equals(str4) ? "" : mHnbChromeViewClient.getPageTitle());
    }

    @Override
    public String getWebPageUrl() {
        // Returns the consult URL from the parsed flags, or null if the page did not set it.
        return JumpHelper.map.get("_jump_overseas_house_consult");
    }

    @Override
    public void parseUrlFinished() {

    }

    /**
     * 重新加载page
     */
    public void reloadpage() {
        // 判断这个webview是否还存在
        if (webView == null) {
            return;
        }
        // 刷新其实是去重新加载url
        // 添加一个runnable放在webview的对应的线程中去运行 用来刷新
        webView.post(new Runnable() {

            @Override
            public void run() {
                // When online, webView.url is loaded again rather than calling reload(), so the
                // last URL set here is what loads. When offline, cache and history are cleared and
                // an error toast is shown.
                if (UtilWeb.isOnline(BasicApplication.getContext())) {
                    webView.loadUrl(webView.url);
                } else {
                    webView.clearCache(true);
                    webView.clearHistory();
                    ToastUtil.showMessage(R.string.net_error_remind);
                }
                webView.removeCallbacks(this);
            }
        });
    }

    /**
     * 处理返回
     */
    @Override
    public void onBackPressed() {
        // Back goes through the history only when there is history and orderBack is true;
        // otherwise JumpHelper decides where to go.
        if (null != webView && webView.canGoBack()) {
            if (orderBack) {
                webView.goBack();
            } else {
                dealPushJump();
            }
        } else {
            dealPushJump();
        }
    }

    /**
     * 处理跳转事宜
     */
    private void dealPushJump() {

        // Passes the push and tab launch flags so JumpHelper can choose a destination instead of
        // just finishing.
        JumpHelper.dealWebJump(isJumpFromPush, isFromShining, this);
    }

    /**
     * 第三方跳转
     */
    private void handleUmengIntent() {
        Bundle extras = getIntent().getExtras();

        // A non-empty "url" extra marks a push launch, which later changes how back is handled.
        if (extras != null && extras.getString("url") != null) {
            url = extras.getString("url");
            if (webView != null)
                webView.url = url;
            if(!TextUtils.isEmpty(url)) {
                isJumpFromPush=true;
            }

        }
    }

    private NetworkChangedReceiver mWifiStateReceiver;

    /**
     * 注册广播接收器
     */
    protected void registerWifiStateReceiver() {
        // A second call returns early, so the receiver is never registered twice.
        if (mWifiStateReceiver == null) {
            mWifiStateReceiver = new NetworkChangedReceiver(this);
        } else {
            return;
        }
        IntentFilter filter = new IntentFilter();
        //监听wifi的连接状态
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //监听手机网络的连接状态
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mWifiStateReceiver, filter);
    }

    /**
     * 取消广播接收器
     */
    protected void unregisterWifiStateReceiver() {
        if (mWifiStateReceiver != null) {
            unregisterReceiver(mWifiStateReceiver);
            // Nulling the field makes a second call do nothing.
            mWifiStateReceiver = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewUtils.clearPayConfig();
        if (webView != null) {
            // The clients are detached before destroy so no callbacks reach the finishing
            // activity. webView is nulled so every later null check short-circuits.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        unregisterWifiStateReceiver();
        // The share API is released only when the first-launch flag is stored as false; its
        // default is true.
        if (!AgSP.getBooleanFromSP("key_user_launch_first", true)) {
            UMShareAPI.get(this).release();
        }
    }

    @Override
    public void networkConnected() {
        // The first network callback after registration only clears isFirstIn, so registering does
        // not trigger an immediate reload.
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }
        if (webView != null) {
            // For URLs containing these paths, the static-page handler is tried first and
            // reloadpage runs only if it declines; every other URL always reloads.
            if(url.contains("about/advantage") || url.contains("national.html") || url.contains("national/detail") || url.contains("estate.html") || url.contains("visa/index")){
                if (!JumpUtils.getInstance().dealWithStaticPage(context,webView,url)) {
                    reloadpage();
                }
            }else{
                reloadpage();
            }
        }
    }

    @Override
    public void networkDisconnected() {
        // A disconnect that arrives first also uses up the first-callback skip.
        if (isFirstIn) {
            isFirstIn = false;
        }
    }

    @Override
    protected void onShareAction() {
        super.onShareAction();
        //真正调用分享
        if (webView != null && webView.isPageFinished) {
            HnbAgent.onClickEvent("160012", "f_url", url);
            JsLoader.loadShareContent(webView);
        }
    }

    @Override
    protected void onCallAction() {
        super.onCallAction();
        HnbAgent.onClickEvent("160011", "f_url", url);
        // Falls back to the fixed number whenever telNum is null or empty.
        DialogFactory.openDial(FullScreenWebView.this, !TextUtils.isEmpty(telNum)?telNum:"4000000000");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API sees every result first; only codes 110 and 111 belong to the page's file
        // chooser.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110||requestCode == 111) {
            uploadImgByH5(requestCode, resultCode, data);
        }
    }

    private void uploadImgByH5(int requestCode, int resultCode, Intent data) {
        if (mHnbChromeViewClient == null)
            return;

        if (mHnbChromeViewClient.mUploadMessage != null) {
            // A cancel answers with null so the chooser can be opened again.
            if (resultCode == RESULT_CANCELED) {
                mHnbChromeViewClient.mUploadMessage.onReceiveValue(null);
                mHnbChromeViewClient.mUploadMessage = null;
                return;
            }

            if (requestCode == 110) {
                // Code 110 receives a single Uri, or null when there is no data or the result is
                // not OK.
                mHnbChromeViewClient.mUploadMessage.onReceiveValue(data != null && resultCode == RESULT_OK ? data.getData() : null);
                mHnbChromeViewClient.mUploadMessage = null;
            } else if (requestCode == 111) {
                Uri[] uris = new Uri[1];

                uris[0]=data != null && resultCode == RESULT_OK ? data.getData() : null;
                // Code 111 receives a one-element array, or null when nothing was picked.
                mHnbChromeViewClient.mUploadMessage.onReceiveValue(uris[0] != null ? uris : null);
                mHnbChromeViewClient.mUploadMessage = null;
            }

        }
    }

    /**
     * Each time a page reports its title, loadPageFinished runs, so the flags, buttons and toolbar
     * title are updated for that page.
     */
    class MyHnbChromeViewClient extends HnbChromeViewClient {
        public MyHnbChromeViewClient(HnbWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            loadPageFinished();
        }
    }
}
