/*
 * Drives a search screen built on a web-view activity. Typed text sends a suggestion request, and
 * a submitted query or a picked suggestion is URL-encoded, appended to BASE_URL and loaded in the
 * web view. onNewIntent picks the mode and base URL and restores a saved history list, which
 * onDestroy writes back as JSON. One drop-down popup shows either the history (type 0) or the
 * suggestions (type 1), and its item callbacks come back through onItemClickListener with a
 * position code. Focus moves between the search field and a helper view to decide when the popup
 * and keyboard show, and isInput stops text set by code from firing a suggestion request.
 */
package com.albetix.migrate.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.qa.AtQAComment;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.adapter.AdRecord;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.dialog.HistoryPopWindow;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.search.QaSeach;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.volley.JSONParser;
import com.albetix.migrate.webview.HnbWebView;

import java.util.ArrayList;
import java.util.List;

public class BaseSearch extends AtWebView implements OnRecyclerItemListener,View.OnTouchListener {

    /**
     * Held per instance. onNewIntent sets it from the mode name; until
     * then it is empty.
     */
    protected String BASE_URL = "";

    /**
     * Adapter taken from the popup when it is refreshed in place; clearing the history notifies it
     * so the list redraws.
     */
    protected AdRecord adHistory;
    /**
     * History with the newest entry first, capped at five entries by dealHistoryRecord.
     */
    protected ArrayList<String> histories = new ArrayList<>();
    /**
     * Suggestions from the latest successful request; each success replaces the whole list.
     */
    protected ArrayList<String> associateList = new ArrayList<>();
    private ImageButton ib_back;
    /**
     * Also serves as the mode switch: compared with "AtQaSearch" and "AtSearch" to choose the
     * hint, an extra request parameter and whether history is saved.
     */
    protected String TAG = "AtSearch";
    public HistoryPopWindow pop;

