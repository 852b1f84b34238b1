/*
 * Hosts a web page screen that subclasses specialise. onCreate finds the views, builds the
 * HnbWebView into web_container and applies its settings and clients. It then reads the launch
 * intent to pick the url and load it. After each page load, url flags read from JumpHelper.map
 * drive the native share, call and consult buttons, the title, how back works (orderBack) and
 * whether the page reloads on resume (needRefresh). A network receiver registered in onCreate and
 * removed in onDestroy reloads the page when connectivity returns, and onDestroy tears the WebView
 * down in a fixed order.
 */
package com.albetix.migrate.activity.webview;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.activity.search.BaseSearch;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.sofia.Sofia;

import pl.droidsonroids.gif.GifImageView;

public abstract class AtWebView extends BaseActivity implements NetworkChangedReceiver.NetworkChangeListener, OnUrlParseFinishListener {
    protected LinearLayout mCommentPanel;
    protected EditText et_search;
    protected ImageView iv_delete;
    protected TextView tv_cancel;
    @BindView(R.id.web_container)
    protected RelativeLayout web_container;
    protected View bottom_line;
    /**
     * 分享对话框
     */
    public Dialog shareDialog;
    public static IWXAPI iwxapi;
    public HnbWebView webView;
    public Runnable mShareAction;
    protected ProgressBar progressBar;
    /**
     * Number dialled by onCallAction; while it is empty a fixed fallback number is dialled
     * instead.
     */
    private String telNum ;
    private HnbChromeViewClient mHnbChromeViewClient;
    /**
     * Both flags are handed to JumpHelper.dealWebJump when back cannot step inside the page;
     * isJumpFromPush comes from a non-empty "url" extra, isFromShining from a third intent-array
     * entry of COD, theme or default.
     */
    protected boolean isFromShining = false;
    protected boolean isJumpFromPush = false;
    protected LinearLayout ll_webview_root;
    public String previousAct = "AtMain";
    /**
     * Swallows the first network callback after the receiver is registered, whether it reports
     * connected or disconnected, so that first callback doesn't reload the freshly opened page.
     */
    public boolean isFirstIn = true;
    private NetworkChangedReceiver mWifiStateReceiver;
    /**
     * Ten dp in pixels, rounded half up: at density 3.0 this is (int)(30 + 0.5) = 30.
     */
    protected final int px = (int) (10 * AppConfig.screenDensity + 0.5f);
    protected GifImageView gif_loading;
    protected View anchorView;
    protected View unuseView;
    protected View parentPanel;
    public boolean isFromLocal =  false;
    public boolean isFromTheme =  false;
    /**
     * When true, back steps through WebView history; loadPageFinished sets it false only when
     * _is_gradually_return is "0".
     */
    public boolean orderBack =  true;
    /**
     * Set by loadPageFinished only when _is_return_refresh is "1"; while true, onResume reloads
     * the page and the next page finish reparses webView.url first.
     */
    public boolean needRefresh =  false;
    /**
     * Current page url; it starts empty and this class only assigns it non-null values, so its
     * startsWith and contains calls need no null check.
     */
    public String url= "";




    /**
     * These four methods return fixed defaults for the consult, icon, call and refresh options;
     * subclasses can override them.
     */
    public boolean setIsShowConsult() {
        return true;
    }

    public boolean setIsShowIcon() {
        return false;
    }

    protected boolean setIsShowCall() {
        return false;
    }

    protected boolean setIsNeedRefresh() {
        return true;
    }

    @Override
    public int getContentViewId() {
        if (this instanceof BaseSearch)
            return R.layout.layout_at_searcher;
        if (this instanceof AtPullWebView) {
            return R.layout.layout_at_pull_webview;
        }
        return R.layout.layout_at_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallbacks for the inherited activity and context fields, which initView and the WebView
        // clients rely on.
        if (activity == null) {
            activity = this;
        }
        if (context == null) {
            context = this.getApplication();
        }
        // Order matters: findAllViews supplies the progressBar that initView hands to the WebView,
        // handleUmengIntent must run before onNewIntent so an intent-array url can override the
        // bundle url, and the page load itself happens inside onNewIntent.
        findAllViews();
        initView();
        handleUmengIntent();
        // Called by hand so the launch intent takes the same url path as intents delivered to a
        // running instance.
        onNewIntent(getIntent());
        registerWifiStateReceiver();
        DensityUtil.getNavigationBarEnable(this);
    }

