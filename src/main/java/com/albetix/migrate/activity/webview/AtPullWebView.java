/*
 * A web view activity with pull-to-refresh. After the base setup it hides the native progress bar
 * and sets up the swipe layout. A pull runs JavaScript that passes the page's current URL to a
 * native object. About 100 ms later it reloads that stored URL, or the starting url if none was
 * stored. When offline, a pull only stops the spinner.
 */
package com.albetix.migrate.activity.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

public class AtPullWebView extends AtWebViewDefault {

    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //dismiss native progress bar
        if (null != progressBar)
            progressBar.setVisibility(View.GONE);

        initListener();

    }

    private void initListener() {
        // The swipe field stays null when the layout has no swipe view, and then refresh is never
        // set up.
        if (null == swipe) return;

        View headerView = LayoutInflater.from(activity).inflate(R.layout.recycler_footer, null);
//        setTargetScrollWithLayout(true)， 设置子View是否随着滑动移动。
        swipe.setTargetScrollWithLayout(true);

        swipe.setHeaderView(headerView);
        swipe.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // The JavaScript passes an empty string when location.href is falsy, so the bridge
                // always gets a value.
                webView.loadUrl("javascript:window.local_obj.getCommonUrl(window.location.href ? window.location.href : '');");

                if (UtilWeb.isOnline(BasicApplication.getContext())) {
                    // The delay gives the JavaScript callback time to store webView.commonUrl
                    // before it is read.
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null commonUrl falls back to the url the activity was
                            // opened with.
                            if (TextUtils.isEmpty(webView.commonUrl)){
                                webView.loadUrl(url);
                            }else{
                                webView.loadUrl(webView.commonUrl);
                            }

                            webView.removeCallbacks(this);
                        }
                    }, 100);

                } else {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }

        });
    }

    @Override
    protected void loadPageFinished() {
        super.loadPageFinished();

        //轻微滚动并重新布局
        webView.scrollBy(0, 2);
        // Called on every finished load, including the first, and not only after a pull.
        webView.requestLayout();

        // The refresh indicator is stopped here when a page load finishes, or in onRefresh when offline.
        if (null == swipe) return;
        if (swipe.isRefreshing())
            swipe.setRefreshing(false);

    }

}
