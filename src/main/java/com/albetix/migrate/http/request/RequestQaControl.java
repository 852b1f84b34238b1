/*
 * Requests question lists for the Q&A screens and parses the JSON reply into ordered sets of
 * questions. requestQaData adds the paging parameters and, when asked, a labels parameter taken
 * from the callback itself, then starts the request. The same QaDataCallback later parses the
 * response in onParser. As a side effect, parsing stores the server's total question count in
 * shared preferences under question_number.
 */
package com.albetix.migrate.http.request;

import android.text.TextUtils;

import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.qa.Qa;
import com.albetix.migrate.model.theme.UserInfo;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilStr;

import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Q&A 中调用接口业务逻辑类
 * 
 */
public class RequestQaControl {

    /**
     * These two values are the only labelType values that add a labels parameter; any other
     * non-empty value sends just start and num.
     */
    public static String ByName = "byname";
    public static String ById = "byid";

    /**
     * Q&A tag关键字不同,请求接口返回数据不同,故添加此方法
     * 
     * @param url
     * @param labelType : byname 代表 通过标签名称查询 byid 代表通过标签id查询
     * @param start : 起始标签位置
     * @param num : 请求数据条数
     * @param callback
     */
    public void requestQaData(String url, String labelType, int start, int num, QaDataCallback callback) {
        HttpRequest request = new HttpRequest(url, callback);
        request.addParam("start", String.valueOf(start));
        request.addParam("num", String.valueOf(num));
        // The callback is consulted only when labelType is non-empty, and a null label list from
        // it sends no labels at all. ByName joins the names with UtilStr.getConnectString; ById
        // first converts the names to ids through UtilStr.getIdByTagName.
        if (!TextUtils.isEmpty(labelType)) {
            if (callback.getTagLabels() != null) {
                if (labelType.equals(ByName)) {
                    request.addParam("labels", UtilStr.getConnectString(callback.getTagLabels()));
                } else if (labelType.equals(ById)) {
                    request.addParam("labels", UtilStr.getIdByTagName(BasicApplication.getContext(),
                            callback.getTagLabels()));
                }
            }
        }
        request.start();
    }

    /**
     * Q&A 中首页等具体tag页数据请求的回调
     * 
     */
    public abstract class QaDataCallback extends Callback<LinkedHashSet<Qa.Question>> {

        public abstract List<String> getTagLabels();

        @Override
        public LinkedHashSet<Qa.Question> onParser(String content) throws Exception {
            // Stays null for empty content, a non-zero state or malformed JSON. A state of 0 with
            // no question list gives an empty set, so callers can tell a failed reply from an
            // empty page.
            LinkedHashSet<Qa.Question> question = null;
            if (!TextUtils.isEmpty(content)) {
                JSONObject topObj;
                try {
                    topObj = new JSONObject(content);
                    // optInt returns 0 when state is absent, so a reply without state is treated
                    // as success; that branch then expects a data object.
                    if (topObj.optInt("state") == 0) {
                        JSONObject dataObj = topObj.optJSONObject("data");
                        int totleNum = dataObj.optInt("totleNum");
                        AgSP.putIntToSP(BasicApplication.getContext(), "question_number", totleNum);
                        JSONArray questionListInfo = dataObj.optJSONArray("questionList");
                        if (questionListInfo != null && questionListInfo.length() > 0) {
                            // LinkedHashSet keeps the server's order and drops any question equal
                            // to one already added, as decided by Qa.Question's equals and
                            // hashCode.
                            question = new LinkedHashSet<Qa.Question>();
                            for (int i = 0; i < questionListInfo.length(); i++) {
                                JSONObject questionObj = questionListInfo.optJSONObject(i);
                                JSONObject answerInfoObj = questionObj.optJSONObject("answerInfo");
                                Qa.AnswerInfo answerInfo = null;
                                // answerInfo is optional, and without it AnswerInfo stays null;
                                // the optString calls below return an empty string for each
                                // missing field.
                                if (answerInfoObj != null) {
                                    String name = answerInfoObj.optString("name");
                                    String uid2 = answerInfoObj.optString("uid");
                                    answerInfo = new Qa.AnswerInfo(name, uid2);
                                }
                                String collect = questionObj.optString("collect");
                                String description = questionObj.optString("description");

                                LogUtil.d("description", "description:" + description);
                                String questionTitle = questionObj.optString("title");
                                String questionImageurl = questionObj.optString("imageurl");
                                String ishot = questionObj.optString("ishot");
                                String labels = questionObj.optString("labels");
                                String questionId = questionObj.optString("questionid");
                                String questionTime = questionObj.optString("time");
                                String type = questionObj.optString("type");
                                // Unlike answerInfo, userInfo and its levelInfo are read without a
                                // check, so each question is expected to carry both.
                                JSONObject userinfo = questionObj.optJSONObject("userInfo");
                                JSONObject levelObj = userinfo.optJSONObject("levelInfo");
                                String levelValue = levelObj.optString("level");
                                String levelIconUrl = levelObj.optString("level_icon");
                                String userName = userinfo.optString("name");
                                String head_url = userinfo.optString("head_url");
                                String uid = userinfo.optString("uid");
                                String certified = userinfo.optString("certified");
                                String certifiedType = userinfo.optString("certified_type");
                                UserInfo info = new UserInfo(head_url, uid, userName, certified, certifiedType,
                                        levelValue, levelIconUrl);
                                String view_num = questionObj.optString("view_num");
                                Qa.Question questObj = new Qa.Question(answerInfo, collect, questionTitle, description,
                                        questionImageurl, ishot, labels, questionId, questionTime, type, info, view_num);
                                question.add(questObj);
                            }
                        } else {
                            question = new LinkedHashSet<Qa.Question>();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return question;
        }
    }

}