    protected void findAllViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mCommentPanel = (LinearLayout) findViewById(R.id.commentPanel);
        ll_webview_root = (LinearLayout) findViewById(R.id.ll_webview_root);
        unuseView = findViewById(R.id.unuseView);
        bottom_line = findViewById(R.id.bottom_line);
        anchorView = findViewById(R.id.ll_action_bar);
        parentPanel = findViewById(R.id.parentPanel);
         et_search = (EditText) findViewById(R.id.et_search);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        gif_loading = (GifImageView) findViewById(R.id.gif_loading);
    }

    protected void initView() {
        // The WebView is created only once, and removeAllViews leaves the container holding just
        // this view.
        if (webView == null) {
            webView = new HnbWebView(activity);
            webView.setId(R.id.web_view);
            webView.setProgressBar(progressBar);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            web_container.removeAllViews();
            web_container.addView(webView, params);
        }
        //按屏幕dp宽度调整初始缩放
        int px=(int)(AppConfig.screenWidth/AppConfig.screenDensity);
        if(px>460&&px<500)webView.setInitialScale(80);

        initWebViewSettings();
    }


    /**
     * 处理推送Intent中携带的url
     */
    private void handleUmengIntent(){
        Bundle bundle = getIntent().getExtras();
        // A non-empty plain "url" extra marks the page as opened from a push, which changes what
        // dealPushJump does on back.
        if (bundle != null && bundle.getString("url") != null) {
            url= bundle.getString("url");
            if (webView != null) {
                webView.url = url;
            }
            if (!TextUtils.isEmpty(url)) {
                isJumpFromPush = true;
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The array holds {url, optional "local" marker, optional source tag}; e.g. {u,
            // "local", "theme"} sets url to u and turns on isFromLocal and isFromShining. A null
            // first entry becomes "".
            String[] extra = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            //URL传递
            if (extra != null && extra.length > 0) {
                if (extra[0] != null) {
                      url = extra[0];
                } else {
                      url = "";
                }
                if (extra.length > 1) {
                    if ("local".equals(extra[1])) {
                        isFromLocal = true;
                    }
                }
                JumpHelper.getInstance().parseUrlParams(url);
                if (extra.length > 2 && extra[2] != null && (extra[2].equals("COD")||extra[2].equals("theme")||extra[2].equals("default"))) {
                    isFromShining = true;
                }
            }
        }
        if (webView != null) {
            // Cookies are prepared only for migrate.example hosts, and before loadUrl is called.
            if (isMigrateHost(url)) {
                initWebViewCookies(url);
            }
            // When dealWithStaticPage returns true it has taken over loading, so loadUrl is
            // skipped and webView.url is left unchanged.
            if (url.startsWith("https://m.migrate.example") && JumpUtils.getInstance().dealWithStaticPage(context, webView, url)) {
                //如果是静态的活动页面 需要通过JSON重新加载所以不需要在这里加载
            } else {
                webView.loadUrl(url);
                webView.url = url;
                // For this one host the status bar and toolbar turn white with dark text, and the
                // toolbar arrow unwinds the page history.
                if(url.contains("m.ctrip.com")){
                    try{
                        Sofia.with(this)
                                .statusBarDarkFont()
                                .statusBarBackground(Color.parseColor("#FFFFFF"));
                        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        toolbar.setNavigationIcon(R.drawable.login_icon_back);
                        toolbar.setTitleTextColor(Color.parseColor("#333333"));
                        // 点击事件
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                                //这个是回退栈的实例
                                if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
                                    if(mWebBackForwardList.getSize() == 1){
                                        Log.e("TAG_back","GOBACK");
                                        AppConfig.isMustBack = true;
                                       finish();
                                    }else {
                                        for (int i = mWebBackForwardList.getSize();i>1; i-- ) {
                                            webView.goBack();
                                        }
                                    }
                                }
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }
        }
    }

    public static boolean isMigrateHost(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase();
        return host.equals("migrate.example") || host.endsWith(".migrate.example");
    }

    /**
     * 保存webview的Cookie
     * @param url
     */
    public void initWebViewCookies(String url) {
        if (!TextUtils.isEmpty(url)) {
            HttpManager.getInstance().initWebViewCookie(url);
        }
    }

    protected void initWebViewSettings() {
        webView.initSetting();
        mHnbChromeViewClient = new HnbChromeViewClient(webView);
        webView.setWebChromeClient(mHnbChromeViewClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // dealWithUrlJump returns true on every path, so all navigation is decided here: payment
        // and reply commands first, app schemes handed to the system, and any other url loaded in
        // this same WebView.
        HnbWebViewClient mHNBWebViewClient = new HnbWebViewClient(this, true, webView, this) {

            @Override
            protected boolean dealWithUrlJump(WebView view, String url) {
                // Matching uses the lower-cased copy, but parameters are split from the original
                // url so they keep their case. "ios:jumpIntoPay:p1:p2" splits into 4 parts and
                // passes {p1, p2}; with 3 or fewer parts nothing starts, but the url is still
                // consumed.
                String urlLw = url.toLowerCase();
                if (urlLw.contains("ios:jumpintopay")) {
                    LogUtil.d("HnbWebViewClient", "startpay");
                    String[] params = new String[2];
                    String[] urlSplit = url.split(":");
                    if (urlSplit.length > 3) {
                        params[0] = urlSplit[2];
                        params[1] = urlSplit[3];
                        WebViewUtils.startPay(params);
                    }
                    return true;
                } else if (urlLw.contains("ios:jumpIntoAliPay".toLowerCase())) {
                    LogUtil.d("HnbWebViewClient", "startAlipay");
                    String[] params = new String[2];
                    String[] urlSplit = url.split(":");
                    if (urlSplit.length > 3) {
                        params[0] = urlSplit[2];
                        params[1] = urlSplit[3];
                        WebViewUtils.alipay(activity, params);
                    }
                    return true;
                } else if (urlLw.contains("ios:callreply")) {
                    //如果没有登陆去登陆
                    if (AgSP.getBooleanFromSP(BasicApplication.getContext(), "\u0192", false)) {
                        callReply();
                        return true;
                    } else {
                        UtilUI.startAtLogin(activity, "AtQAComment");
                        return true;
                    }
                } else if (urlLw.startsWith("weixin://") || urlLw.startsWith("alipays://")||urlLw.startsWith("tel://")||urlLw.startsWith("vipshop://")) {
                    dealwithPayScheme(url,"",true);
                    return true;
                } else if (urlLw.contains("scheme=alipays")) {
                  dealwithPayScheme(url,"alipays",false);
                    return true;
                } else if (urlLw.contains("scheme=weixin")) {
                    dealwithPayScheme(url,"weixin",false);
                    return true;
                } else if (urlLw.contains("albetix://")) {
                    dealwithPayScheme(url,"",true);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            protected void onLoadPageFinished() {
                super.onLoadPageFinished();
                loadJS();
                loadPageFinished();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        };
        webView.setWebViewClient(mHNBWebViewClient);
        // The bridge's reloadPage goes through reloadpage, which posts the work to the WebView.
        InJavaScriptLocalObj JsInterface = new InJavaScriptLocalObj(webView) {
            @Override
            public void reloadPage() {
                AtWebView.this.reloadpage();
            }
        };
        // The "local_obj" bridge is added only on API 17 and up. On API 11–16 no bridge is added
        // and the three named built-in interfaces are removed; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(JsInterface, "local_obj");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    private boolean dealwithPayScheme(String urlLw, String scheme, boolean toParse) {
        Intent intent;
        try {
            //如果是关键词跳转，那么不进行resolve
            if(!toParse&&urlLw.contains(":")){
                String[] parts = urlLw.split(":");
                urlLw = scheme+":"+parts[1];
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLw));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs when the reply command arrives and the stored flag is true.
     */
    public void callReply() {

    }

    public void onBackPressed() {
        //回退
        if (webView != null) {
                // Back steps inside the page only while history exists and orderBack is true;
                // otherwise JumpHelper.dealWebJump decides where to leave to, using the push and
                // source flags.
                if (webView.canGoBack()) {
                     if(orderBack){
                          webView.goBack();
                     }else {
                         dealPushJump();
                     }
                } else {
                       dealPushJump();
                }
        } else {
               dealPushJump();
        }
    }

    private void dealPushJump() {
        JumpHelper.dealWebJump(isJumpFromPush, isFromShining, this);
    }


    public String getWebPageUrl() {
        // Whatever JumpHelper.map holds under this key, or null when there is none.
        return JumpHelper.map.get("_jump_overseas_house_consult");
    }
    @Override
    public void parseUrlFinished() {
    }

    /**
     * ib_select_call is inherited and may be absent from the layout, hence the null check.
     */
    protected void showCounsultButton(Boolean flag) {
        if (ib_select_call != null) {
            ib_select_call.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getActionBarTitle(){
        return  "";
    }

    protected void loadPageFinished() {
        // This reads needRefresh as the previous page finish left it, before it is reassigned
        // below.
        if(needRefresh){
            JumpHelper.getInstance().parseUrlParams(webView.url);
        }

       //根据URL参数控制原生按钮和标题
        ArrayMap<String, String> map = JumpHelper.map;
        String share = map.get("_is_show_native_top_menu_share");
        String consult = map.get("_is_show_native_float_consult");
        String mobile = map.get("_is_show_native_top_menu_tel");
        String title= map.get("_is_show_native_top_menu_title");
        String return_order= map.get("_is_gradually_return");
        String return_color= map.get("_is_return_refresh");
        // A missing key keeps the default: consult and share show unless "0", call shows only for
        // "1" and not on the one personal_tribe url, and the title clears only on "0". needRefresh
        // turns on only for "1", and orderBack turns off only for "0"; e.g. _is_gradually_return=0
        // makes back leave the screen even when history exists.
        needRefresh = return_color!=null&&"1".equals(return_color)?true:false;
        orderBack = return_order!=null&&"0".equals(return_order)?false:true;
        if(ib_select_call!=null){
            //参数是0的时候隐藏
            ib_select_call.setVisibility(consult != null && "0".equals(consult) ? View.GONE : View.VISIBLE);
        }
        setShareButtonState(share == null || !"0".equals(share));
        setCallButtonState(mobile!=null&&"1".equals(mobile)&&!url.startsWith("https://m.migrate.example/personal_tribe.html?_is_show_native_top_menu_share=0&_is_show_native_top_menu_tel=1")?true:false);
        // The title comes from mHnbChromeViewClient, so initWebViewSettings must have run before
        // any page finishes.
        setToolbarTitle(title!=null&&"0".equals(title)?"":mHnbChromeViewClient.getPageTitle());
    }



    protected void loadJS() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before finish, so only one resumed screen consumes it.
        if (AppConfig.isMustBack) {
            AppConfig.isMustBack = false;
            finish();
        }
        if (webView != null) webView.onResume();
        // A share dialog still showing when the screen resumes is closed.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // Only one branch runs. needRefresh reloads the page; otherwise a login return tagged
        // "AtWebView" reloads it if the user is now logged in, and "hf_login_back" calls the
        // page's appLoginResult_callback with the stored plan string. The tag is cleared when
        // acted on, so each return fires once.
        if(needRefresh){
            if (webView != null) {
                reloadpage();
            }
        }else if ("AtWebView".equals(LoginWithCaptchaActivity.previousAct)) {
            LoginWithCaptchaActivity.previousAct = "";
            if (webView != null && UtilUI.userIsLogin()) {
                webView.reload();
            }
        } else if ("hf_login_back".equals(LoginWithCaptchaActivity.previousAct) && UtilUI.userIsLogin()) {
            LoginWithCaptchaActivity.previousAct = "";
            webView.loadUrl("javascript:appLoginResult_callback(1," + AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "") + ")");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewUtils.clearPayConfig();
        // Clients, the pending share action and the bridge are detached before the page is blanked
        // and destroyed. Nulling webView makes the later null checks in reloadpage, onBackPressed
        // and onResume skip it.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeCallbacks(mShareAction);
            webView.removeJavascriptInterface("local_obj");
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        if (web_container != null) {
            web_container.removeAllViews();
        }
        unregisterWifiStateReceiver();
        // The share SDK is released only once "key_user_launch_first" is stored as false; the
        // default of true skips the release.
        if (!AgSP.getBooleanFromSP("key_user_launch_first", true)) {
            UMShareAPI.get(this).release();
        }
    }

    @Override
    protected void onShareAction() {
        super.onShareAction();
        // Sharing waits until the page has finished loading; the click is logged with the page url
        // before JsLoader reads the share content from the page.
        if (webView != null && webView.isPageFinished) {
            HnbAgent.onClickEvent("160012", "f_url", url);
            JsLoader.loadShareContent(webView);
        }
    }

    @Override
    protected void onCallAction() {
        super.onCallAction();
        HnbAgent.onClickEvent("160011", "f_url", url);
        // Falls back to a fixed number when telNum is empty.
        DialogFactory.openDial(this,TextUtils.isEmpty(telNum)?"4001234567":telNum);
    }

    /**
     * 在分享回调时需要进行该方法回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first; codes 110 and 111 are also handled as
        // file-chooser results for the page.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        //H5上传图片返回结果
        if (requestCode == 110 || requestCode == 111) {
            uploadImgByH5(requestCode, resultCode, data);
        }
    }

    /**
     * H5上传图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void uploadImgByH5(int requestCode, int resultCode, Intent data) {
        // Hands the chosen file to the callback held by the chrome client, then clears it so that
        // callback isn't answered again. Cancel sends null; code 110 sends a single Uri, 111 sends
        // an array of one Uri, and a missing Uri sends null either way.
        if (mHnbChromeViewClient==null) return;
        if (null == mHnbChromeViewClient.mUploadMessage) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            mHnbChromeViewClient.mUploadMessage.onReceiveValue(null);
            mHnbChromeViewClient.mUploadMessage = null;
        } else if (requestCode == 110) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mHnbChromeViewClient.mUploadMessage.onReceiveValue(result);
            mHnbChromeViewClient.mUploadMessage = null;
        } else if (requestCode == 111) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result != null) {
                Uri[] results = new Uri[]{result};
                mHnbChromeViewClient.mUploadMessage.onReceiveValue(results);
            } else {
                mHnbChromeViewClient.mUploadMessage.onReceiveValue(null);
            }
            mHnbChromeViewClient.mUploadMessage = null;
        }
    }


    /**
     * 将咨询按钮放在右下角，距底部80dp
     */
    private void adjustConsultButton() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 80 dp converted to pixels for the current screen.
        layoutParams.bottomMargin = DensityUtil.dip2px(context, 80);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ib_select_call.setLayoutParams(layoutParams);
    }

    /**
     * 注册网络监听广播
     */
    protected void registerWifiStateReceiver() {
        // The null check keeps a second call from registering another receiver; unregister nulls
        // the field so a later register works again.
        if (mWifiStateReceiver == null) {
            mWifiStateReceiver = new NetworkChangedReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(mWifiStateReceiver, intentFilter);
        }
    }

    /**
     * 注销网络监听广播
     */
    protected void unregisterWifiStateReceiver() {
        if (mWifiStateReceiver != null) {
            unregisterReceiver(mWifiStateReceiver);
            mWifiStateReceiver = null;
        }
    }

    /**
     * 网络广播回调
     */
    @Override
    public void networkConnected() {
        // After the first callback, a reconnect reloads the page; for the listed static activity
        // pages, dealWithStaticPage gets the first try and reloadpage runs only if it returns
        // false.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            if (webView != null) {
                //如果url包含静态的活动页面才进行JS的活动跳转
                if (url.contains("about/advantage")
                        || url.contains("national.html")
                        || url.contains("national/detail")
                        || url.contains("estate.html")
                        || url.contains("visa/index")) {
                    if (!JumpUtils.getInstance().dealWithStaticPage(context, webView, url)) {
                        reloadpage();
                    }
                } else {
                    reloadpage();
                }
            }
        }
    }

    @Override
    public void networkDisconnected() {
        if (isFirstIn) {
            isFirstIn = false;
        }
    }

    public void reloadpage() {
        if (webView == null) return;
        // Posting to the WebView runs the load on the UI thread even when reloadpage is called
        // from the JavaScript bridge. When offline, the cache and history are cleared and an error
        // toast is shown instead of loading.
        webView.post(new Runnable() {
            @Override
            public void run() {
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

}