    /**
     * Stays true until showOrHidePop first shows the popup; while it is true, onWindowFocusChanged
     * opens the history.
     */
    public boolean isFirstIn = true;
    /**
     * When false, text changes make no suggestion request; the delete key or the clear button sets
     * it true again.
     */
    protected boolean isInput = true;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        // Falls back to this activity so the keyboard and popup helpers always have one to work
        // with.
        if (activity == null){
            activity = this;
        }
        // Starts with the search field focused and the helper view unfocused.
        dealViewFoucus(true,false);
        initEventListener();
    }

    private void initEventListener(){
        if (webView != null)
            webView.setOnTouchListener(this);
        if (et_search != null) {
            if (TAG.equalsIgnoreCase("AtQaSearch")){
                et_search.requestFocus();
                // 8888 is used when no count is stored; the hint shows the count times 2.5
                // rounded, e.g. 8888 * 2.5 + 0.5 = 22220.5, cast to 22220.
                int questionNumber = AgSP.getIntFromSP(context, "question_number", 8888);
                et_search.setHint(String.format(getString(R.string.et_search_default_content), (int)((questionNumber * 2.5) + 0.5)));
            }
            parentPanel.setOnTouchListener(this);
            // A tap toggles the popup: it closes it if it is showing, otherwise it shows the
            // history if the field has focus.
            et_search.setOnClickListener(view -> {
                if (pop != null && pop.isShowing()){
                    showOrHidePop(false,0);
                }else if (et_search.isFocused()){
                    showOrHidePop(true,0);
                }
            });
            et_search.setOnEditorActionListener((v, actionId, event) -> {
                boolean result = false;
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:     //搜索键
                        HnbAgent.onClickEvent("118002");
                        showOrHidePop(false,0);
                        // The web view is created lazily, on the first search.
                        if (webView == null){
                            initWebView();
                        }
                        String search_content = et_search.getText().toString().trim();
                        // An empty or blank query loads nothing, but the action still counts as
                        // handled.
                        if (!search_content.isEmpty()) {
                            try {
                                url = BASE_URL + UtilWeb.encode(search_content);
                                dealHistoryRecord(search_content);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (webView != null){
                                webView.loadUrl(url);
                            }
                            showLoading();
                            // Moving focus to the helper view fires the field's focus listener,
                            // which hides the keyboard.
                            dealViewFoucus(false,true);
                        }
                        result = true;
                        break;
                    default:
                        break;
                }
                return result;
            });

            // Losing focus hides the keyboard; gaining it brings the history back.
            et_search.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus){
                    UtilUI.hideKeyboard(activity);
                    et_search.clearFocus();
                }else {
                    showOrHidePop(true,0);
                }
            });

            et_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Pressing delete turns suggestions back on after a picked suggestion was
                    // placed in the field.
                    if (keyCode == android.view.KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        isInput = true;
                    }
                    // Returning false lets the field still process the key itself.
                    return false;
                }
            });

            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int arg1, int arg2,int arg3) {
                    LogUtil.d(TAG, "words:" + s);
                    iv_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    // Only typed, non-empty text makes a request; the popup switches to
                    // suggestions once a non-empty result comes back.
                    if (s.length() > 0 && isInput) {
                        if (UtilWeb.isOnline(getApplicationContext())) {
                            HttpRequest request = new HttpRequest(AppConfig.RELATIVE_WORDS_URL, new Callback<HttpResult<List<String>>>() {
                                @Override
                                public void onSuccess(HttpResult<List<String>> result) {
                                    // A null or empty result keeps the previous suggestions and
                                    // the popup as they were.
                                    if (result != null && result.getData() != null && result.getData().size() > 0){
                                        associateList.clear();
                                        associateList.addAll(result.getData());
                                        showOrHidePop(true,1);
                                    }
                                }

                                @Override
                                public void onError(HttpException e, HttpResult<List<String>> result) {
                                    ToastUtil.showMessage(R.string.net_error_remind);
                                }
                            });
                            if (TAG.equalsIgnoreCase("AtQaSearch")){
                                request.addParam("searchRange","qa");
                            }
                            request.addParam("words",String.valueOf(s));
                            request.start();
                        }else {
                            ToastUtil.showMessage(R.string.net_error_remind);
                        }
                    }else {
                        if (histories != null && histories.size() > 0){
                            showOrHidePop(true,0);
                        }else {
                            showOrHidePop(false,0);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to ACTION_DOWN on the panel or the web view, and returns false so the touch
        // still reaches the view for scrolling and clicks.
        int id = v.getId();
        if ((id == R.id.parentPanel || id == R.id.web_view)
                && event.getAction() == MotionEvent.ACTION_DOWN) {
            UtilUI.hideKeyboard2(activity);
            if (pop != null && pop.isShowing() && !isFinishing()){
                pop.dismiss();
                dealViewFoucus(false,true);
            }
        }
        return false;
    }
    /**
     * Does nothing unless both views exist; webState true parks focus on the helper view so the
     * field no longer holds it.
     */
    public void dealViewFoucus(boolean etState, boolean webState){
        if (et_search != null && unuseView != null){
            if (etState){
                et_search.requestFocus();
            }else {
                et_search.clearFocus();
            }

            if (webState){
                unuseView.requestFocus();
            }else {
                unuseView.clearFocus();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // extra[0] becomes the page URL and extra[1] the mode; a mode that matches neither name
        // still replaces TAG but leaves BASE_URL unchanged.
        String[] extra = null;
        if (intent != null) {
            extra = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            if (extra != null && extra.length > 0){
                url = extra[0];
                if (extra.length > 1 && !TextUtils.isEmpty(extra[1])){
                    TAG = extra[1];
                    if (extra[1].equalsIgnoreCase("AtSearch")){
                        BASE_URL = "https://m.migrate-site.example/search?words=";
                    }else if (extra[1].equalsIgnoreCase("AtQaSearch")){
                        BASE_URL = "https://m.migrate-site.example/search/qa?words=";
                    }
                }
            }
        }
        // History is stored as a JSON array string, and an empty string means there is none.
        String searchHistory = "";
        if (TAG.equalsIgnoreCase("AtQaSearch")){
            searchHistory = AgSP.getStringFromSP(context, "search_history", "");
        }else {
            searchHistory = AgSP.getStringFromSP(context, "search_history", "");
        }
        if (!searchHistory.isEmpty()){
            // If parsing returns null, the current list is left as it is.
            List<String> list = (ArrayList<String>) JSONParser.toObject(searchHistory,new TypeToken<ArrayList<String>>(){}.getType());
            if (list != null){
                histories.clear();
                histories.addAll(list);
            }
        }
    }

    /**
     * Creates the web view only once and makes it the container's only child; later calls just
     * reapply the settings and listeners.
     */
    protected void initWebView(){
        if (webView == null){
            webView = new HnbWebView(activity);
            webView.setId(R.id.web_view);
            webView.setProgressBar(progressBar);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            web_container.removeAllViews();
            web_container.addView(webView, layoutParams);
        }

        // 设置自适应屏幕PC网页
        int screenWidth = (int) (AppConfig.screenWidth / AppConfig.screenDensity);
        if (screenWidth > 460 && screenWidth < 500){
            webView.setInitialScale(80);
        }
        initWebViewSettings();
        if (webView != null){
            webView.setOnTouchListener(this);
        }
        // Hides the loading image when progress reaches 100, which may happen before
        // loadPageFinished runs.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // 页面加载完成,隐藏加载框
                if (progress == 100){
                    if (gif_loading != null && gif_loading.getVisibility() == View.VISIBLE){
                        gif_loading.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Type 0 shows the history and type 1 the suggestions; any other type, or an empty list,
     * leaves the popup unchanged.
     */
    public void showHistoryPop(int type){
        List<String> listRecords = null;
        switch (type) {
            case 0://站内搜索历史记录
                listRecords = histories;
                break;
            case 1://相关搜索记录
                listRecords = associateList;
                break;
        }

        if (listRecords != null && listRecords.size() > 0) {
            // A popup that is already showing is refilled in place; only the history view gets the
            // clear-history footer, which reports position 3.
            if (pop != null && pop.isShowing()) {
                adHistory = pop.getAdHistory();
                if (adHistory == null){
                    return;
                }
                adHistory.removeAllFooterView();
                if (type == 0){
                    View footView = View.inflate(BasicApplication.getContext(),R.layout.item_clean_history, null);
                    footView.setOnClickListener(view -> onItemClickListener("",3));
                    adHistory.addFooterView(footView);
                }
                pop.setDataList(listRecords);
                pop.setHistoryType(type);
                adHistory.setNewData(listRecords);
            } else {
                // Otherwise a new popup is created and dropped below anchorView, provided the
                // activity is not finishing.
                pop = new HistoryPopWindow(activity, type, web_container,
                        listRecords, this);
                if (!pop.isShowing() && !isFinishing()) {
                    pop.showAsDropDown(anchorView,0,0);
                }
            }
        }
    }
    /**
     * Hiding sets pop to null so the next show builds a fresh popup; the type is ignored when
     * hiding.
     */
    private void showOrHidePop(boolean isShow,int type) {
        if (isShow) {
            showHistoryPop(type);
            isFirstIn = false;
        } else {
            if (pop != null && pop.isShowing() && !isFinishing()) {
                pop.dismiss();
                pop = null;
            }
        }
    }

    /**
     * Moves content to the front and keeps at most five entries, e.g. [a,b,c] with "b" gives
     * [b,a,c], and [a,b,c,d,e] with "f" drops e to give [f,a,b,c,d].
     */
    public void dealHistoryRecord(String content) {
        if (histories != null) {
            if (histories.size() > 0) {
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).equals(content)){
                        histories.remove(i);
                    }
                }
            }
            if (histories.size() >= 5){
                histories.remove(histories.size() - 1);
            }
            histories.add(0, content);
        }
    }

    /**
     * Position codes from the popup and list: 0 opens a question's detail page, 2 searches the
     * given term, 3 clears the history, 4 removes one entry, 6 closes the popup; other codes do
     * nothing.
     */
    @Override
    public void onItemClickListener(Object data, int position) {
        switch (position) {
            case 0:
                if (data != null) {
                    QaSeach.Question question = (QaSeach.Question) data;
                    String qaCommentUrl = "https://m.migrate-site.example/qa_question/detail/" + question.getQuestionid() + ".html";
                    // Passes the detail URL, the question id and an empty string to the comment
                    // screen.
                    UtilUI.startActivity(activity, AtQAComment.class, new String[]{qaCommentUrl, question.getQuestionid(), ""});
                }
                break;
            case 2:
                if (webView == null){
                    initWebView();
                }
                // Cleared before setText so the text change does not request suggestions for the
                // picked term.
                isInput = false;
                UtilUI.hideKeyboard(activity);
                try {
                    showLoading();
                    webView.loadUrl(BASE_URL + UtilWeb.encode((String) data));
                    dealHistoryRecord((String) data);
                    if (et_search != null){
                        et_search.setText((String) data);
                        // Puts the cursor after the inserted term.
                        et_search.setSelection(((String) data).length());
                        showOrHidePop(false, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showOrHidePop(false, 0);
                break;
            case 3:
                histories.clear();
                if (adHistory != null){
                    adHistory.notifyDataSetChanged();
                }
                showOrHidePop(false, 0);
                break;
            case 4:
                if (data != null) {
                    histories.remove(data);
                    if (adHistory != null){
                        adHistory.notifyItemRemoved((int) data);
                    }
                }
                break;
            case 6:
                showOrHidePop(false, 0);
                break;
        }
    }

    @Override
    protected void loadPageFinished(){
        super.loadPageFinished();
        LogUtil.d(TAG, "loadPageFinished");
        // Once the web view has back history, the popup is closed and the back button is shown
        // with a zero left margin; on the first page the button is hidden and all four margins are
        // px.
        if (webView.canGoBack()){
            if (pop != null && pop.isShowing()){
                pop.dismiss();
            }
        }
        if (webView.canGoBack()) {
            setEtLayoutParams(true, 0, px, px, px);
        } else {
            setEtLayoutParams(false, px, px, px, px);
        }
        if (gif_loading != null && gif_loading.getVisibility() == View.VISIBLE){
            gif_loading.setVisibility(View.INVISIBLE);
        }
    }
    public void showLoading(){
        if (gif_loading != null){
            gif_loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the field's layout params each time; flag only controls whether the back button is
     * visible.
     */
    private void setEtLayoutParams(boolean flag, int left, int top,int right, int bottom) {
        if (ib_back != null){
            ib_back.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = left;
        linearParams.rightMargin = right;
        linearParams.topMargin = top;
        linearParams.bottomMargin = bottom;
        if (et_search != null) {
            et_search.setLayoutParams(linearParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirstIn){
           showOrHidePop(true,0);
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (TAG.equalsIgnoreCase("AtQaSearch")){
            AgSP.putStringToSP(context, "search_history", histories.size() > 0 ? JSONParser.toString(histories) : "");
        }else if (TAG.equalsIgnoreCase("AtSearch")){
            AgSP.putStringToSP(context, "search_history", histories.size() > 0 ? JSONParser.toString(histories) : "");
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete,R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Hides the keyboard and waits 100 ms before closing when the field has focus.
                if (et_search != null && et_search.isFocused()) {
                    UtilUI.hideKeyboard2(activity);
                    SystemClock.sleep(100);
                }
                UtilUI.closeActivity(this);
                break;
            case R.id.iv_delete:
                // Clearing the field turns suggestions back on, and the text watcher then shows
                // the history.
                if (et_search != null && !et_search.getText().toString().isEmpty()){
                    et_search.setText("");
                    isInput = true;
                }
                break;
            case R.id.ib_back:
                showOrHidePop(false,0);
                // Back steps through the web history first and closes the screen only when there
                // is nothing to go back to.
                if (webView != null && webView.canGoBack()){
                    webView.goBack();
                }else {
                    UtilUI.closeActivity(this);
                }
                break;
        }
    }
}
