/*
 * Static helpers for an Android app that turn server JSON into strings, arrays and stored
 * preferences, split colon-separated jump links that begin with the "ios" marker, build or extend
 * URL query strings, and style text for views with spans, icons, badges, shortened names and money
 * amounts. Many JSON readers accept either a bare array or an object whose "state" is 0 and whose
 * "data" holds the payload. When parsing fails they fall back to "", null or false instead of
 * throwing. Shared state lives in AgSP preferences. setPrefUserInfo and the two getUserInfo
 * requests write the user keys that getUserAssessState, getUserIsAssess, getUserID, setUserInfo
 * and getUserIMState read back, so those readers only see data after a login reply has been
 * stored.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.NovateInstanceUnite;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.http.request.RequestAllTagJson;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.ObjAD;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.image.ObjImage;
import com.albetix.migrate.model.newhome.UserInfoBean;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.view.HnbImageSpan;
import com.albetix.migrate.wyim.DemoCache;
import com.tamic.novate.callback.RxStringCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilStr {

    private static final String ENCODE_UTF8 = "UTF-8";

    //分享 URL 头配置 （ios、tel等）
    private static final String URL_REDIRECT_HEAD = "ios";
    private static final String URL_REDIRECT_TEL = "tel";

    /**
     * Overwritten with the parsed bean on each successful getUser call; no shown method reads it
     * back.
     */
    private static UserInfoBean userInfoBean;

    /**
     * Parses responseString as a JSON object and returns the string under the given key, e.g.
     * {"a":"x"} with key "a" gives "x". A missing key or malformed JSON is caught and gives "".
     */
    public static String getValueFromWXJson(String responseString, String nation) {
        String isValue = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            isValue = jsonObject.getString(nation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isValue;
    }

    /**
     * Finds the "id" of the first entry whose "name" equals nationName. nationName must be
     * non-null, because a null argument throws NullPointerException, which the JSONException
     * handler does not catch.
     */
    public static String getNationIDFromJson(String json , String nationName) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        try {
            JSONArray jsonArray = null;
            JSONObject jsonObject = null;

            // getJsonType looks only at the first character. Input starting with anything other
            // than '{' or '[' matches no case, leaves jsonArray null and ends in "".
            switch (getJsonType(json)){
                case JsonType.JSON_TYPE_ARRAY:
                    jsonArray = new JSONArray(json);
                    break;
                case JsonType.JSON_TYPE_OBJECT:
                    jsonObject = new JSONObject(json);

                    // getInt throws when "state" is missing; the catch below then turns that into
                    // "". Any nonzero state also leaves jsonArray null.
                    int jsonState = jsonObject.getInt("state");
                    if (jsonState == 0 ){
                        jsonArray = jsonObject.getJSONArray("data");
                    }

                    break;
            }


            if (jsonArray != null && jsonArray.length() > 0) {

                int i ;
                for (i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    // getString throws on an entry that has no "name", which aborts the whole
                    // search rather than skipping that entry.
                    if(nationName.equals(jsonObject.getString("name"))){
                        return jsonObject.getString("id");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reverse of getNationIDFromJson with the same two accepted shapes. It returns the "name" of
     * the first entry whose "id" equals nationID, or "" when nothing matches or parsing fails.
     */
    public  static String getNationNameFromJson(String json , String nationID) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        try {
            JSONArray jsonArray = null;
            JSONObject jsonObject = null;


            switch (getJsonType(json)){
                case JsonType.JSON_TYPE_ARRAY:
                    jsonArray = new JSONArray(json);
                    break;
                case JsonType.JSON_TYPE_OBJECT:
                    jsonObject = new JSONObject(json);


                    int jsonState = jsonObject.getInt("state");
                    if (jsonState == 0 ){
                        jsonArray = jsonObject.getJSONArray("data");

                    }

                    break;
            }


            if (jsonArray != null && jsonArray.length() > 0) {

                int i ;
                for (i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    if(nationID.equals(jsonObject.getString("id"))){
                        return jsonObject.getString("name");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    //启动页广告
    public static ObjAD getSplashUrl(String json) {
        // Needs both "img" and "url". An empty "img" gives null, and a missing "url" throws inside
        // the try, so it also gives null.
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String imgUrl = jsonObject.getString("img");
            if (!TextUtils.isEmpty(imgUrl))
                return new ObjAD(imgUrl, jsonObject.getString("url"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 复制字符串数组
     *
     * @param src
     * @return
     */
    public static String[] copyArray(String[] src) {

        if (src == null) {
            return null;
        }

        // Shallow copy: the new array holds the same String references, so it can be reordered or
        // refilled without touching src.
        String[] desc = new String[src.length];
        for (int i = 0; i < src.length; i++)
            desc[i] = src[i];

        return desc;
    }

    /**
     * 根据TagName获取TagValue
     *
     * @param tagList
     * @param tagName
     * @return
     */
    public static String getTagValue(List<ObjTag> tagList, String tagName) {
        // Linear scan that returns the value of the first tag whose name matches, so with
        // duplicate names only the earliest counts. tagName must be non-null.
        if (tagList == null)
            return "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagName.equals(tagList.get(i).getTagName()))
                return tagList.get(i).getTagValue();
        }
        return "";
    }

    /**
     * 根据TagValue获取TagName
     *
     * @param tagList
     * @param tagValue
     * @return
     */
    public static String getTagName(List<ObjTag> tagList, String tagValue) {
        // Mirror of getTagValue: the first tag whose value equals tagValue wins, and "" means no
        // match or a null list.
        if (tagList == null) {
            return "";
        }

        for (int i = 0; i < tagList.size(); i++) {
            if (tagValue.equals(tagList.get(i).getTagValue())) {
                return tagList.get(i).getTagName();
            }
        }
        return "";
    }

    /**
     * Collects every entry's "name" in array order from either accepted JSON shape. An empty or
     * null json gives null, not an empty array.
     */
    public static String[] getNationArray(String json) {
        List<String> mList = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return null;

        try {
            JSONArray jsonArray = null;
            JSONObject jsonObject = null;

            switch (getJsonType(json)) {
                case JsonType.JSON_TYPE_ARRAY:
                    jsonArray = new JSONArray(json);
                    break;
                case JsonType.JSON_TYPE_OBJECT:
                    jsonObject = new JSONObject(json);
                    int jsonState = jsonObject.getInt("state");
                    if (jsonState == 0) {
                        jsonArray = jsonObject.getJSONArray("data");
                    }
                    break;
            }

            if (jsonArray != null && jsonArray.length() > 0) {

                int i;
                for (i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    mList.add(jsonObject.getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Names gathered before a JSONException are kept, so a bad entry partway through yields
        // the names read up to it.
        return UtilList.listToArray(mList);
    }

    /**
     * 验证密码
     *
     * @return
     */
    public static boolean isPasswordLegal(String password) {
        // Empty input returns false without a toast. The toast is shown only when the length check
        // fails.
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        // The limits are inclusive: 6 and 16 characters pass, 5 and 17 fail.
        int len = password.length();
        if (len < 6 || len > 16) {
            ToastUtil.showNotice(R.string.text_find_psw_psw_not_ok);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks length only, inclusive 5 to 20, and does not look at the characters themselves.
     */
    public static boolean isPhoneNumber(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }

        //检测合法性 - 由于海外用户，此处判断值较大
        return mobile.length() >= 5 && mobile.length() <= 20;
    }

    /**
     * 支付json处理
     *
     * @return
     */
    public static String getPayInfoFromJson(String json, String key) {
        // Same lookup as getUserInfoFromJson, which runs twice here: once for the debug log and
        // once for the return value.
        LogUtil.d("debug", "" + key + ": " + getUserInfoFromJson(json, key));
        return getUserInfoFromJson(json, key);
    }

    /**
     * 从登录示例返回的json中获取用户信息
     *
     * @param json
     * @param key
     * @return
     */
    public static String getUserInfoFromJson(String json, String key) {
        // Reads one field from the "data" object of a reply whose "state" is 0, e.g.
        // {"state":0,"data":{"name":"x"}} with key "name" gives "x". A nonzero state, a missing
        // key or bad JSON gives "".
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return "";
        }

        String value = "";

        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(json);
            int jsonState = jsonObject.getInt("state");
            if (jsonState == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");

                value = dataObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Rewrites one field inside the stored user JSON and saves the whole object back. With nothing
     * stored, the parse fails and nothing is written. Nothing is written either unless the stored
     * state is 0.
     */
    public static void setUserInfo(String field,String value){
        String json = AgSP.getStringFromSP(BasicApplication.getContext(), "key_user_info_json", "");

        if(json != null && field != null){
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(json);
                int jsonState = jsonObject.getInt("state");
                if (jsonState == 0) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");

                    // org.json's put with a null value removes the key instead of storing null.
                    dataObject.put(field,value);

                    AgSP.putStringToSP(BasicApplication.getContext(), "key_user_info_json", jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 从登录示例返回的json中获取用户phone
     *
     * @param json
     * @param key
     * @return
     */
    public static String getUserNumberFromJson(String json, String key) {
        // Like getUserInfoFromJson, but when the requested value is empty or "0" it returns the
        // "email" field instead. For example, data {"phone":"0","email":"e"} with key "phone"
        // gives "e".
        if (json == null || key == null) {
            return "";
        }

        String value = "";
        String email;
        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(json);
            int jsonState = jsonObject.getInt("state");
            if (jsonState == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");

                value = dataObject.getString(key);

                // getString throws when "email" is absent, so a fallback without an email ends in
                // the catch and returns whatever value held at that point.
                if (value.isEmpty() || value.equals("0")) {
                    email = dataObject.getString("email");
                    value = email;
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * 从登录示例返回的json中获取用户信息并保存到本地
     *
     * @param json
     * @return
     */
    public static boolean setPrefUserInfo(Context context, String json) {
        // The two arrays are parallel: tagServerKey[i] from the reply is stored under
        // tagPrefKey[i]. They must keep the same length and order. Some preference keys start with
        // a space, and every reader and clearPrefUserInfo must use that exact spelling.
        String[] tagServerKey = new String[]{"name", "certified", "certified_type", "motto", "indroduction", "hobby", "im_nation", "head_url", "im_state_cn", "im_nation_cn", "is_assess","special_type","sex"};
        // getUserAssessState reads back the entries paired with "im_state_cn" and "is_assess".
        String[] tagPrefKey = new String[]{"name", "key_user_certified", "key_user_certified_type", "motto", " key_user_introduction", " key_user_hobby", " key_user_nation", "key_user_header", "tagPrefKeyImStateCN", "tagPrefKeyImNationCN", "tagPrefKeyIsAssess","userIdentityType","userSex"};

        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(json);
            int jsonState = jsonObject.getInt("state");
            if (jsonState == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");

                // The IM login runs before any preference is written. It needs both
                // "netease_im_id" and "netease_im_token", and a missing token throws into the
                // catch.
                if(dataObject.has("netease_im_id")){//对于没有登录过im的用户，网易id为空
                    DemoCache.login(dataObject.getString("netease_im_id"),dataObject.getString("netease_im_token"));
                }

                int len = tagServerKey.length;

                // getString throws on the first missing server key. The keys already written stay
                // in preferences, and the method returns false with the rest unsaved.
                for (int i = 0; i < len; i++) {
                    AgSP.putStringToSP(context, tagPrefKey[i], dataObject.getString(tagServerKey[i]));
                }

                //人才推广
                if("talent".equals(dataObject.getString("special_type"))){
                    // These two keys are written only for the "talent" special type and are never
                    // cleared here for other types.
                    AgSP.putStringToSP("key_talent_image", dataObject.getString("talent_promotion_image"));
                    AgSP.putStringToSP("key_talent_image_defalut", dataObject.getString("talent_promotion_image_default"));
                }
                //保存等级信息
                JSONObject levelObject = dataObject.getJSONObject("levelInfo");
                /** 是否为版主*/
                JSONArray mModerator = null;
                if (dataObject.has("moderator")) {
                    mModerator = dataObject.getJSONArray("moderator");
                }
                // "levelInfo" and its "level" are required. "moderator" is optional, and it counts
                // as moderator only when it is present and non-empty.
                String userLv = levelObject.getString("level");
                AgSP.putStringToSP(context, "key_user_level", userLv);
                AgSP.putBooleanToSP("key_user_moderator", mModerator != null && mModerator.length() > 0);

                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取移民状态 0无评估结果 1想移民且已评估 2想移民未评估 5已移民
     *
     */
    public static int getUserAssessState() {

        // Maps the two stored strings to a code. A "1" flag together with the first Chinese label
        // gives 1, any other flag with that label gives 2, the second label gives 5, and anything
        // else, including empty preferences, gives 0. getAssessStateFlag turns 1, 2 and 5 into
        // letters.
        String assessState = AgSP.getStringFromSP("tagPrefKeyIsAssess", "");
        String assessStateCN = AgSP.getStringFromSP("tagPrefKeyImStateCN", "");
        int state;

        if ("想移民".equals(assessStateCN)) {
            if ("1".equals(assessState)) {
                state = 1;
            } else {
                state = 2;
            }
        } else if ("已移民".equals(assessStateCN)) {
            state = 5;
        } else {
            state = 0;
        }
        return state;
    }




    public static void clearPrefUserInfo(Context context) {
        // Blanks 9 of the keys written by setPrefUserInfo. The certification, header, sex, level
        // and moderator entries keep their old values.
        String[] tagPrefKey = new String[]{"name",  "motto", " key_user_introduction", " key_user_hobby", " key_user_nation", "tagPrefKeyImStateCN", "tagPrefKeyImNationCN", "tagPrefKeyIsAssess","userIdentityType"};

        for (int i = 0; i < tagPrefKey.length; i++) {
            AgSP.putStringToSP(context, tagPrefKey[i], "");
        }
        // The IM cache is cleared after the preferences, so a logout resets both stores together.
        DemoCache.clear();
    }

    /**
     * The context argument is not used; the label comes from NationTipsControl's cache.
     */
    public static String getImStatusCHN(Context context){
        return NationTipsControl.getYimingStateNameFromCache();
    }

    /**
     * Only the exact string "1" counts as assessed. The default "0" covers a key that was never
     * written.
     */
    public static boolean getUserIsAssess(){
        String assess = AgSP.getStringFromSP("tagPrefKeyIsAssess", "0");
        if ("1".equals(assess))
            return true;
        return false;
    }

    /**
     * 从url中获取对应参数，如phone param type  book_type   url param id
     *
     * @param url
     * @param name
     * @return value
     */
    public static String getUrlParameter(String url, String name) {

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            return null;
        }

        // Uri.getQueryParameter decodes the value and returns null when the name is absent,
        // matching the null returned for empty inputs.
        return Uri.parse(url).getQueryParameter(name);
    }

    /**
     * 从url中获取指定参数
     *
     * @param url
     * @param name
     * @return
     */
    public static String getUrlParamsByName(String url, String name) {

        // A URL without "?" is split from its start. A parameter matches when its name equals
        // the given name, and the first such parameter is returned.
        String[] params = url.substring(url.indexOf("?") + 1).split("&");

        // No decoding is done, and the prefix test needs "name=" at the start of a piece. For
        // "x?ab=1&b=2" with name "b", "ab=1" is skipped and "2" is returned.
        for (String param : params) {
            if (param.startsWith(name + "="))
                return param.substring(name.length() + 1);
        }
        return "";
    }

    /**
     * Always appends, even when the name is already present, so a second call with the same name
     * adds a duplicate pair. Values are not URL-encoded.
     */
    public static String updateUrlParams(String url, String name, String param) {

        if(TextUtils.isEmpty(url))
            return url;

        if(url.contains("?")){

            url += "&"+name+"="+param;
        }else{
            url+="?"+name+"="+param;
        }
        return url;

    }

    /**
     *
     * @param cookies 从中取出 HNBSESSIONID
     * @return
     */
    public static String getSessionIDString(List<String> cookies){
        // Splits every cookie string on ';' and then on '=' into one map, and returns the trimmed
        // HNBSESSIONID value or "".
        String str_sessionID = "";

        if(cookies != null && cookies.size() > 0){
            Map<String,String> cookieMap = new HashMap<String, String>();
            for (int i =0;i<cookies.size();i++){
                // For example, "HNBSESSIONID=abc; Path=/" gives the pairs HNBSESSIONID→abc and
                // Path→/.
                String[] cokies = cookies.get(i).split(";");
                for(int j = 0;j<cokies.length;j++){
                    String[] mapValue = cokies[j].split("=");
                    // Only the text between the first and second '=' is kept, so "k=a=b" stores
                    // "a". A later cookie with the same name overwrites an earlier one.
                    cookieMap.put(mapValue[0].trim(),mapValue.length>1?mapValue[1].trim():"");
                }
            }

            // The loop scans the key set for one exact key. Its result equals a direct lookup of
            // "HNBSESSIONID".
            for(Object key:cookieMap.keySet()){
                if (key.equals("HNBSESSIONID")){
                    str_sessionID = cookieMap.get(key).trim();
                    break;
                }
            }
        }

        return str_sessionID;
    }

    /**
     * 针对问答部分的follow
     * @param url
     * @return
     */
    public static String[] getUrlForQa(String url) {

        //思路：
        //  ios 特殊标记（三个或者以上的冒号分隔）
        //  例“ios:follow:/trade/space_trade_index.html:分享“

        String hhouse_link = "";
        String title = "";
        String sub_title = "";

        // The url must be non-null, and only urls longer than four characters that start with the
        // three-character head are parsed. Others return three empty strings.
        if (url.length() > 4 && url.substring(0, 3).equals(URL_REDIRECT_HEAD)) {

            // "ios:follow:/trade/a.html:Share" splits into 4 parts: the site host is prefixed to
            // "/trade/a.html" and "Share" becomes the title. A title containing ':' is cut at its
            // first colon, and the third element stays "".
            String[] tempStr = url.split(":");
            if (tempStr.length > 3) {
                hhouse_link = "https://m.migrate-app.example" + tempStr[2];

                title = tempStr[3];
            }
        }

        return new String[]{hhouse_link, title, sub_title};
    }

    public static String getBusinessJumpUrl(String url){

        String jumpUrl = "";

        String [] shareData = url.split(":");
        if(shareData.length > 3){
            jumpUrl = shareData[2]+":"+shareData[3];
        }

        return jumpUrl;
    }

    /**
     * 针对推广链接解析project_id
     * @param url
     * @return
     */
    public static String getProjectIdByUrl(String url){
        // Takes the fourth colon-separated part. "a:b:c:project_id=42" gives "42". A fourth part
        // without "project_id=" is returned whole, and fewer than four parts gives "".
        String projectId = "";

        String [] urlParams = url.split(":");
        if(urlParams.length > 3){
            projectId = urlParams[3];
            if(projectId.contains("project_id=")){
                String[] pair = projectId.split("=");
                projectId = pair.length > 1 ? pair[1] : "";
            }
        }

        return projectId;
    }

    public static String[] getThemeArrayFromUrl(String url) {
        // When the url does not match the pattern, all three slots stay null rather than "", so
        // callers must check element 0 before use.
        String[] tempStr = new String[3]; //目标url、主体、分离标示

        if (url.length() > 4 && url.substring(0, 3).equals(URL_REDIRECT_HEAD)) {

            String[] urlStr = url.split(":");
            if (urlStr.length > 3) {
                tempStr[0] = "https://m.migrate-app.example" + urlStr[2];
                tempStr[1] = urlStr[3];
                tempStr[2] = "1";
            }
        }

        return tempStr;
    }

    /**
     * 判定跳转链接，是否带有楼层参数，有的话，不额外追加，无就添加
     * @param url
     * @param splitSrc
     * @return
     */
    public static String[] getFloorUrlFromUrl(String url,String splitSrc) {
        // Same layout as getThemeArrayFromUrl, but the third slot is "" when the path part already
        // carries "floor=" and splitSrc otherwise, so callers can append splitSrc without adding a
        // second floor parameter.
        String[] tempStr = new String[3]; //目标url、主体、分离标示

        if (url.length() > 4 && url.substring(0, 3).equals(URL_REDIRECT_HEAD)) {

            String[] urlStr = url.split(":");
            if (urlStr.length > 3) {
                tempStr[0] = "https://m.migrate-app.example" + urlStr[2];
                tempStr[1] = urlStr[3];

                if(urlStr[2]==null)
                    tempStr[2] = splitSrc;
                else {
                    if(urlStr[2].contains("floor=")){
                        tempStr[2] = "";
                    }else
                        tempStr[2] = splitSrc;
                }
                LogUtil.d("debugFloor","url: "+tempStr[1]);
            }
        }

        return tempStr;
    }

    /**
     * 视频相关的附加参数获取
     * @param url
     * @return
     */
    public static String[] getParamsForVideo(String url){

        // Returns null for empty input, a link with too few parts, or a head-prefixed link with
        // five or fewer parts.
        String[] params = null,tempStr;

        if(url == null||url.isEmpty())
            return params;

        // substring(0,3) requires at least three characters; a shorter non-empty url throws
        // StringIndexOutOfBoundsException.
        if(url.substring(0,3).equals(URL_REDIRECT_HEAD)){

            tempStr = url.split(":");

            if(tempStr.length > 4) {
                params = new String[]{tempStr[2]+":"+tempStr[3], tempStr [4]};
            }
        }else {
            tempStr = url.split(":");
            if(tempStr.length>2){
                params = new String[]{tempStr[0]+":"+tempStr[1],tempStr[2]};

                LogUtil.d("JumpHelper","url : "+params[0]+" , title ； "+params[1]);

            }
        }
        return params;
    }

    /**
     * Double MD5: it hashes json plus the first native string, appends the second native value to
     * that hex digest, and hashes again. Both hashes use md5 below, so the result is 32 lowercase
     * hex characters.
     */
    public static String getEncryptAppKey(String json){

        return md5(md5(json+ HelloJni.stringFromJNI())+HelloJni.mathFromJNI());
    }

    /**
     * Empty or whitespace-only input returns "" without hashing.
     */
    public static final String md5(final String s) {
        if(s == null || s.trim().equals("")) {
            return "";
        }else {
            final String MD5 = "MD5";
            try {
// Create MD5 Hash
                MessageDigest digest = java.security.MessageDigest
                        .getInstance(MD5);
                // getBytes() uses the platform default charset, so non-ASCII input hashes to
                // whatever bytes that charset produces.
                digest.update(s.getBytes());
                byte messageDigest[] = digest.digest();

// Create Hex String
                StringBuilder hexString = new StringBuilder();
                int mLen = messageDigest.length;
                for (int i = 0; i < mLen; i++) {
                    // The mask makes negative bytes positive, and the zero padding keeps two
                    // digits per byte: 0x0A becomes "a" and then "0a".
                    String h = Integer.toHexString(0xFF & messageDigest[i]);
                    while (h.length() < 2)
                        h = "0" + h;
                    hexString.append(h);
                }
                return hexString.toString();

            } catch (NoSuchAlgorithmException e) {
            }
        }
        return "";
    }
    
    public static String getDefaultFolder() {
        return AppConfig.DEFAULT_FOLDER;
    }

    /**
     * 获取版本信息
     * @param json
     * @return
     */
    public static String[] getVersionCode(String json){

        // Returns version, versionName, url and description in that order. It returns null for
        // empty json, a nonzero state or any missing field.
        String[] versionInfo = null;

        if(!TextUtils.isEmpty(json)){

            try {
                JSONObject jsonObject = new JSONObject(json);
                int jsonState = jsonObject.getInt("state");
                if (jsonState == 0){
                    JSONObject dataObject = jsonObject.getJSONObject("data");

                    versionInfo =  new String[]{
                            dataObject.getString("version"),
                            dataObject.getString("versionName"),
                            dataObject.getString("url"),
                            dataObject.getString("description")};
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return versionInfo;
    }

    /**
     * 判断列表内容 是否有效
     * @param resultList
     * @return
     */
    public static boolean isListValid(List resultList){
        return resultList != null && resultList.size() > 0;
    }

    /**
     * 根据用户的标签id转化成名称（最多取前三个），标签数据取自sp文件中的缓存
     * @param context
     * @param id_array
     * @return
     */
    public static String[] getTagNameById(Context context, String[] id_array){

        int arrayLength = 3;
        // At most the first 3 ids are converted, so ["3","7","9","12"] yields 3 names. A null
        // id_array throws.
        int id_length = id_array.length > arrayLength? arrayLength :id_array.length ;

        String[] tag_name_array = new String[id_length];

        // The tag list is rebuilt from the cached "key_qa_tag_json" preference on every call.
        List<ObjTag> tagLists = UtilList.getObjTagList(AgSP.getStringFromSP(context,"key_qa_tag_json",""));

        for(int i=0;i<tag_name_array.length;++i){
            String id = id_array[i];
            // An id with no matching cached tag gives "" in its slot, and the array keeps its
            // length.
            tag_name_array[i] = getTagName(tagLists,id);
        }

        return tag_name_array;
    }

    /**
     * 根据用户选择的标签名称转化成id，后台接收的是id
     * @param context
     * @param tag_name_list
     * @return
     */
    public static String getIdByTagName(Context context, List<String> tag_name_list){
        // Joins the ids for the names with commas, e.g. names A and B with ids 1 and 2 give "1,2".
        // An unknown name contributes "", giving "1,", and a null or empty list gives "".
        String ret = "";
        if(tag_name_list != null){
            List<ObjTag> tagLists = UtilList.getObjTagList(AgSP.getStringFromSP(context,"key_qa_tag_json",""));

            StringBuffer idBufferArray = new StringBuffer();

            for(int i=0;i<tag_name_list.size();++i){

                String id = getTagValue(tagLists,tag_name_list.get(i));

                // The comma is left off only after the last element, so no trailing separator
                // appears.
                if(i == tag_name_list.size()-1){
                    idBufferArray.append(id);
                }else {
                    idBufferArray.append(id+",");
                }
            }

            ret = idBufferArray.toString();
        }

        return ret;
    }


    /**
     * 将list连成string，逗号分隔
     * @param stringList
     * @return
     */
    public static String getConnectString(List<String> stringList){
        // ["a","b"] gives "a,b", and a null or empty list gives "". A null element appears as the
        // text "null".
        StringBuffer stringBuffer = new StringBuffer();

        if(stringList != null){
            for(int i=0;i<stringList.size();++i){
                String name = stringList.get(i);

                if(i == stringList.size()-1){
                    stringBuffer.append(name);
                }else {
                    stringBuffer.append(name+",");
                }
            }
        }

        return stringBuffer.toString();
    }

    //拆分string成String 数组
    public static String[] spliteString(String strSplite){
        if(strSplite == null || strSplite.isEmpty())
            return null;

        // String.split drops trailing empty pieces: "a,,b," gives ["a","","b"].
        return strSplite.split(",");
    }

    // 设置同一个textview中的字符串不一样的颜色
    public static SpannableString setTextDiffColor(String string, int start, int end, int color) {

        // An empty input or an empty range returns the text without any span.
        if (TextUtils.isEmpty(string) || start == end) {
            return new SpannableString(string);
        }
        SpannableString spannableString = new SpannableString(string);
        // EXCLUSIVE_INCLUSIVE means text later inserted at end also takes the color, but text
        // inserted at start does not. start and end must lie within the string.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * 原生页面拼接部分颜色特殊显示
     * @param text
     * @param less
     * @return
     */
    public static SpannableStringBuilder getSpliceString(Context context,String text,String less){

        // Builds "less: text" and colors the label together with its colon. A null or empty label
        // gives null.
        if(less == null || less.isEmpty())
            return null;

        String content = less+": "+ text;
        // content begins with less, so index is 0. With less "Tip" the span covers 0..4, which
        // colors "Tip:".
        int index = content.indexOf(less);

        SpannableStringBuilder stringBuffer = new SpannableStringBuilder(content);

        // getColor(int) reads the color resource through the context's resources and ignores any
        // theme.
        stringBuffer.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tab_text_pressed_color)),index,index+less.length()+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return stringBuffer;
    }

    /**
     * 图标拼接到文字之前，此处不采用代码拼接，使用空格来占位
     * @param second
     * @return
     */
    public static SpannableString getIconWithTextString(String second,int icon){
        // The image span replaces characters 0 and 1 of the three leading spaces, and the third
        // space stays as the gap before the text.
        String first = "   ";
        String all = first+second;

        SpannableString ss = new SpannableString(all);
        int imageSize = 2;
        HnbImageSpan mAnimSpan = new HnbImageSpan(BasicApplication.getContext(), icon);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from joining the icon span.
        ss.setSpan(mAnimSpan, 0, imageSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Six placeholder spaces hold two icons. The first icon covers 0..2, index 2 is a gap, the
     * second covers 3..5, and index 5 is the gap before the text.
     */
    public static SpannableString getIconWithTextString2(String second,int icon,int icon2){
        String first = "      ";
        String all = first+second;

        SpannableString ss = new SpannableString(all);

        int imageSize = 2;

        HnbImageSpan mAnimSpan = new HnbImageSpan(BasicApplication.getContext(), icon);
        HnbImageSpan mAnimSpan2 = new HnbImageSpan(BasicApplication.getContext(),icon2);

        ss.setSpan(mAnimSpan, 0, imageSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(mAnimSpan2, imageSize+1, imageSize+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * 设置用户的加v点亮图标
     * @param viewName
     * @param userName
     * @param V
     * @param VType
     * @param size
     */
    public static void setUserCertificateIcon(TextView viewName, String userName, String V, String VType, int size) {

        // The last argument is passed on as setUserNameWithIcon's side argument: 0 puts the icon
        // on the left and 1 on the right. Any other value sets the text without an icon.
        LogUtil.d("Certificate", "username:" + userName + ", Certificate:" + V + " , Certificate_type:" + VType);

        if (!TextUtils.isEmpty(VType)) {

            // Clearing happens only when the right slot is filled. It removes all four compound
            // drawables before one of the branches below sets text or an icon.
            if (viewName.getCompoundDrawables()[2] != null)
                viewName.setCompoundDrawables(null, null, null, null);

            // toLowerCase makes the type match case-insensitive. "authority" and unknown types
            // fall through to plain text.
            switch (VType.toLowerCase()) {
                case "specialist":    //特许顾问
                    setUserNameWithIcon(viewName, userName, R.mipmap.icon_expert_logo_small, size);
                    break;
                // An ordinary user gets the icon only when V is non-empty.
                case "other":         //普通用户
                    if (TextUtils.isEmpty(V)) {
                        viewName.setText(userName);
                        return;
                    }
                    setUserNameWithIcon(viewName, userName, R.mipmap.icon_guest_logo_small, size);
                    break;
                case "authority":     //官方
                default:
                    viewName.setText(userName);
                    break;
            }
        } else {
            viewName.setText(userName);
        }
    }

    /**
     * 用户等级和标识，返回显示的标识个数
     *
     * @param mActivity
     * @param lblUserLevelDegree 用户等级
     * @param tagTextView        身份标签
     * @param lblModerator       版主标识
     */
    public static int setUserIdentityLogo(Activity mActivity, TextView lblUserLevelDegree, TextView tagTextView, TextView lblModerator, boolean isModerator, String userLv, String tagName, String userType) {

        // Returns the number of badges shown. A missing view, a missing activity or an empty
        // userType gives 0 without touching any view. A null lblModerator is allowed and just
        // skips the moderator badge.
        if (lblUserLevelDegree == null || tagTextView == null || mActivity == null || TextUtils.isEmpty(userType))
            return 0;

        int clubLogNo = 0;
        // An empty level shows as "Lv1", so "" and "1" look the same.
        String levelText = "Lv" + (!TextUtils.isEmpty(userLv) ? userLv : "1");
        // Only the exact string "0" selects the Lv0 color. Null, empty and other values use the
        // normal color.
        int levelColor = !"0".equals(userLv) ? R.color.degreeBg : R.color.degreeBgLv0;


        // An unknown userType matches no case and leaves the count at 0, though the moderator
        // check below can still raise it to 1.
        switch (userType.toLowerCase()) {
            case "authority":
                clubLogNo = 1;
                // For official and expert users the level view is hidden but its text is still
                // set, so it shows the right level if another caller makes it visible.
                lblUserLevelDegree.setVisibility(View.GONE);
                tagTextView.setVisibility(View.VISIBLE);
                //标签
                FontsUtils.setTextNormal(tagTextView, "官方", R.color.bkg_default_blue);
                //用户等级
                FontsUtils.setText(lblUserLevelDegree, levelText, levelColor);
                break;
            case "specialist":
                clubLogNo = 1;
                lblUserLevelDegree.setVisibility(View.GONE);
                tagTextView.setVisibility(View.VISIBLE);
                FontsUtils.setTextNormal(tagTextView, "专家", R.color.hnb_special_bg);
                //用户等级
                FontsUtils.setText(lblUserLevelDegree, levelText, levelColor);
                break;
            // Worked count: type "other" with a non-empty tagName and isModerator true gives 1,
            // then 2, then 3.
            case "other":
                /**普通用户，可以有标签和等级*/
                clubLogNo = 1;
                //标签
                if (!TextUtils.isEmpty(tagName)) {
                    ++clubLogNo;
                    tagTextView.setVisibility(View.VISIBLE);
                    FontsUtils.setTextNormal(tagTextView, "达人", R.color.hnb_daren_bg);
                } else {
                    tagTextView.setVisibility(View.GONE);
                }
                //用户等级
                lblUserLevelDegree.setVisibility(TextUtils.isEmpty(userLv) ? View.GONE : View.VISIBLE);
                FontsUtils.setText(lblUserLevelDegree, levelText, levelColor);
                break;
        }
        /**版主*/
        if (lblModerator != null) {
            // The moderator badge adds one to the count for any user type.
            if (isModerator) {
                ++clubLogNo;
                lblModerator.setVisibility(View.VISIBLE);
                FontsUtils.setTextNormal(lblModerator, "版主", R.color.eva_counts);
            } else {
                lblModerator.setVisibility(View.GONE);
            }
        }
        return clubLogNo;
    }

    /**
     * 显示用户名与图标
     * side 0左 1 右
     */
    public static void setUserNameWithIcon(TextView viewName, String userName, int iconRes, int side) {
        // getDrawable(int) uses the application context, so theme attributes of the calling
        // activity are not applied.
        Drawable drawable = BasicApplication.getContext().getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, (int) viewName.getTextSize(), (int) viewName.getTextSize());//宽高取文字大小

        viewName.setText(userName);
        // Only sides 0 and 1 attach the drawable. An occupied slot is cleared first, along with
        // the other three slots.
        if (side == 0) {
            if (viewName.getCompoundDrawables()[0] != null)
                viewName.setCompoundDrawables(null, null, null, null);
            viewName.setCompoundDrawables(drawable, null, null, null);
        } else if (side == 1) {
            if (viewName.getCompoundDrawables()[2] != null)
                viewName.setCompoundDrawables(null, null, null, null);
            viewName.setCompoundDrawables(null, null, drawable, null);
        }
    }

    //去掉字符串中的 空格、回车、换行符、制表符
    public static String replaceAllBlankSpace(String str) {

        if (null != str) {

            // \s covers spaces, tabs, carriage returns and line feeds. "a b\tc\n" becomes "abc".
            // Empty matches replace nothing, so other characters stay in order.
            Pattern p = Pattern.compile("\\s*");
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } else {

            return "";
        }
    }

    /**
     * 0 json object
     * 1 json array
     * 2 not json
     *
     */

    @Retention(RetentionPolicy.RUNTIME)
    public @interface JsonType {

        /**
         * Plain int constants returned by getJsonType and used as the switch labels in the JSON
         * readers.
         */
        int JSON_TYPE_OBJECT = 0;
        int JSON_TYPE_ARRAY = 1;
        int JSON_TYPE_ERROR = 2;

    }

    /**
     * Classifies by the first character only, without validating the rest. "{..." gives object,
     * "[..." gives array, and a leading space or any other character gives error.
     */
    public static int getJsonType(String json) {
        if (TextUtils.isEmpty(json))
            return JsonType.JSON_TYPE_ERROR;

        // Safe after the emptiness check, which guarantees at least one character.
        String check = json.substring(0, 1);

        check = String.valueOf(check.toCharArray()[0]);

        if (check.equals("{"))
            return JsonType.JSON_TYPE_OBJECT;

        if (check.equals("["))
            return JsonType.JSON_TYPE_ARRAY;

        return JsonType.JSON_TYPE_ERROR;

    }
    /**
     * 获取用户标识
     *
     * @return
     */
    public static String getUserID() {
        // getUser reparses the stored JSON on each of up to three calls. "" is returned when no
        // user or no uid is available.
        return getUser() != null && getUser().getYm_uid() != null ? getUser().getYm_uid() : "";
    }

    /**
     * Reads "im_state" from the saved user reply, so it returns "" before setPrefUserInfo's caller
     * has stored "key_user_info_json" or when that reply's state is not 0.
     */
    public static String getUserIMState() {
        return UtilStr.getUserInfoFromJson(AgSP.getStringFromSP(BasicApplication.getContext(),"key_user_info_json",""),"im_state");
    }

    public static void getAllTagJson() {

        // Five endpoints are fetched together. Their order is the order RequestAllTagJson
        // receives.
        String[] urlList = new String[]{"https://api.app.example/ym/app/home/getFlashScreen"
                , "https://m.app.example/config/symbolByConfigName?configName=onlineParams,appIndexConsultation"
                , "https://m.app.example/national/cndAndNationinfo"
                , "https://m.app.example/qa_question/tag"
                , "https://www.app.example/user_login/verifyUserInfo"};

        // The instance is sized by the count of addresses before getAllJson starts the requests.
        RequestAllTagJson requestAllTagJson = RequestAllTagJson.getInstance(urlList.length);
        requestAllTagJson.getAllJson(urlList);

    }

    /**
     * 处理用户名 依据布局、及长度来  统一处理,在setText之前调用
     * style:四种布局，问答有三种，我的有一种
     */
    public static void setUserName(TextView viewUserName, int style, String userName) {

        // Counts with FontsUtils.countChinese. Each style has its own limit on that count, and
        // style 0 never shortens. A style outside 0 to 3 leaves the text unchanged.
        int chNumber = FontsUtils.countChinese(userName);
        switch (style) {
            case 0:

                viewUserName.setText(userName);
                break;
            // Style 1 starts shortening only above 8 counted characters and then keeps 7. The
            // string then has at least 9 characters, so substring(0,7) cannot overflow.
            case 1:
                if (chNumber > 8) {
                    viewUserName.setText(userName.substring(0, 7) + "...");
                } else
                    viewUserName.setText(userName);
                break;
            case 2:
                if (chNumber > 6) {
                    viewUserName.setText(userName.substring(0, 6) + "...");
                } else
                    viewUserName.setText(userName);
                break;
            // Style 3 checks two limits. Over 5 counted characters keeps 5. Otherwise any string
            // longer than 7 keeps 6, e.g. "abcdefgh" becomes "abcdef...".
            case 3:
                if (chNumber > 5) {
                    viewUserName.setText(userName.substring(0, 5) + "...");
                } else {
                    if (userName.length() > 7)
                        viewUserName.setText(userName.substring(0, 6) + "...");
                    else
                        viewUserName.setText(userName);
                }
                break;
        }
    }


    //插入图片功能，使用img标签
    public static String getLocalHtmlWithImg(String content, List<ObjImage> pickUpList) {
        // A null list returns content as is, without the surrounding paragraph tags.
        if (pickUpList == null)
            return content;

        StringBuffer contentWithImgResult = new StringBuffer();
        contentWithImgResult.append("<p>");
        contentWithImgResult.append(content);

        for (int i = 0; i < pickUpList.size(); i++) {

            contentWithImgResult.append(getImgSize(pickUpList.get(i).getLocalPath()));
        }

        contentWithImgResult.append("</p>");

        // Clears the caller's list after use, so the same picks are not inserted twice. Callers
        // keep no copy of them.
        pickUpList.clear();

        return contentWithImgResult.toString();
    }

    /**
     * Returns an img tag sized to fit the screen width, or "" for an empty path.
     */
    public static String getImgSize(String imgPath) {
        StringBuffer imgInfo = new StringBuffer();

        if (TextUtils.isEmpty(imgPath)) {
            return imgInfo.toString();
        }

        // inJustDecodeBounds reads only the header sizes into options and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        DecimalFormat df = new DecimalFormat("0.00");

        // The ratio is rounded to two decimals through formatting. A 3000x2000 image gives 1.50.
        float divide = Float.parseFloat(df.format((float) bitmapWidth / bitmapHeight));

        int divideWidth = bitmapWidth;
        int divideHeight = bitmapHeight;

        int screenWidth = AppConfig.screenWidth;
        // Each pass shrinks the width to 48 % and recomputes the height. For 3000x2000 on a
        // 1080-wide screen: 1440x960, then 691x460, which fits.
        while (divideWidth > screenWidth) {
            // The compound assignment casts back to int, so 1440*0.48 = 691.2 is stored as 691.
            divideWidth *= 0.48;
            divideHeight = (int) (divideWidth / divide);
        }

        imgInfo.append("<p class='img'>")
                .append("<img src=")
                .append("\"").append(imgPath).append("\" ")
                .append("height=").append("\"").append(divideHeight).append("\"").append(" ")
                .append("width=").append("\"").append(divideWidth).append("\"")
                .append("/>")
                .append("</p>");

        return imgInfo.toString();
    }

    /**
     * Turns a server color string into a color int, with a default resource for empty input.
     * Color.parseColor throws IllegalArgumentException for text it cannot read.
     */
    public static int parseColor(String inputStr) {

        //确保有默认的颜色
        if (TextUtils.isEmpty(inputStr))
            return BasicApplication.getContext().getResources().getColor(R.color.lbl_name);

        //有颜色，但是需要处理一下
        if (inputStr.contains("#")) {
            // The '#' is moved to the front. "#ff0000" splits into "" and "ff0000" and stays
            // "#ff0000", while "80#ff0000" becomes "#80ff0000", with the leading part in front.
            String[] tempColor = inputStr.split("#");
            if (tempColor.length > 1)
                inputStr = "#" + tempColor[0] + tempColor[1];
            return Color.parseColor(inputStr);
        } else
            return Color.parseColor("#" + inputStr);
    }

    /**
     * "/a/b/photo.jpg" gives "photo". The name must contain a '.' after its last '/', otherwise
     * substring gets a bad range and throws.
     */
    public static String getImageName(String fileName) {
        return TextUtils.isEmpty(fileName) ? "" : (fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf(".")));
    }

    /**
     * 整数部分大于9999时换算成以w(万)为单位，保留一位小数
     */
    public static String getFormatMoney(String mancost) {
        // Only strings longer than 4 characters are converted; shorter ones are returned
        // unchanged.
        if (mancost.length() > 4) {
            if (mancost.contains(".")) {
                // With a decimal point only the integer part counts. "12345.67" uses 12345, so
                // "123.456" stays as it is because its integer part has only 3 digits.
                String str = mancost.split("\\.")[0];
                if (str.length() > 4) {
                    //近似阀值， >10000
                    double result = Double.parseDouble(str) / 10000;
                    // "#.0" keeps one decimal: 12345 / 10000 = 1.2345 gives "1.2", and then
                    // "1.2w".
                    DecimalFormat df = new DecimalFormat("#.0");
                    String temp = df.format(result);
                    // A fraction containing '0' is dropped: 150000 gives "15.0", then "15", then
                    // "15w".
                    mancost = temp.substring(temp.lastIndexOf("."), temp.length()).contains("0") ? temp.substring(0, temp.lastIndexOf(".")) : temp;
                    mancost = mancost + "w";
                }

            } else {
                //近似阀值， >10000
                double result = Double.parseDouble(mancost) / 10000;
                // Same scaling for whole numbers, e.g. "123456" gives 12.3456, then "12.3", then
                // "12.3w". Parsing throws NumberFormatException for non-numeric text.
                DecimalFormat df = new DecimalFormat("#.0");
                String temp = df.format(result);
                mancost = temp.substring(temp.lastIndexOf("."), temp.length()).contains("0") ? temp.substring(0, temp.lastIndexOf(".")) : temp;
                mancost = mancost + "w";
            }
        }

        return mancost;
    }

    /*
     *判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // Digits only: signs, decimal points and spaces fail, so "-1" and "1.5" return false. A
        // null argument throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 单引号转双引号、去除标签间空白、换行符转为<br>
     *
     * @param inputStr
     * @return
     */
    public static String filterBlanketAndEnter(String inputStr) {

        if (TextUtils.isEmpty(inputStr)) {
            return "";
        }
        // Single quotes become double quotes. A single token padded by whitespace between tags is
        // trimmed, e.g. "<a> x </a>" becomes "<a>x</a>". Line breaks become <br>.
        return inputStr.replace("\'", "\"")
                .replaceAll(">\\s+([^\\s<]*)\\s+<", ">$1<")
                .replaceAll("(\r\n|\r|\n|\n\r)", "<br>");
    }

    //验证手机号码，仅用于中国
    public static final String REGEX_MOBILE = "^[1][23456789][0-9]{9}$";

    public static boolean isMobile(String inputString) {
        // Eleven digits: a 1, then a digit from 2 to 9, then nine more.
        return Pattern.matches(REGEX_MOBILE, inputString);
    }

    /**
     * 验证手机号码
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Also eleven digits, with stricter second and third digits: the 15 prefix excludes 154
        // and the 17 prefix allows only 170 to 178, so "17912345678" fails.
        String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(16[0-9])|(19[0-9])|(17[0-8])|(14[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static String splitDateTime(String str) {

        // Returns the text before the first space, e.g. "A B" gives "A". Input without a space
        // comes back whole, and empty input gives null.
        if (TextUtils.isEmpty(str))
            return null;

        if (str.contains(" ")) {
            return str.split(" ")[0];
        } else {
            return str;
        }
    }

    /**
     * 验证邮箱
     *
     * @param str
     * @return
     */
    public static boolean isEmail(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }

        // Word characters with single '-', '+' or '.' separators, one '@', and at least one dot in
        // the domain part. The whole string must match.
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(str);

        return m.matches();
    }


    public static String getValueFromJson(String key) {

        // Reads one top-level field of the cached "assess_result" JSON. A missing cache, a missing
        // key or a parse error all give null.
        String json = AgSP.getStringFromSP("assess_result", "");

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(json);

            return jsonObject.has(key) ? jsonObject.getString(key) : null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 传入的url需要进行其它参数的加载时使用此方法
     * 前一个，控制url是否继续添加 &
     * 后一个，控制url是否继续添加 ? 以及其他
     *
     * @param rawUrl
     * @param splitSourceN
     * @param splitSourceV
     * @param nativePageLabel
     * @param nativePageValue
     * @return
     */
    public static String Local2H5SplitParams(String rawUrl, String splitSourceN, String splitSourceV, String nativePageLabel, String nativePageValue) {

        // A null parameter name returns rawUrl untouched, which also skips the native-path
        // normalization.
        if (splitSourceN == null) {
            return rawUrl;
        }

        // Native paths are normalized before appending, so "h/native/x?a=1" becomes
        // "h/native/x/?a=1" and then gets "&from=app".
        rawUrl = handleNativePageUrl(rawUrl);

        StringBuffer urlBuffer = new StringBuffer(rawUrl);
        //存在，则拼接 & 否则，拼接 ？
        urlBuffer.append(rawUrl.contains("?") ? "&" : "?")
                .append(splitSourceN)
                .append("=")
                .append(splitSourceV);
        // The second pair is added only with a non-empty label. Its value is appended even when
        // null, which shows as the text "null".
        if (!TextUtils.isEmpty(nativePageLabel)) {
            urlBuffer.append("&")
                    .append(nativePageLabel)
                    .append("=")
                    .append(nativePageValue);
        }

        return urlBuffer.toString();
    }

    /**
     * 用于扫描仅有签证 跳转问题 （或者其他原生页面的业务）
     */
    public static String handleNativePageUrl(String originUrl) {

        // Only "/native/" addresses other than the visa index are changed. They get a '/' before
        // the query or at the end.
        if (!originUrl.contains("/native/")) {
            return originUrl;
        }

        if (originUrl.contains("native/visa/index")) {
            return originUrl;
        }

        //是否携带参数
        if (originUrl.contains("?")) {

            // Checks the character just before the first '?', so "h/native/x/?a=1" is returned
            // unchanged.
            String c = String.valueOf(originUrl.charAt(originUrl.indexOf("?") - 1));
            //查看是否通过"/"结尾
            if ("/".equals(c))
                return originUrl;

            // replace() changes every '?' in the string, not just the first.
            return originUrl.replace("?", "/?");
        } else {
            //查看是否通过"/"结尾
            if (originUrl.endsWith("/"))
                return originUrl;

            return originUrl + "/";
        }
    }

    //设置tab的分割线的长度单位dp
    public static void setTabLayoutIndicator(TabLayout tabLayout, int indicatorWidth_Left, int indicatorWidth_Right) {
        // Reflection reaches the private strip of tab views. The dp margins are converted to
        // pixels with the system display metrics. Each tab gets width 0 and weight 1, so all tabs
        // share the width equally and the margins narrow them.
        Class<?> tabLayout1 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class, not at its superclasses. When the
            // passed layout's own class does not declare mTabStrip, its first child is used.
            tabStrip = tabLayout1.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout layout = null;
        try {
            layout = tabStrip != null ? (LinearLayout) tabStrip.get(tabLayout) : (LinearLayout) tabLayout.getChildAt(0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //计算长度单位dp
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth_Left, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth_Right, Resources.getSystem().getDisplayMetrics());
        // A failed reflective read leaves layout null, and this loop then throws
        // NullPointerException.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Padding is cleared first so that only the margins set here decide the gap between
            // tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void setXTabLayoutIndicator(XTabLayout tabLayout, int indicatorWidth_Left, int indicatorWidth_Right) {
        // Unlike setTabLayoutIndicator there is no fallback to the first child, so the runtime
        // class must declare mTabStrip. Otherwise tabStrip stays null and setAccessible throws.
        Class<?> tabLayout1 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout1.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //计算长度单位dp
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth_Left, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth_Right, Resources.getSystem().getDisplayMetrics());
        // Same per-tab layout as the TabLayout variant: equal weights, no padding and the
        // converted margins.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * 随机选取背景的url
     *
     * @return
     */

    public static String getRandomBackground() {
        // Picks one of the six image names uniformly with a new Random. isDefaultBg must keep the
        // same base and list to recognize the result.
        String baseUrl = "https://cache.migrate-app.example/images/head/160/";
        String round = "1.png,2.png,3.png,4.png,5.png,6.png";
        String[] items = round.split(",");
        Random r = new Random();
        int n = r.nextInt(items.length);
        return baseUrl + items[n];
    }
    /**
     *  url是否是默认的背景图片
     *
     */
    public static Boolean isDefaultBg(String url) {

        // True only for an exact match with one of the six addresses getRandomBackground can
        // return. Case or query differences fail, and null gives false.
        String baseUrl = "https://cache.migrate-app.example/images/head/160/";
        String round = "1.png,2.png,3.png,4.png,5.png,6.png";
        String[] items = round.split(",");
        String[] itemUrls = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String btpye = items[i]; //后缀
            itemUrls[i] = baseUrl + btpye;
            if (itemUrls[i].equals(url)) {
                return true;
            }
        }
        return false;
    }

    public static  UserInfoBean getUser(){
        // Deserializes the stored user reply on every call. A missing or unparsable value ends in
        // the catch and yields an empty bean instead of null.
        String json = AgSP.getStringFromSP(AppConfig.USER_INFO_JSON, "");
        try {
            // getData() may still be null for a reply without data, and getUserID checks for that.
            userInfoBean = new Gson().fromJson(json, UserInfoWrapper.class).getData();
            return userInfoBean;
        } catch (Exception e) {
            return new UserInfoBean();
        }
    }

    public static void setUserHeaderUrl(String json) {
        // Replaces head_url, which the parameter holds despite its name, inside the stored user
        // reply and saves it. Any failure is swallowed and the old value stays.
        String uJson = AgSP.getStringFromSP(AppConfig.USER_INFO_JSON, "");
        try {
            UserInfoWrapper userInfoWrapper =new Gson().fromJson(uJson, UserInfoWrapper.class);
            userInfoWrapper.getData().setHead_url(json);
            AgSP.putStringToSP(AppConfig.USER_INFO_JSON,new Gson().toJson(userInfoWrapper));
        } catch (Exception e) {

        }
    }

    public static void getUserInfo(String uid){
        // time is in seconds. The sign is computed from the map as it stands, so it must be added
        // after business, time and uid.
        Map<String, Object> args = new HashMap<>();
        args.put("business", AppConfig.business);
        args.put("time", System.currentTimeMillis()/1000);
        args.put("uid", uid);
        args.put("sign", UtilList.getSignObj(args));
        // Two steps: this request fetches the account, and on state 0 a second request loads the
        // profile that setPrefUserInfo saves. Both callbacks run after this method has returned.
        NovateInstanceUnite.getInstance().rxGet("user/index/getInfo", args, new RxStringCallback() {
            @Override
            public void onNext(Object tag, final String response) {
                try {
                    UserInfoWrapper userInfoWrapper = new Gson().fromJson(response, UserInfoWrapper.class);
                    if (userInfoWrapper.getState() == 0) {
                        // The raw reply is stored first, so getUser and getUserID work even if the
                        // second request fails.
                        AgSP.putStringToSP(BasicApplication.getContext(),AppConfig.USER_INFO_JSON, response);
                        String ym_uid = userInfoWrapper.getData().getYm_uid();
                        AgSP.putStringToSP(BasicApplication.getContext(),"hHOUSE_WEB_PLAN", ym_uid);

                        // The profile is requested with the uid from the first reply, not with the
                        // uid argument.
                        HttpRequest getAlbetixUserInfo = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {

                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                try {
                                    if (jsonObject != null && jsonObject.optInt("state") == 0) {
                                        // This flag is set to true before parsing "data", so it
                                        // stays true even when the parse below throws.
                                        AgSP.putBooleanToSP("ƒ", true);
                                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                        Log.e("TAG", jsonObjectData.toString());
                                        // setPrefUserInfo writes the individual keys, and then the
                                        // whole reply is stored for getUserInfoFromJson-based
                                        // readers such as getUserIMState.
                                        UtilStr.setPrefUserInfo(BasicApplication.getContext(), jsonObject.toString());
                                        AgSP.putStringToSP("key_user_info_json", jsonObject.toString());
                                    } else {
                                        ToastUtil.showNotice(jsonObject.getString("data"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(HttpException e, JSONObject errorResponse) {

                            }
                        });
                        getAlbetixUserInfo.addParam("u_id", ym_uid);
                        getAlbetixUserInfo.addParam("type", "self");
                        getAlbetixUserInfo.addParam("ver", "5.9.5");
                        getAlbetixUserInfo.start();
                    } else if (userInfoWrapper.getState() == 110001) {
                        // State 110001 only shows the message. Every other nonzero state also
                        // clears the stored phone.
                        ToastUtil.showNotice(userInfoWrapper.getMsg());
                    } else {

                        ToastUtil.showNotice(userInfoWrapper.getMsg());
                        AgSP.putStringToSP(BasicApplication.getContext(),"key_user_phone", "");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                Log.e("TAG", tag.toString());
                try {
                    // The failure tag is parsed as a base reply to show its message. Anything
                    // unparsable is ignored silently.
                    BaseWrapper b = new Gson().fromJson(tag.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(b.getMsg());
                } catch (Exception e1) {

                }
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }

    public static void getUserInfoNoId(){
        // Same flow as getUserInfo without a uid parameter, so the signature covers only business
        // and time. The profile uid again comes from the first reply.
        Map<String, Object> args = new HashMap<>();
        args.put("business", AppConfig.business);
        args.put("time", System.currentTimeMillis()/1000);
        args.put("sign", UtilList.getSignObj(args));
        NovateInstanceUnite.getInstance().rxGet("user/index/getInfo", args, new RxStringCallback() {
            @Override
            public void onNext(Object tag, final String response) {
                try {
                    UserInfoWrapper userInfoWrapper = new Gson().fromJson(response, UserInfoWrapper.class);
                    if (userInfoWrapper.getState() == 0) {
                        AgSP.putStringToSP(BasicApplication.getContext(),AppConfig.USER_INFO_JSON, response);
                        String ym_uid = userInfoWrapper.getData().getYm_uid();
                        AgSP.putStringToSP(BasicApplication.getContext(),"hHOUSE_WEB_PLAN", ym_uid);

                        HttpRequest getAlbetixUserInfo = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {

                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                try {
                                    if (jsonObject != null && jsonObject.optInt("state") == 0) {
                                        AgSP.putBooleanToSP("ƒ", true);
                                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                        Log.e("TAG", jsonObjectData.toString());
                                        UtilStr.setPrefUserInfo(BasicApplication.getContext(), jsonObject.toString());
                                        AgSP.putStringToSP("key_user_info_json", jsonObject.toString());
                                    } else {
                                        ToastUtil.showNotice(jsonObject.getString("data"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(HttpException e, JSONObject errorResponse) {

                            }
                        });
                        getAlbetixUserInfo.addParam("u_id", ym_uid);
                        getAlbetixUserInfo.addParam("type", "self");
                        getAlbetixUserInfo.addParam("ver", "5.9.5");
                        getAlbetixUserInfo.start();
                    } else if (userInfoWrapper.getState() == 110001) {
                        ToastUtil.showNotice(userInfoWrapper.getMsg());
                    } else {

                        ToastUtil.showNotice(userInfoWrapper.getMsg());
                        AgSP.putStringToSP(BasicApplication.getContext(),"key_user_phone", "");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                Log.e("TAG", tag.toString());
                try {
                    BaseWrapper b = new Gson().fromJson(tag.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(b.getMsg());
                } catch (Exception e1) {

                }
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }


    public static boolean isUpdateForVersion(String localVersion,String serverVersion){

        // Empty, null and the literal "null" local versions give false. serverVersion must be
        // non-null, and every part must parse as an int or NumberFormatException escapes.
        if(!"".equals(localVersion)&&localVersion!=null&&!"null".equals(localVersion)) {
            // Parts are compared numerically, so "10" ranks above "9".
            String[] sLocal = localVersion.split("\\.");
            String[] sService = serverVersion.split("\\.");

            // True means the local version is ahead. With more local parts and equal common parts,
            // the local one counts as higher: "5.9.5" against "5.9" gives true.
            if (sLocal.length > sService.length) {
                //本地版本段数更多，前面各段相同时视为本地版本更高
                for (int i = 0; i < sService.length; i++) {
                    if (Integer.parseInt(sLocal[i]) > Integer.parseInt(sService[i])) {
                        return true;
                    }

                    if (Integer.parseInt(sLocal[i]) < Integer.parseInt(sService[i])) {
                        return false;
                    }
                }
                // Reached only when all shared parts are equal and the local version has extra
                // parts.
                return true;
            } else if (sLocal.length <= sService.length) {
                // "5.9.5" against "5.10" returns false at the second part, because 9 < 10. Equal
                // versions and a shorter local version with equal parts fall through to false.
                for (int i = 0; i < sLocal.length; i++) {
                    if (Integer.parseInt(sLocal[i]) > Integer.parseInt(sService[i])) {
                        return true;
                    }

                    if (Integer.parseInt(sLocal[i]) < Integer.parseInt(sService[i])) {
                        return false;
                    }
                }
            }

            //未找到结果其实是等于
            return false;
        }else
            return false;
    }
    public static String getAssessStateFlag(int state){

        String assessState = null;

        // Codes 1 to 5 map to letters, with 4 and 5 sharing "D". Any other code, including the 0
        // from getUserAssessState, gives null.
        switch (state){

            case 1:
                assessState = "B";
                break;
            case 2:
                assessState = "C";
                break;
            case 3:
                assessState = "A";
                break;
            case 4:
            case 5:
                assessState = "D";
                break;
        }
            return assessState;
    }
}
