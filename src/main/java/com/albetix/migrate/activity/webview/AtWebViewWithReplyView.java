/*
 * Puts a reply panel, an input box with a send button, under a web page and posts the typed text
 * to a server. Subclasses fill the post array through setPostParams. Its first element picks the
 * endpoint and the later elements become request fields. loadJS can be run first so the page
 * script fills in missing values. Sending needs a stored login flag and non-empty input. A
 * response with state 0 clears the box and reloads the page. initListener uses the views that
 * getCusBottomView assigns, so the panel must be built first.
 */
package com.albetix.migrate.activity.webview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *带回复输入栏的网页页面
 */
public abstract class AtWebViewWithReplyView extends AtWebViewWithBottomView {
    public EditText mEtAnswer; // 输入框
    public TextView mTvSend; // 发送按钮
    private View mPanelView;
    public String mUserID;

    /**
     * Inflates the panel with no parent and keeps its input and send views in fields. setTextHint
     * is called only after mEtAnswer is assigned, so a subclass can set the hint there.
     */
    public View getCusBottomView() {
        mPanelView = View.inflate(context, R.layout.reply_comment_panel, null);

        mEtAnswer = (EditText) mPanelView.findViewById(R.id.et_answer);
        mTvSend = (TextView) mPanelView.findViewById(R.id.tv_send);
        setTextHint();
        return mPanelView;
    }

    protected void initData() {
        super.initData();
        mUserID = UtilStr.getUser().getYm_uid();
    }

    protected final void initListener() {
        super.initListener();
        LogUtil.d("AtThemeComment", "initListener: themeID: " + webView.themeID);

        mEtAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is handled, so one touch logs at most one click event and one
                // login prompt, not one per move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String clickParamId = setClickParamId();
                    // An empty id, which is what the default setClickParamId returns, means no
                    // statistics event is sent.
                    if (!"".equals(clickParamId)) {
                        HnbAgent.onClickEvent(clickParamId);
                    }

                    // If the flag is missing or false (the default is false), the login screen
                    // opens instead.
                    if (!AgSP.getBooleanFromSP(context,
                            "\u0192", false)) {
                        UtilUI.startAtLogin(activity, "AtActivityFinish");
                    }
                }
                // Returning false lets the EditText still take focus and show the keyboard.
                return false;
            }
        });

        mTvSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!AgSP.getBooleanFromSP(context,
                        "\u0192", false)) {
                    UtilUI.startAtLogin(activity, "AtActivityFinish");

                } else {
                    // Empty input only shows a hint toast and nothing is sent.
                    if (mEtAnswer == null || mEtAnswer.getText() == null || mEtAnswer.getText().toString().isEmpty()) {
                        ToastUtil.showMessage(R.string._question_describe);
                    } else {
                        final String[] urls = setPostParams();
                        // Arrays with three or fewer elements send nothing, since element 3 is
                        // read as the value the script fills in.
                        if (urls != null && urls.length > 3) {
                            String jsParams = urls[3];
                            // An empty element 3 means the page script has not filled it yet.
                            // loadJS runs, and after 500 ms the array is fetched again and sent. A
                            // null element 3 takes the direct path.
                            if (jsParams != null && jsParams.isEmpty()) {
                                loadJS();

                                // 等待js执行后重新获取参数再提交
                                mTvSend.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String[] postParams = setPostParams();
                                        if (postParams.length > 0) {
                                            replyComment(postParams[0], postParams);
                                        }
                                        mTvSend.removeCallbacks(this);
                                    }
                                }, 500);
                            } else {
                                if (urls.length > 0) {
                                    replyComment(urls[0], urls);
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds one request whose callback handles the reply, then fills fields by matching the exact
     * URL. A URL that matches no case is sent with no extra fields.
     */
    protected void replyComment(String url, String[] params) {
        HttpRequest request = new HttpRequest(url,
                new JSONObjectCallback() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // If "state" is missing or not a number, getInt throws, and the catch
                            // only prints the trace, so no toast appears.
                            int state =jsonObject.getInt("state");
                            // On success the subclass's string id is shown, the keyboard closes,
                            // the box is cleared and the page reloads so the new reply is visible.
                            // Any other state shows the server's "data" text.
                            if (state == 0){
                                ToastUtil.showSuccess(setOnSuccessHint());
                                UtilUI.hideKeyboard(activity);
                                mEtAnswer.setText("");
                                webView.reload();
                            } else {
                                ToastUtil.showMessage(jsonObject.getString("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(HttpException exception, JSONObject errorMsg) {
                        // Every network error shows the same notice, and errorMsg is not read.
                        ToastUtil.showNotice(getString(R.string.network_not_ok));
                    }
                });

        // A switch on a null String throws NullPointerException, so url must be non-null.
        switch (url) {
            // Comment case. Elements 1 to 3 are encoded ids and element 4 is the raw text, so at
            // least 5 elements are needed. For example {url,"9","12","3","hi"} sends id=9,
            // theme_id=12, comment_id=3, content=hi.
            case "https://m.service.example/comment/saveSafe":
                /**
                 * 评论
                 */
                request.addParam("id", UtilWeb.encode(params[1]));
                request.addParam("theme_id", UtilWeb.encode(params[2]));
                request.addParam("comment_id", UtilWeb.encode(params[3]));
                request.addParam("content", params[4]);
                break;
            // Answer case. Raw content comes from element 1 and encoded ids from elements 2 to 4,
            // so 5 elements are needed.
            case "https://m.service.example/qa_answer/save.html":
                /** 回答 */
                request.addParam("content", params[1]);//内容
                request.addParam("question_id", UtilWeb.encode(params[2]));
                request.addParam("answer_id", UtilWeb.encode(params[3]));
                request.addParam("id", UtilWeb.encode(params[4]));
                break;
            // Question case. It reads elements 1 to 6, so at least 7 are needed, and only t and c
            // are sent unencoded.
            case "https://m.service.example/qa_question/save.html":
                /**
                 * 提问
                 */
                request.addParam("t", params[1]);
                request.addParam("c", params[2]);
                request.addParam("label", UtilWeb.encode(params[3]));
                request.addParam("id", UtilWeb.encode(params[4]));
                request.addParam("s", UtilWeb.encode(params[5]));
                request.addParam("subject_id", UtilWeb.encode(params[6]));
                break;

        }
        // The request starts only after all fields are added, then focus goes back to the web
        // view.
        request.start();
        webView.requestFocus();
    }



    /**
     * 加载js
     */
    protected abstract void loadJS();

    /**
     * 网络请求post数据
     */
    protected abstract String[] setPostParams();

    protected abstract void setTextHint();

    /**
     * 网络请求成功后hint
     */
    protected abstract int setOnSuccessHint();

    /**
     * The default empty string turns off the click statistics in the touch handler.
     */
    protected String setClickParamId() {
        return "";
    }
}
