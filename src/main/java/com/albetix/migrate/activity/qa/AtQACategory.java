/*
 * Shows a web page titled with the Q&A label, taking its address from a "url" extra. When that
 * extra is non-empty, leaving the page from the start of its history goes to the main screen
 * instead of the previous one.
 */
package com.albetix.migrate.activity.qa;

import android.content.Intent;
import android.os.Bundle;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.utils.UtilUI;

public class AtQACategory extends AtWebView {

    private boolean isJumpFromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so url is already set during the parent activity's creation.
        handleUmengIntent();
        super.onCreate(savedInstanceState);
        setToolbarTitle(getResources().getString(R.string.qa_label));
    }

    private void handleUmengIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            url = bundle.getString("url") != null ? bundle.getString("url") : "";
            if (url != null && !url.isEmpty()) {
                isJumpFromPush =true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history.
        if (webView != null && webView.canGoBack()) {
           webView.goBack();
        } else {
            // 如果是PUSH进入，退出直接到主页
            if (isJumpFromPush) {
                UtilUI.startActivityAndFinish(this, AtMain.class);
            } else {
                super.onBackPressed();
                finish();
                // Plays a left-to-right slide while closing.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }
        }
    }

    @Override
    protected boolean showShareInToolbar() {
        return true;
    }
}
