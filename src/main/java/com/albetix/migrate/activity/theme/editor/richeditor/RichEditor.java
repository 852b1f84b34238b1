/*
 * Drives an HTML editor page inside a WebView by building JavaScript calls on the page's RE
 * object. Every public editing method funnels through exec, which runs the script at once if the
 * page has finished loading and otherwise queues it. The page is loaded only on the first
 * attachment to a window, and onPageFinished then flushes the queue in call order. String
 * arguments pass through quote, so quotes, backslashes and line breaks in user text stay inside
 * the generated literal. Cursor style changes come back from the page through the registered
 * bridge, are moved to the main thread and are parsed into Type values for the listener.
 */
package com.albetix.migrate.activity.theme.editor.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetix.migrate.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖用的富文本编辑器：WebView 加载 assets/richeditor/editor.html，
 * 通过页面里的 RE 对象完成标题、正文、样式和图片的操作。
 * 页面加载完成前的调用先排队，加载完成后依次执行。
 */
public class RichEditor extends WebView {

    private static final String TAG = "RichEditor";
    private static final String EDITOR_URL = "file:///android_asset/richeditor/editor.html";

    /**
     * 光标处的样式
     */
    public enum Type {
        BOLD,
        ITALIC,
        STRIKETHROUGH,
        H1,
        H2,
        H3,
        H4
    }

    /**
     * 光标处样式变化的回调，在主线程执行
     */
    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * Becomes true only when the editor page itself finishes loading; until then exec stores
     * scripts instead of running them.
     */
    private boolean isReady = false;
    /**
     * Keeps the page from loading again when the view is detached and later attached again.
     */
    private boolean isLoadStarted = false;
    /**
     * Scripts issued before the page was ready, kept in call order and flushed once by
     * onPageFinished.
     */
    private final List<String> pendingScripts = new ArrayList<>();
    private OnDecorationStateListener mDecorationStateListener;
    /**
     * Bridge calls arrive off the main thread, so they are posted through this handler before the
     * listener is touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        // webViewStyle is the framework's default style attribute for WebView, so the shorter
        // constructors style the view like a plain WebView.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 插入的图片是本地文件
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        setWebViewClient(new EditorWebViewClient());
        // The page calls onDecorationState on the object registered under the name
        // RichEditorBridge.
        super.addJavascriptInterface(new EditorBridge(), "RichEditorBridge");
    }

    /**
     * 注入的对象在下次加载页面时才生效，所以页面等到加进窗口时再加载，
     * 这样 Activity 在 onCreate 里注入的 AndroidDelegate 能在页面里用到
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isLoadStarted) {
            isLoadStarted = true;
            loadUrl(EDITOR_URL);
        }
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag is recomputed on every finished load, so only the editor page counts as
            // ready; the comparison ignores case.
            isReady = EDITOR_URL.equalsIgnoreCase(url);
            if (isReady) {
                // 执行加载完成前排队的调用
                List<String> scripts = new ArrayList<>(pendingScripts);
                pendingScripts.clear();
                for (String script : scripts) {
                    evaluate(script);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 编辑器里的链接不跳转
            return true;
        }
    }

    /**
     * 页面调用：光标处样式，例如 "BOLD,H2"
     */
    private class EditorBridge {
        @JavascriptInterface
        public void onDecorationState(final String state) {
            // JavaScript interface methods run on a WebView background thread, so parsing and the
            // listener call are moved to the main thread.
            mHandler.post(() -> stateCheck(state));
        }
    }

    private void stateCheck(String text) {
        List<Type> types = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            // Each comma-separated name is trimmed and upper-cased; for "bold, h2,foo" the list
            // becomes BOLD and H2, and "foo" is only logged.
            for (String item : text.split(",")) {
                try {
                    types.add(Type.valueOf(item.trim().toUpperCase()));
                } catch (IllegalArgumentException e) {
                    LogUtil.d(TAG, "unknown state:" + item);
                }
            }
        }
        if (mDecorationStateListener != null) {
            // The listener also gets the raw string, including the case where it is empty and the
            // list is empty.
            mDecorationStateListener.onStateChangeListener(text, types);
        }
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    /**
     * 执行一段脚本，可带 "javascript:" 前缀；页面未加载完时先排队
     */
    public void exec(final String trigger) {
        if (isReady) {
            evaluate(trigger);
        } else {
            // Calls made before the view is attached, or while the page is still loading, are only
            // stored here.
            pendingScripts.add(trigger);
        }
    }

    private void evaluate(String trigger) {
        // evaluateJavascript takes bare script, so the "javascript:" prefix the callers use is
        // removed; "javascript:RE.getTitle();" runs as "RE.getTitle();".
        String script = trigger.startsWith("javascript:") ? trigger.substring("javascript:".length()) : trigger;
        evaluateJavascript(script, null);
    }

