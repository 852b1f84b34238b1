/*
 * Lets a user compose and submit a question. As the user types, the title field fetches matching
 * existing questions. Tag ids are restored from the last submission or rebuilt from tag names sent
 * in a new intent, and an optional target user comes from the launching intent. Submit checks the
 * title, description and first tag, joins the tag ids with commas and posts them with the user's
 * uid. On success it stores the label string for next time and opens the new question's detail
 * page. Back asks for confirmation when either field holds text.
 */
package com.albetix.migrate.activity.qa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.AutoTextAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.ObjAskWords;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.volley.GsonRequest;
import com.albetix.migrate.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问题
 */

public class AtAsk extends BaseActivity implements AutoTextAdapter.OnWordsClickListener {
    @BindView(R.id.et_question_title)
    AutoCompleteTextView etTile;
    @BindView(R.id.et_question_describe)
    EditText etContent;
    @BindView(R.id.expert_nickname)
    TextView expert_nickname;
    @BindView(R.id.tv_question_tag)
    TextView tv_question_tag;
    private Activity activity;

    /**
     * Three empty slots are filled in onCreate. readLastTags and initTags may replace the array
     * with one of another length, and submission reads labels[0] and joins every slot.
     */
    private String[] labels = new String[3];
    /**
     * Set by handleIntent; the "s" parameter is sent only when both this and userName are
     * non-empty.
     */
    private String userID = "";
    private String userName = "";

    @Override
    public String getActionBarTitle() {
        return getString(R.string.question_actionbar_title_right);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_ask;
    }

    @Override
    protected String showTextInToolbar() {
        return getString(R.string.submit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Slots must hold "" rather than null, since readLastTags writes only slot 0 and the
        // submit check calls isEmpty on labels[0].
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "";
        }
        showAssociate();
        readLastTags();
        handleIntent(getIntent());
    }

