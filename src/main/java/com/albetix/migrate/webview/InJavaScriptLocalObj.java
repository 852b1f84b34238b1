/*
 * Bridge object whose @JavascriptInterface methods page script calls to pass values to the native
 * side. Most methods log the argument and store it in the matching public field of the HnbWebView
 * given to the constructor, where native screens read it later; getAppIsFavorite maps its value to
 * 0 or 1. reloadPage and getShareContent affect the UI, so they post a Runnable to the webview
 * instead of acting directly. getShareContent also gives that Runnable to an AtWebView host.
 */
package com.albetix.migrate.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;

/**
 * 注入页面的js对象 local_obj，页面通过它把参数传回给HnbWebView
 * 这些方法在JavaBridge线程里执行，操作界面要post到主线程
 */
public class InJavaScriptLocalObj {
    private static final String TAG = "InJavaScriptLocalObj";
    private HnbWebView mWebView;

    public InJavaScriptLocalObj(HnbWebView webView) {
        mWebView = webView;
    }

    /**
     * 页面要求刷新
     */
    @JavascriptInterface
    public void reloadPage() {
        // reload has to run on the UI thread, so it is queued there from the bridge thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.reload();
            }
        });
    }

    /**
     * 页面当前的地址
     */
    @JavascriptInterface
    public void getCommonUrl(String url) {
        LogUtil.d(TAG, "getCommonUrl: " + url);
        // Plain field writes made directly on the bridge thread, without posting.
        mWebView.commonUrl = url;
    }

    // 问答详情

    @JavascriptInterface
    public void getQuestionID(String questionID) {
        LogUtil.d(TAG, "getQuestionID: " + questionID);
        // Values arrive as strings; JsLoader's scripts send '' when the page variable is missing.
        mWebView.questionID = questionID;
    }

    @JavascriptInterface
    public void getAnswerID(String answerID) {
        LogUtil.d(TAG, "getAnswerID: " + answerID);
        mWebView.answerID = answerID;
    }

    /**
     * 是否已收藏 "1":已收藏
     */
    @JavascriptInterface
    public void getAppIsFavorite(String isFavorite) {
        LogUtil.d(TAG, "getAppIsFavorite: " + isFavorite);
        // Anything other than exactly "1", including null, becomes 0.
        mWebView.favoriteIndex = "1".equals(isFavorite) ? 1 : 0;
    }

    // 帖子回复

    @JavascriptInterface
    public void getThemeID(String themeID) {
        LogUtil.d(TAG, "getThemeID: " + themeID);
        mWebView.themeID = themeID;
    }

    @JavascriptInterface
    public void getCommentID(String commentID) {
        LogUtil.d(TAG, "getCommentID: " + commentID);
        mWebView.commentID = commentID;
    }

    /**
     * 原帖的地址（不带域名）
     */
    @JavascriptInterface
    public void getThemeUrl(String themeUrl) {
        LogUtil.d(TAG, "getThemeUrl: " + themeUrl);
        mWebView.themeUrl = themeUrl;
    }

    @JavascriptInterface
    public void getPreviousCOD(String previousCOD) {
        LogUtil.d(TAG, "getPreviousCOD: " + previousCOD);
        mWebView.previousCOD = previousCOD;
    }

    // 每周一问

    @JavascriptInterface
    public void getLabel(String label) {
        LogUtil.d(TAG, "getLabel: " + label);
        mWebView.label = label;
    }

    @JavascriptInterface
    public void getSpecialistID(String specialistID) {
        LogUtil.d(TAG, "getSpecialistID: " + specialistID);
        mWebView.specialistID = specialistID;
    }

    @JavascriptInterface
    public void getSubjectID(String subjectID) {
        LogUtil.d(TAG, "getSubjectID: " + subjectID);
        mWebView.subjectID = subjectID;
    }

    /**
     * 页面的分享内容，打开分享
     */
    @JavascriptInterface
    public void getShareContent(final String shareTitle, final String shareFriendTitle,
                                final String shareFriendDesc, final String shareUrl, final String shareImg) {
        LogUtil.d(TAG, "getShareContent: " + shareTitle + " , " + shareUrl);
        Context context = mWebView.getContext();
        // If the webview's context is not the Activity itself, no share dialog is shown.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        // Built once so the same instance is stored on the host and posted.
        Runnable shareAction = new Runnable() {
            @Override
            public void run() {
                // The dialog receives the five values as the page sent them and is shown on the UI
                // thread.
                DialogFactory.shareDialogInstance2(activity, shareTitle, shareFriendTitle, shareFriendDesc, shareUrl, shareImg);
            }
        };
        //页面销毁时AtWebView会移除它
        if (activity instanceof AtWebView) {
            ((AtWebView) activity).mShareAction = shareAction;
        }
        // Posting after storing means the host already holds the Runnable while it is pending.
        mWebView.post(shareAction);
    }
}
