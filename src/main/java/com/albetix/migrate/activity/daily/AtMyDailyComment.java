/*
 * Reply page for comments on a theme, built on the web view reply screen. Its incoming intent
 * supplies the theme id and a marker that changes the text button. Pressing the text action opens
 * the theme URL in a default web view and closes this page. If the URL is not yet known, this
 * happens after a short delay once the comment script is loaded. Posting sends the user id, theme
 * id, comment id and typed text.
 */
package com.albetix.migrate.activity.daily;

import android.content.Intent;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.AtWebViewWithReplyView;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.webview.JsLoader;

public class AtMyDailyComment extends AtWebViewWithReplyView {

    private String urlAuthorAll = "";
    private boolean isJumpFromMyTribe = false;

    @Override
    protected void onTextAction() {
        // If the web view has no theme URL yet, the comment script is injected and the jump runs
        // 300 ms later, so the script has time to fill themeUrl before it is read.
        super.onTextAction();
        if (webView.themeUrl.isEmpty()) {
            loadJS();
            BasicApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dealWithJump();
                    BasicApplication.getHandler().removeCallbacks(this);
                }
            }, 300);
        } else {
            dealWithJump();
        }
    }


    private void initActionBar() {
        if (isJumpFromMyTribe) {
            setTextButtonState("回到帖子");
        }
    }

    private void dealWithJump() {
        // The path in themeUrl is appended to the site root, so a themeUrl of "/t/5" opens that
        // path under the host. The two trailing values are passed on as extras for the default web
        // view.
        String[] extra = new String[]{"https://m.migrate.example" + webView.themeUrl, "", "1"};
        UtilUI.startActivity(activity, AtWebViewDefault.class, extra);
        // Finishing here removes this page from the back stack, so back from the opened web view
        // skips it.
        finish();
    }


    /**
     * @Description: 设置提示
     */
    @Override
    protected void setTextHint() {
        mEtAnswer.setHint(context.getString(R.string.question_qa_answer));
    }

    /**
     * @Description: 提交内容
     */
    @Override
    protected String[] setPostParams() {
        String content = mEtAnswer.getText().toString();
        // The order of the returned values (URL, user id, theme id, comment id, content) is what
        // the base class reads for the request.
        return new String[]{"https://m.migrate.example/comment/saveSafe", UtilStr.getUser().getYm_uid(), webView.themeID, webView.commentID, content};
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String[] extra = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            // At least three entries are required: index 0 is the author URL, 1 is the theme id,
            // and 2 is an optional marker. A null entry becomes an empty string, not null.
            if ((extra != null) && (extra.length > 2)) {
                webView.themeID = extra[1] != null ? extra[1] : "";
                urlAuthorAll = extra[0] != null ? extra[0] : "";
                LogUtil.d("debugAtTheme", "urlAuthorAll: " + urlAuthorAll + ", themeID:" + webView.themeID);

                // Only the exact marker "AtMyTribe" sets the flag that initActionBar uses later to
                // relabel the text button once the page has loaded.
                if ((extra[2] != null) && extra[2].equals("AtMyTribe")) {
                    isJumpFromMyTribe = true;
                }
            }
        }
    }

    @Override
    protected int setOnSuccessHint() {
        return R.string.comment_succeed;
    }

    @Override
    protected void loadJS() {
        JsLoader.loadThemeCommentJs(webView);
    }

    @Override
    protected void loadPageFinished() {
        super.loadPageFinished();
        initActionBar();
    }

    @Override
    public String getActionBarTitle() {
        return " ";
    }
}
