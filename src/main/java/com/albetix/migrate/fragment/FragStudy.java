/*
 * Hosts a web page inside a pull-to-refresh layout and may show a study assessment dialog over it.
 * onActivityCreated configures the WebView, wires the refresh header and fires the dialog request.
 * Each later show through onHiddenChanged restyles the bars and repeats that request. The
 * activityHidden flag is written by the lifecycle callbacks and read in the request callback, and
 * it keeps the dialog from opening while the fragment is hidden. Page scripts reach reloadpage
 * through the object registered as local_obj.
 */
package com.albetix.migrate.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.OnUrlParseFinishListener;
import com.albetix.migrate.model.HomeStudyDialogWrapper;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.TimeUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.StudyAssessDialog;
import com.albetix.migrate.view.StudyScrollView;
import com.albetix.migrate.view.hnbviewgroup.SuperStudySwipeRefreshLayout;
import com.albetix.migrate.webview.HnbWebView;
import com.albetix.migrate.webview.HnbWebViewClient;
import com.albetix.migrate.webview.InJavaScriptLocalObj;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

public class FragStudy extends BaseFragment implements OnUrlParseFinishListener {
    /**
     * Starts true and is cleared in onResume or when the fragment is shown. The dialog callback
     * reads it when the response arrives, so the dialog opens only if the fragment is visible at
     * that moment.
     */
    private boolean activityHidden = true;
    /**
     * Pull distance that counts as a full pull, set to 80% of the header's measured height after
     * layout. It stays 0 until then, which makes onPullDistance ignore pulls.
     */
    int headHeight;
    /**
     * Falls from defaultAlpha (1) at rest to 0 at headHeight or beyond.
     */
    float alpha;
    float defaultAlpha = 1f;

    @BindView(R.id.webView)
    HnbWebView webView;
    @BindView(R.id.scrollView)
    StudyScrollView scrollView;
    @BindView(R.id.swipe_refresh_layout)
    SuperStudySwipeRefreshLayout swipeRefreshLayout;

    WebSettings mWebSettings;

    public static FragStudy newInstance() {
        return new FragStudy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        this.onBindView(view);

        // Transparent status and navigation bars with dark status icons, and content drawn under
        // the navigation bar. onHiddenChanged applies the same styling again each time the
        // fragment is shown.
        Sofia.with(getActivity())
                .statusBarDarkFont()
                .invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebViewSettings();
        initPullRefresh();
        studyAssessDialog();
    }

