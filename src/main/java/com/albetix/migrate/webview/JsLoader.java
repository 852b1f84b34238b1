/*
 * Static helpers that run scripts through loadUrl("javascript:...") to read values from the
 * current page and pass them to the local_obj bridge, which stores them on the HnbWebView. Each
 * value is turned into a string with + '', and a missing or falsy value becomes ''. The bridge
 * must already be registered as local_obj, and the page must have defined the globals by the time
 * these run.
 */
package com.albetix.migrate.webview;

/**
 * 注入js，读取页面上的参数，通过local_obj传回HnbWebView
 * 页面没有的参数传''
 */
public class JsLoader {

    /**
     * 每周一问：标签、专家ID、专题ID
     */
    public static void loadQaSubjectJs(HnbWebView webView) {
        // A null webview is ignored.
        if (webView == null) return;
        // Each loadUrl runs as a separate script. A falsy global is sent as '', so window.LABEL =
        // 0 sends '' rather than "0".
        webView.loadUrl("javascript:window.local_obj.getLabel(window.LABEL ? window.LABEL + '' : '');");
        webView.loadUrl("javascript:window.local_obj.getSpecialistID(window.SPECIALIST_ID ? window.SPECIALIST_ID + '' : '');");
        webView.loadUrl("javascript:window.local_obj.getSubjectID(window.SUBJECT_ID ? window.SUBJECT_ID + '' : '');");
    }

    /**
     * 帖子回复：帖子ID、回复ID、原帖地址、是否从审核详情来
     */
    public static void loadThemeCommentJs(HnbWebView webView) {
        if (webView == null) return;
        webView.loadUrl("javascript:window.local_obj.getThemeID(window.THEME_ID ? window.THEME_ID + '' : '');");
        webView.loadUrl("javascript:window.local_obj.getCommentID(window.COMMENT_ID ? window.COMMENT_ID + '' : '');");
        webView.loadUrl("javascript:window.local_obj.getThemeUrl(window.THEME_URL ? window.THEME_URL + '' : '');");
        webView.loadUrl("javascript:window.local_obj.getPreviousCOD(window.PREVIOUS_COD ? window.PREVIOUS_COD + '' : '');");
    }

    /**
     * 分享：标题、描述、地址、图片，取页面的title、description和第一张图
     */
    public static void loadShareContent(HnbWebView webView) {
        if (webView == null) return;
        // Wrapping the code in a function keeps desc and img out of the page's global scope.
        // document.title is used for both share titles, and the image is the first img in document
        // order.
        webView.loadUrl("javascript:(function(){"
                + "var desc = document.querySelector('meta[name=\"description\"]');"
                + "var img = document.querySelector('img');"
                + "window.local_obj.getShareContent(document.title, document.title,"
                + " desc ? desc.getAttribute('content') + '' : '',"
                + " window.location.href,"
                + " img ? img.src : '');"
                + "})();");
    }
}