    /**
     * 把 Java 字符串转成 JS 字符串字面量
     */
    private static String quote(String text) {
        // A null argument becomes an empty JavaScript string rather than the text null.
        if (text == null) {
            return "''";
        }
        StringBuilder builder = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only characters that would end or corrupt a single-quoted literal are escaped; for
            // example a'b becomes 'a\'b', and a line break becomes a backslash followed by n.
            switch (c) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                // U+2028 and U+2029 count as line terminators inside string literals in older
                // JavaScript engines, so they are written as escapes too.
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                case '<':
                    // 避免内容里的 </script> 之类影响脚本
                    builder.append("\\x3c");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.append("'").toString();
    }

    /* ---------------- 设置 ---------------- */

    public void setEditorFontSize(int px) {
        // Numbers and booleans are concatenated directly, since their Java text is also valid
        // JavaScript.
        exec("javascript:RE.setFontSize(" + px + ");");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // 父类构造时也可能调用这里，那时队列还没创建，只设置View自身的padding
        if (pendingScripts == null) return;
        // The padding is applied both to the view and, through the queue if the page is not ready,
        // to the page's own layout.
        exec("javascript:RE.setPadding(" + left + ", " + top + ", " + right + ", " + bottom + ");");
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    public void setTitlePlaceholder(String placeholder) {
        exec("javascript:RE.setTitlePlaceholder(" + quote(placeholder) + ");");
    }

    /* ---------------- 标题与正文 ---------------- */

    public void setTitle(String title) {
        exec("javascript:RE.setTitle(" + quote(title) + ");");
    }

    /**
     * 标题通过 AndroidDelegate.getTitle 返回
     */
    public void gettitle() {
        exec("javascript:RE.getTitle();");
    }

    /**
     * @param html    正文
     * @param isDraft 是否为草稿：草稿里的本地图片需要重新上传
     */
    public void setContent(String html, boolean isDraft) {
        exec("javascript:RE.setContent(" + quote(html) + ", " + isDraft + ");");
    }

    /**
     * 正文通过 AndroidDelegate.getContent 返回
     */
    public void getContent() {
        exec("javascript:RE.getContent();");
    }

    /**
     * @param editable 标题是否可编辑，可编辑时同时获得焦点
     */
    public void setFocusInTitle(boolean editable) {
        exec("javascript:RE.focusTitle(" + editable + ");");
    }

    public void setFocusInContent(boolean focus) {
        if (focus) {
            // With true the WebView itself is focused before the page is asked to focus its
            // content; with false only the page call is made.
            requestFocus();
        }
        exec("javascript:RE.focusContent(" + focus + ");");
    }

    /* ---------------- 样式 ---------------- */

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setItalic() {
        exec("javascript:RE.setItalic();");
    }

    public void setStrikeThrough() {
        exec("javascript:RE.setStrikeThrough();");
    }

    /**
     * @param heading 标题级别 1-4
     * @param isClick true 设为标题，false 还原为普通段落
     */
    public void setHeading(int heading, boolean isClick, boolean isItalic, boolean isBold, boolean isStrikeThrough) {
        exec("javascript:RE.setHeading(" + heading + ", " + isClick + ", " + isItalic + ", " + isBold + ", "
                + isStrikeThrough + ");");
    }

    /**
     * 结果通过 AndroidDelegate.getBold 返回
     */
    public void getBold() {
        exec("javascript:RE.getBold();");
    }

    public void getItalic() {
        exec("javascript:RE.getItalic();");
    }

    /**
     * 结果通过 AndroidDelegate.getStrokeThrough 返回
     */
    public void getStrikeThough() {
        exec("javascript:RE.getStrikeThrough();");
    }

    public void insertLink(String href, String title) {
        exec("javascript:RE.insertLink(" + quote(href) + ", " + quote(title) + ");");
    }

    /* ---------------- 图片 ---------------- */

    /**
     * 插入本地图片，之后由上传进度更新
     *
     * @param url 本地路径
     * @param alt 图片说明的提示文字
     * @param id  图片标识（文件名）
     */
    public void insertImage(String url, String alt, String id) {
        // Each text argument is quoted separately, so a path or caption that contains quotes still
        // arrives as one argument.
        exec("javascript:RE.insertImage(" + quote(url) + ", " + quote(alt) + ", " + quote(id) + ");");
    }

    /**
     * @param imageInfo 图片地址，或 "id=...~id=...~url=地址"
     */
    public void deleteImage(String imageInfo) {
        exec("javascript:RE.deleteImage(" + quote(imageInfo) + ");");
    }

    /**
     * 重新上传前清除该图片的上传记录
     */
    public void reUpload(String url) {
        exec("javascript:RE.reUpload(" + quote(url) + ");");
    }

    /**
     * 图片状态 "总数~已上传~失败" 通过 AndroidDelegate.onBackSpace 返回
     */
    public void getImageCount() {
        exec("javascript:RE.getImageCount();");
    }

    /**
     * 图片总数通过 AndroidDelegate.onGetImagesCount 返回
     */
    public void getTotalImageCount() {
        exec("javascript:RE.getTotalImageCount();");
    }

    /**
     * 图片是否失败、是否已上传，通过 AndroidDelegate.onGetImageStatus 返回
     */
    public void getImageState(String imageInfo) {
        exec("javascript:RE.getImageState(" + quote(imageInfo) + ");");
    }
}