    // 每天最多弹出一次留学评估弹窗
    private void studyAssessDialog() {
        // Both values are captured once here. The callback compares these captured values, not a
        // fresh read, so it judges by the state at request time.
        final String saveData = AgSP.getStringFromSP("study_dialog_home", "");
        final String dateNow = TimeUtil.getYMD();
        if (!saveData.equals(dateNow)) {
            NovateInstance.getInstance(getActivity(), false).rxGet("study-tour/example-app/Home/index", new HashMap<>(), new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    // Only a response state of 0 goes further; other states, cancellation and
                    // errors end without a dialog.
                    HomeStudyDialogWrapper studyDialog = new Gson().fromJson(response, HomeStudyDialogWrapper.class);
                    if (studyDialog.getState() == 0) {
                        // Any is_enabled other than 1 suppresses the dialog without recording the
                        // date, so the next request asks again.
                        if (studyDialog.getData().getRecommendSchemePop().getIs_enabled() != 1) {
                            return;
                        }
                        final String studySaveAssess = AgSP.getStringFromSP("STUDY_ASSESS", "");
                        // The date is saved only after a dialog is shown. A response that arrives
                        // while the fragment is hidden therefore leaves the check open for the
                        // next show.
                        if (!saveData.equals(dateNow) && studySaveAssess.equals("") && !activityHidden) {
                            StudyAssessDialog.show(getActivity(), swipeRefreshLayout, studyDialog.getData().getRecommendSchemePop().getPicturex3());
                            AgSP.putStringToSP("study_dialog_home", dateNow);
                        }
                    }
                }

                @Override
                public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                }

                @Override
                public void onError(Object tag, com.tamic.novate.Throwable e) {
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.activityHidden = false;
            Sofia.with(getActivity())
                    .statusBarDarkFont()
                    .invasionNavigationBar()
                    .navigationBarBackground(Color.parseColor("#00000000"))
                    .statusBarBackground(Color.parseColor("#00000000"));
            // Runs the daily check on every show, so a dialog missed while hidden can still
            // appear.
            studyAssessDialog();
        } else {
            this.activityHidden = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        this.activityHidden = false;
        super.onResume();
    }

    @Override
    public void parseUrlFinished() {

    }

    protected void initWebViewSettings() {
        initSetting();
        HnbWebViewClient webViewClient = new HnbWebViewClient(getActivity(), true, webView, this) {
            @Override
            protected void onLoadPageFinished() {
                super.onLoadPageFinished();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            protected boolean dealWithUrlJump(WebView view, String url) {
                return true;
            }

            // Returning true tells the WebView the host has handled the URL, so link navigations
            // are not loaded in this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadUrl("https://m.appsite.example/eduforadnapp/");
        // Its reloadPage hook calls back into this fragment. The page can only reach it because
        // initSetting, run first, enables JavaScript.
        InJavaScriptLocalObj webObj = new InJavaScriptLocalObj(webView) {
            @Override
            public void reloadPage() {
                FragStudy.this.reloadpage();
            }
        };
        webView.addJavascriptInterface(webObj, "local_obj");
        Sofia.with(getActivity()).statusBarBackground(0).invasionStatusBar();
    }

    private void initPullRefresh() {
        final View headView = LayoutInflater.from(activity).inflate(R.layout.recycler_header, null);
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setHeaderView(headView);
        // Posted so the height is read after layout; for example, a measured height of 100 px
        // gives headHeight 80.
        headView.post(new Runnable() {
            @Override
            public void run() {
                headHeight = (int) (headView.getMeasuredHeight() * 0.8);
            }
        });
        swipeRefreshLayout.setOnPullRefreshListener(new SuperStudySwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, a pull only stops the refresh indicator.
                if (UtilWeb.isOnline(BasicApplication.getContext())) {
                    webView.reload();
                }
                // The indicator stops at once in both cases, not when the reload completes.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPullDistance(int distance) {
                // Ignores negative values and any pull before headHeight is known, which also
                // avoids a division by zero.
                if (distance < 0 || headHeight <= 0) return;
                if (distance >= headHeight) distance = headHeight;
                // With headHeight 80, a distance of 20 gives 1 - 20/80 = 0.75. A distance of 120
                // is clamped to 80 and gives 0.
                alpha = defaultAlpha - (float) distance / (float) headHeight;
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    public void reloadpage() {
        if (webView == null) return;
        // JavaScript interface methods run off the main thread, so the WebView work is posted to
        // the view's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the task runs. When offline, it clears the cache
                // (including disk files) and the history and shows the network error message
                // instead of loading webView.url.
                if (UtilWeb.isOnline(BasicApplication.getContext())) {
                    webView.loadUrl(webView.url);
                } else {
                    //无网络时
                    webView.clearCache(true);
                    webView.clearHistory();
                    ToastUtil.showMessage(R.string.net_error_remind);
                }
                webView.removeCallbacks(this);
            }
        });
    }

    public void initSetting() {
        webView.setVerticalScrollBarEnabled(true); //垂直显示
        webView.setHorizontalScrollBarEnabled(false); //水平不显示

        mWebSettings = webView.getSettings();

        mWebSettings.setSavePassword(false);
        mWebSettings.setUserAgentString(AppConfig.AGENT_Android);
        mWebSettings.setBlockNetworkImage(false);

        // 设置编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        // 缩放操作
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
    }
}