    private void showAssociate() {
        etTile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-blank change starts a new lookup request, one per keystroke. The
                // dropdown is rebuilt from whichever answer arrives.
                String words = s.toString().trim();
                if (!TextUtils.isEmpty(words)) {
                    requestNet(words);
                }
            }
        });
        etTile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String nextString = etTile.getText().toString().trim();
                    // Returning true consumes the Next action, so focus stays in the title while
                    // it is shorter than 5 or longer than 55 trimmed characters. Otherwise false
                    // lets the keyboard move focus on to the description.
                    if (TextUtils.isEmpty(nextString) || nextString.length() < 5 || nextString.length() > 55) {
                        ToastUtil.showMessage("标题需要5-55个字");
                        return true;
                    } else {
                        etTile.setNextFocusForwardId(R.id.et_question_describe);
                    }
                }
                return false;
            }
        });
    }


    private void requestNet(final String words) {
        Map<String, String> params = new HashMap<>();
        params.put("words", words);
        // The response is parsed into ObjAskWords. A null parsed response is ignored and network
        // errors are only logged, leaving the old dropdown in place.
        GsonRequest<ObjAskWords> request = new GsonRequest<>(Request.Method.POST, params, "https://m.ask-app.example/Qa_App/GetQustionWords", ObjAskWords.class,
                new Response.Listener<ObjAskWords>() {
                    @Override
                    public void onResponse(ObjAskWords response) {
                        if (response != null) {
                            List<ObjAskWords.DataEntity> list = response.data;
                            LogUtil.d("AtAsk", "response:" + list.size());
                            showWords(words, list);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.d("AtAsk", "error:" + error.getMessage());
            }
        }
        );
        RequestManager.addRequest(request, "words");

    }

    private void showWords(String words, List<ObjAskWords.DataEntity> list) {
        // A fresh adapter is built for each response, holding the query words; the null check
        // covers a response that arrives after unbind has cleared the field.
        AutoTextAdapter adapter = new AutoTextAdapter(this, words, list, this);
        if (etTile != null) {
            etTile.setAdapter(adapter);
            etTile.showDropDown();
        }
    }

    /**
     * 获取定向用户的信息
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            // At creation this extra is read as [userID, userName]; onNewIntent reads the same key
            // as a list of tag names in initTags. Arrays shorter than two leave both fields empty.
            String[] info = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            if (info != null && info.length > 1) {
                userID = info[0] != null ? info[0] : "";
                userName = info[1] != null ? info[1] : "";
                LogUtil.d("debugAtQA", "userID: " + userID + ",userName" + userName);
                // 处理姓名显示内容
                if (!userName.isEmpty()) {
                    // The name is URL-decoded, so "a%20b" shows as "@a b"; if decoding fails, the
                    // label keeps its current visibility.
                    String name = decodeStringByUTF8(userName);
                    if (name != null) {
                        expert_nickname.setVisibility(View.VISIBLE);
                        expert_nickname.setText("@" + name);
                    }
                } else {
                    expert_nickname.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns null only when the UTF-8 charset is unsupported, so callers must check for it.
     */
    private String decodeStringByUTF8(String string) {
        try {
            return URLDecoder.decode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initTags(Intent intent) {
        if (intent == null) return;
        String[] tags = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        if (tags != null && tags.length > 0) {
            if (tv_question_tag == null)
                tv_question_tag = (TextView) findViewById(R.id.tv_question_tag);
            StringBuilder content = new StringBuilder();
            for (String tag : tags) {
                // Names are joined with "、" and the trailing one is cut, so ["A","B"] displays as
                // "A、B".
                content.append(tag).append("、");
            }
            String allTag = content.substring(0, (content.length() - 1));
            tv_question_tag.setText(allTag);
            tv_question_tag.setTextColor(Color.BLACK);

            List<ObjTag> tagList = UtilList.getObjTagList(AgSP.getStringFromSP(context, "key_qa_tag_json", ""));
            // labels is sized to the number of ids converted. With exactly four names, only the
            // first three are converted to ids.
            int converted = tags.length == 4 ? tags.length - 1 : tags.length;
            labels = new String[converted];
            for (int i = 0; i < converted; i++) {
                // Each name is mapped to its id through the tag list cached under
                // "key_qa_tag_json".
                labels[i] = UtilStr.getTagValue(tagList, tags[i]);
            }
        }
    }

    /**
     * 如果已经保存，则初始化保存的数据
     */
    private void readLastTags() {
        StringBuilder content = new StringBuilder();
        // Holds the comma-joined ids saved by the last successful submission. For example, "12,34"
        // splits into {"12","34"}, replacing the three-slot array, while a single "12" goes into
        // slot 0 and the other two slots stay "".
        String labelString = AgSP.getStringFromSP(context, "askSaveTag", "");
        if (!TextUtils.isEmpty(labelString)) {
            if (labelString.contains(",")) {
                labels = labelString.split(",");
            } else {
                labels[0] = labelString;
            }
            if (labels != null && labels.length > 0) {
                List<ObjTag> tagList = UtilList.getObjTagList(AgSP.getStringFromSP(AtAsk.this.context, "key_qa_tag_json", ""));
                for (String tagId : labels) {
                    // Empty slots are skipped so that blank entries add no extra separators.
                    if (TextUtils.isEmpty(tagId)) continue;
                    content.append(UtilStr.getTagName(tagList, tagId)).append("、");
                }
                tv_question_tag.setText(content.substring(0, content.length() - 1));
                tv_question_tag.setTextColor(Color.BLACK);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initTags(intent);
    }

    @Override
    protected void onTextAction() {
        super.onTextAction();
        HnbAgent.onClickEvent("122001");
        // Without this stored flag, the user is sent to login instead of submitting.
        if (AgSP.getBooleanFromSP(context, "ƒ", false)) {
            if (etTile == null || etTile.getText() == null || etTile.getText().toString().isEmpty()) {
                ToastUtil.showMessage(R.string._question_title);
                return;
            }
            // Length is checked on the trimmed title, 5 to 55 characters, but the untrimmed title
            // is what is sent.
            if (etTile.getText().toString().trim().length() < 5 || etTile.getText().toString().trim().length() > 55) {
                ToastUtil.showMessage(R.string._question_title_length);
                return;
            }
            // The description is optional; only more than 500 characters is rejected.
            if (!TextUtils.isEmpty(etContent.getText()) && etContent.getText().toString().length() > 500) {
                ToastUtil.showMessage(R.string._question_describe_length);
                return;
            }
            if (labels[0].isEmpty()) {
                ToastUtil.showMessage(R.string.question_tag_remind);
                return;
            }
            String title = etTile.getText().toString();
            String content = etContent.getText().toString();
            String finalLabel = "";
            // Joins every slot with commas: {"3","7"} gives "3," and then "3,7". Empty slots still
            // contribute their comma, so {"3","",""} gives "3,,".
            for (int i = 0; i < labels.length - 1; i++) {
                finalLabel += labels[i] + ",";
                LogUtil.d("AtAskLabel", "label:" + finalLabel);
            }
            finalLabel += labels[labels.length - 1];
            AgSP.getStringFromSP(context, "key_user_info_json", "");
            String ymUid = UtilStr.getUser().getYm_uid();
            try {
                showLoadingDialog("");
                final String finalLabel1 = finalLabel;
                HttpRequest request = new HttpRequest("https://m.ask-app.example/qa_question/save.html", new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        ToastUtil.showSuccess(R.string.ask_succeed);
                        AgSP.putStringToSP(context, "tagPrefKeyAtTag2", "");
                        // The sent label string is saved so readLastTags preselects the same tags
                        // next time, and the tagPrefKeyAtTag2 entry is cleared.
                        AgSP.putStringToSP(context, "askSaveTag", finalLabel1);
                        String url;
                        try {
                            // The new question's id from data.id builds its detail URL; if the
                            // JSON lacks it, the exception is printed and the screen stays open.
                            String id = json.getJSONObject("data").getString("id");
                            url = "https://m.ask-app.example/qa_question/detail/" + id + ".html";
                            UtilUI.startActivityAndFinish(activity, AtQAComment.class, url, "", "");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject json) {
                        ToastUtil.showMessage(R.string.network_not_ok);
                        // Only the error path dismisses the loading dialog, which lets the user
                        // retry.
                        dismissLoadingDialog();
                    }
                });
                request.addParam("t", title);
                request.addParam("c", content);
                request.addParam("label", finalLabel);
                request.addParam("id", ymUid);
                // The target user's id goes along only when handleIntent found both an id and a
                // name.
                if (!userID.isEmpty() && !userName.isEmpty()) {
                    request.addParam("s", userID);
                }
                request.start();
            } catch (Exception e) {
                LogUtil.d("debug", e.toString());
            }
        } else {
            UtilUI.startAtLogin(activity, "AtAsk");
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tag_container:
                HnbAgent.onClickEvent("122002");
                // The currently displayed tag names are passed to AtTag.
                String tags = tv_question_tag != null ? tv_question_tag.getText().toString().trim() : "";
                UtilUI.startActivity(activity, AtTag.class, tags);
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // The tagPrefKeyAtTag2 entry is cleared on every back press, whether or not the user then
        // confirms leaving.
        AgSP.putStringToSP(context, "tagPrefKeyAtTag2", "");
        // Leaving is immediate only when both title and description are blank after trimming.
        // Otherwise a confirm dialog appears, and cancel keeps the user editing.
        if (etContent.getText().toString().trim().isEmpty() && etTile.getText().toString().trim().isEmpty()) {
            UtilUI.closeActivity(activity);
        } else {
            DialogFactory.showDialogCommon(this, true, 0, 0, "是否确定放弃编辑？", getString(R.string.ok), getString(R.string.cancel), new OnDialogClickListener() {
                @Override
                public void onSureClick(Object obj) {
                    UtilUI.closeActivity(activity);
                }

                @Override
                public void onCancleClick(Object obj) {

                }
            });
        }

    }

    @Override
    public void onWordsClick(String url) {
        LogUtil.d("AtAsk", "clickItem:" + url);
        // The suggestion passes a question id, which is expanded to its detail page URL before
        // logging and opening.
        url = "https://m.ask-app.example/qa_question/detail/" + url + ".html";
        HnbAgent.onClickEvent("122003", "url", url);
        UtilUI.startActivity(activity, AtQAComment.class, url, "", "");

    }
}
