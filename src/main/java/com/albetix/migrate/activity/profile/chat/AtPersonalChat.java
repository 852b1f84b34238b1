/*
 * Chat screen built on AtWebView. onCreate takes the peer id from the last path segment of the
 * loaded url. Once the page finishes loading, a "更多" text button appears, and tapping it toggles a
 * popup anchored under the toolbar. The popup's report entry opens a dialog of five categories.
 * Picking one posts u_id and type to the report endpoint, toasts the response's "data" string or a
 * failure text, and closes the dialog. onDestroy loads about:blank into the web view.
 */
package com.albetix.migrate.activity.profile.chat;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊
 */
public class AtPersonalChat extends AtWebView {
    /**
     * Rebuilt on every showReportDialog call and dismissed by ReportContentClickListener right
     * after the request starts.
     */
    private AlertDialog mReportDialog;
    /**
     * Category label last chosen; it stays null until a row is clicked.
     */
    private String type;
    /**
     * Positions line up with the dialog rows: llnr 0, xjgg 1, sqbl 2, zzmg 3, eych 4.
     */
    private String[] types = {"垃圾内容","虚假广告","色情暴力","政治敏感","恶意仇恨"};
    /**
     * Peer id sent as u_id, derived once in onCreate.
     */
    private String uId;
    /**
     * 更多菜单页。
     */
    private PopupWindow mMorePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call button inherited from AtWebView is not used on this screen.
        ib_select_call.setVisibility(View.GONE);
        // For ".../chat/123.html", start is the index of the last slash, the substring is
        // "123.html", and uId becomes "123". With no slash, start is -1 and the whole url is kept.
        int start = url.lastIndexOf("/");
        uId = url.substring(start+1);
        LogUtil.d("debugChatTest", "uId = " + uId );
        // replace removes every ".html" occurrence, not just a trailing one.
        if (uId.contains(".html")) {
            uId = uId.replace(".html", "");
        }
    }

    @Override
    protected void loadPageFinished() {
        super.loadPageFinished();
        // The text button label is set only after the page has loaded.
        setTextButtonState("更多");
    }

    @Override
    protected void onTextAction() {
        super.onTextAction();
        // The popup is anchored to the toolbar; a null toolbar makes initMorePopWindow return
        // without showing anything.
        initMorePopWindow(toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.loadUrl("about:blank");
    }

    private void initMorePopWindow(View v) {
        if (v == null) {
            return;
        }
        View view = View.inflate(this, R.layout.pop_more_for_chat, null);
        if (mMorePop == null) {
            // The popup is created on the first call only. Being focusable lets it take key
            // events, such as back, while shown.
            mMorePop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        view.findViewById(R.id.more_report_ta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 举报当前聊天内容
                showReportDialog();
                // The popup closes once the report dialog is opened.
                mMorePop.dismiss();
            }
        });
        // A non-null background lets a touch outside the popup dismiss it.
        mMorePop.setBackgroundDrawable(new BitmapDrawable());

        /** 设置动画. */
        mMorePop.setAnimationStyle(R.style.pop_show_anim);
        // Each press of the text button toggles the popup: it hides it if shown, otherwise drops
        // it below the toolbar.
        if (mMorePop.isShowing()) {
            mMorePop.dismiss();
        } else {
            mMorePop.showAsDropDown(v);
        }
    }

    /**
     * 显示举报内容选择对话框
     */
    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_report_content, null);
        // Each row gets its own listener instance, and all of them write the shared type field.
        view.findViewById(R.id.llnr).setOnClickListener(new ReportContentClickListener());
        view.findViewById(R.id.xjgg).setOnClickListener(new ReportContentClickListener());
        view.findViewById(R.id.sqbl).setOnClickListener(new ReportContentClickListener());
        view.findViewById(R.id.zzmg).setOnClickListener(new ReportContentClickListener());
        view.findViewById(R.id.eych).setOnClickListener(new ReportContentClickListener());
        builder.setView(view);
        // Custom centered title: 18 sp text with 20 px padding above and below.
        TextView tv = new TextView(AtPersonalChat.this);
        tv.setText("举报当前内容");
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setPadding(0, 20, 0, 20);
        builder.setCustomTitle(tv);
        mReportDialog = builder.create();
        mReportDialog.show();
    }

    /**
     * 举报内容点击事件监听
     */
    private class ReportContentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // An id outside these five leaves type at its previous value.
            switch (view.getId()) {
                case R.id.llnr:
                    type = types[0];
                    break;
                case R.id.xjgg:
                    type = types[1];
                    break;
                case R.id.sqbl:
                    type = types[2];
                    break;
                case R.id.zzmg:
                    type = types[3];
                    break;
                case R.id.eych:
                    type = types[4];
                    break;
            }
            // A successful response toasts its "data" string. A JSONException is only printed, so
            // the user then sees nothing.
            HttpRequest request = new HttpRequest("https://m.portal.example/personal_chat/report", new JSONObjectCallback() {

                @Override
                public void onSuccess(JSONObject response) {

                    if (response != null) {
                        try {
                            ToastUtil.showMessage(response.getString("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(HttpException exception, JSONObject response) {
                    ToastUtil.showMessage("举报失败");
                }
            });
            // uId goes through UtilWeb.encode while type is sent as is. The dialog closes
            // immediately, without waiting for the response.
            request.addParam("u_id", UtilWeb.encode(uId)).addParam("type",type).start();
            mReportDialog.dismiss();
        }
    }
}
