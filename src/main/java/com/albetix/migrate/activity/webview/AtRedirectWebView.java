/*
 * A web view activity whose back press always closes it through UtilUI.closeActivity.
 */
package com.albetix.migrate.activity.webview;

import com.albetix.migrate.utils.UtilUI;

public class AtRedirectWebView extends AtWebViewDefault {

    @Override
    public void onBackPressed() {
        UtilUI.closeActivity(activity);
    }

}
