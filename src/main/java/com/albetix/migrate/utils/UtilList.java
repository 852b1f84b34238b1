/*
 * Static helpers that turn server JSON replies into tag, nation-code and question-category lists,
 * match and filter image lists by local path, build MD5 request signatures, and supply fixed menu
 * entries. The JSON parsers expect an object whose integer "state" of 0 means success, with the
 * payload under "data"; the two nation parsers also accept a bare JSON array.
 * getPhoneNationCodeList reads the reply that UtilWeb.downloadTAG caches under "nationcode_json".
 * getSign keeps its sorted parameter map in a static field, so getSortMap returns null until
 * getSign has run, and each later getSign call replaces that map.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.albetix.migrate.R;
import com.albetix.migrate.model.ObjNationCode;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.ToolsEntity;
import com.albetix.migrate.model.image.ObjImage;
import com.albetix.migrate.service.MusicService;
import com.albetix.migrate.view.multihead.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilList {
    public static MusicService musicService;
    /**
     * Sorted copy of the map passed to the most recent getSign call; exposed through getSortMap.
     */
    private static Map<String,String> sSortedMap;
    public static String ME_COUPON = "优惠券";
    public static String videoId;
    public static String videoUrl;
    public static String videoPic;
    /**
     * Parses the cached nation-code reply, either a bare array or a wrapper object whose payload
     * is data.country_telid. Returns null when nothing is cached, when state is non-zero, when the
     * array is empty or when parsing throws; otherwise returns one ObjNationCode per element, in
     * array order.
     */
    public static List<ObjNationCode> getPhoneNationCodeList(Context context){
        String json = AgSP.getStringFromSP(context,"nationcode_json","");
        if(TextUtils.isEmpty(json)) return null;
        List<ObjNationCode> lists = new ArrayList<ObjNationCode>();
        try {
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            int jsonType = UtilStr.getJsonType(json);
            // 1: JSON array, 0: JSON object
            if(jsonType == 1){
                jsonArray = new JSONArray(json);
            }else if(jsonType == 0){
                jsonObject = new JSONObject(json);
                int state = jsonObject.getInt("state");
                if(state ==0){
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    jsonArray = dataObject.getJSONArray("country_telid");
                }
            }
            if(jsonArray != null && jsonArray.length() >0){
                for(int i=0; i< jsonArray.length(); i++){
                    JSONObject json1 = (JSONObject)jsonArray.get(i);
                    // optString yields an empty string for a missing key, so an element without
                    // "id" or "showstring" is still added instead of aborting the whole list.
                    String id = json1.optString("id");
                    String showString = json1.optString("showstring");
                    lists.add(new ObjNationCode(id,showString));
                }
                return lists;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null: an empty input or a non-zero state gives an empty list. Because tags are
     * added one by one, a JSONException partway through returns the tags parsed before the bad
     * element.
     */
    public static List<ObjTag> getObjTagList(String json){
        List<ObjTag> list = new ArrayList<ObjTag>();
        if (TextUtils.isEmpty(json)){
            return list;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("state");
            if (status == 0){
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray jsonArray =data.getJSONArray("tag");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject json1 = jsonArray.getJSONObject(i);
                    // getString throws on a missing field, which ends the loop and keeps only the
                    // tags already added.
                    String tagName = json1.getString("name");
                    String tagId = json1.getString("value");
                    String tagCate =json1.getString("cate");
                    ObjTag tagObj = new ObjTag(tagName,tagId,tagCate);
                    list.add(tagObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same array-or-wrapper handling as getPhoneNationCodeList, but here the wrapper's "data" is
     * itself the array. Each tag takes its name from "title", its id from "id" and its category
     * from "desc", and also receives its index in the array.
     */
    public static List<ObjTag> getImNationTagList(String json){
        List<ObjTag> list = new ArrayList<ObjTag>();
        if (TextUtils.isEmpty(json)){
            return list;
        }

        try {
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            int type = UtilStr.getJsonType(json);
            // 1: JSON array, 0: JSON object
            if(type == 1){
                jsonArray = new JSONArray(json);
            }else if(type == 0){
                jsonObject = new JSONObject(json);
                int status = jsonObject.getInt("state");
                if (status == 0){
                    jsonArray = jsonObject.getJSONArray("data");
                }
            }
            if(jsonArray != null && jsonArray.length() >0){
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject json1 = jsonArray.getJSONObject(i);
                    String tagName = json1.getString("title");
                    String tagId = json1.getString("id");
                    // "desc" is optional; without it the category is an empty string.
                    String tagCate = json1.has("desc")?json1.getString("desc") : "";
                    ObjTag tagObj = new ObjTag(tagName,tagId,tagCate,i);
                    list.add(tagObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null for a null or empty input, otherwise a new list that may be empty. The
     * comparison is exact and case-sensitive, and the input list is not changed.
     */
    public static List<ObjTag> getTagByCategory( List<ObjTag> list,String category){
        List<ObjTag> list1 = null;
        if(list != null && list.size() > 0){
            list1 = new ArrayList<ObjTag>();
            for(int i=0;i < list.size();i++){
                if (category.equals(list.get(i).getTagCate())){
                    list1.add(list.get(i));
                }
            }
        }
        return list1;
    }

    /**
     * Returns null when state is non-zero or the reply does not parse, otherwise the strings of
     * data.cate in order. Each element must be a JSON string for the cast below to succeed.
     */
    public static String[] getQaTagKeys(String json){
        String[] qa = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int state = jsonObject.getInt("state");
            if(state ==0){
                JSONObject dataObject = jsonObject.optJSONObject("data");
                JSONArray arr = dataObject.getJSONArray("cate");
                qa = new String[arr.length()];
                for(int i = 0; i< arr.length(); i++){
                    qa[i] = (String) arr.get(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qa;
    }

    public static String[] listToArray(List<String> list){
        String[] laction = new String[list.size()];
        for(int i=0;i< list.size();i++){
            laction[i] = list.get(i);
        }
        return laction;
    }

    /**
     * Exact, case-sensitive match on the local path; an empty path or an empty or null list gives
     * false.
     */
    public static boolean containsObject(List<ObjImage> imageList, String localPath){
        if(TextUtils.isEmpty(localPath)) return false;
        if(imageList == null || imageList.size() == 0) return false;
        for(ObjImage image: imageList){
            if(image.getLocalPath().equals(localPath)){
                return true;
            }
        }
        return false;
    }

    /**
     * Maps local images to their counterparts in imgList by local path, ordered as in
     * localImgList, with at most one entry per path. Example: local [a, b, a] and imgList [b', a']
     * give [a', b'], because the second "a" and any later duplicate in imgList fail the
     * containsObject check.
     */
    public static ArrayList<ObjImage> getRealUrlList(ArrayList<ObjImage> localImgList, ArrayList<ObjImage> imgList){
        ArrayList<ObjImage> realUrlList = new ArrayList<ObjImage>();
        for (int i = 0; localImgList!=null && i< localImgList.size(); i++) {
            for (ObjImage image : imgList) {
                if(localImgList.get(i).getLocalPath().equals(image.getLocalPath()) && !containsObject(realUrlList, localImgList.get(i).getLocalPath())){

                    realUrlList.add(image);
                }
            }
        }
        return  realUrlList;
    }

    /**
     * Removes only the first image whose local path matches. Returns the same list when something
     * was removed and null otherwise, including for null, empty or path-less input.
     */
    public static List<ObjImage> deleteImageFromList(List<ObjImage> imagList, String localPath){
        if(imagList != null && imagList.size() > 0 && !TextUtils.isEmpty(localPath)){
            for(ObjImage image: imagList){
                if(!TextUtils.isEmpty(image.getLocalPath()) && image.getLocalPath().equals(localPath)){
                    // Returning right after remove means the for-each iterator is never advanced
                    // over the changed list.
                    imagList.remove(image);
                    return imagList;
                }
            }
        }
        return null;
    }

    public static boolean isEmpty(List list){
        if(list == null || list.size() <= 0){
            return true;
        }

        return false;
    }

    /**
     * Builds "key=value" pairs sorted by key without regard to case, joins them with "&", drops
     * the final "&", appends a fixed salt and returns the MD5 of the result. Example: {b: "x y",
     * A: "1"} becomes "A=1&b=x+y" plus the salt. Keys that differ only in case compare as equal in
     * the TreeMap, so only one of them survives.
     */
    public static String getSign(Map<String,String> map){

        //按key值自动正序排序，然后进行拼接，再MD5加密
        sSortedMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        sSortedMap.putAll(map);
        StringBuilder sb = new StringBuilder();
        for (String key: sSortedMap.keySet()){
            sb.append(String.format("%s=%s&", URLEncodeWithPHPExcess(key), URLEncodeWithPHPExcess(sSortedMap.get(key))));
        }
        // The substring removes the "&" left after the last pair.
        String tmp = sb.substring(0, sb.length() - 1) + "YOUR_SIGN_SALT";
        return MD5Utils.getMD5String(tmp);
    }

    /**
     * URL-encodes as UTF-8 with space as "+", and writes "*" (which Java's encoder leaves literal)
     * as "%2A"; for example "a*b c" becomes "a%2Ab+c". Returns "" if UTF-8 encoding is
     * unavailable.
     */
    public static String URLEncodeWithPHPExcess(String s) {
        try {
           return  URLEncoder.encode(s, "UTF-8")
                    .replaceAll("\\~", "%7E").replaceAll("\\!", "%21")
                    .replaceAll("\\'", "%27").replaceAll("\\(", "%28")
                    .replaceAll("\\)", "%29").replaceAll("\\*", "%2A")
                    .replaceAll("%20", "+");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
            return "";
    }

    public static Map<String, String> getSortMap() {
        return sSortedMap;
    }

    /**
     * Signs like getSign, but keys are written unencoded, values go through toString and plain
     * URLEncoder (so "*" stays literal), and this sorted map is not stored. A pair whose encoding
     * fails is left out of the string.
     */
    public static String getSignObj(Map<String, Object> map){
        //按key值自动正序排序，然后进行拼接，再MD5加密
        Map<String,Object> sortedMap = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });

        sortedMap.putAll(map);
        StringBuilder sb = new StringBuilder();
        for (String key: sortedMap.keySet()){
            try {
                sb.append(String.format("%s=%s&", key,URLEncoder.encode(sortedMap.get(key).toString(),"utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String tmp = sb.substring(0, sb.length() - 1) + "YOUR_SIGN_SALT";
        return MD5Utils.getMD5String(tmp);
    }

    /**
     * Builds the tool menu in the order the entries are added to the list, not the order they are
     * built; entity6 goes in before entity7. The coupon entry takes its label from ME_COUPON.
     */
    public static ArrayList<ToolsEntity> getTools(){
        ArrayList<ToolsEntity> list = new ArrayList<ToolsEntity>();
        ToolsEntity entity = new ToolsEntity();
        entity.setToolImg(R.drawable.me_wdpg);
        entity.setToolsType(ToolsEntity.TYPE_ASSESSMENT);
        entity.setToolName("我的评估");

        ToolsEntity entity1 = new ToolsEntity();
        entity1.setToolImg(R.drawable.me_hfgj);
        entity1.setToolsType(ToolsEntity.TYPE_EVALUATION);
        entity1.setToolName("海房估价");

        ToolsEntity entity2 = new ToolsEntity();
        entity2.setToolImg(R.drawable.me_hlhs);
        entity2.setToolsType(ToolsEntity.TYPE_CONVERT);
        entity2.setToolName("汇率换算");

        ToolsEntity entity3 = new ToolsEntity();
        entity3.setToolImg(R.drawable.me_yhq);
        entity3.setToolsType(ToolsEntity.TYPE_COUPON);
        entity3.setToolName(ME_COUPON);

        ToolsEntity entity4 = new ToolsEntity();
        entity4.setToolImg(R.drawable.me_wdsc);
        entity4.setToolsType(ToolsEntity.TYPE_COLLECTION);
        entity4.setToolName("我的收藏");

        ToolsEntity entity6 = new ToolsEntity();
        entity6.setToolImg(R.drawable.image_me_country_compare);
        entity6.setToolsType(ToolsEntity.TYPE_COMPARE);
        entity6.setToolName("移民对比");

        ToolsEntity entity5 = new ToolsEntity();
        entity5.setToolImg(R.drawable.image_me_mall);
        entity5.setToolsType(ToolsEntity.TYPE_MALL);
        entity5.setToolName("海星币商城");

        ToolsEntity entity7 = new ToolsEntity();
        entity7.setToolImg(R.drawable.me_yjfk);
        entity7.setToolsType(ToolsEntity.TYPE_FEEDBACK);
        entity7.setToolName("意见反馈");

        list.add(entity);
        list.add(entity1);
        list.add(entity2);
        list.add(entity3);
        list.add(entity4);
        list.add(entity6);
        list.add(entity7);
        return list;
    }

    /**
     * Two fixed entries with an icon and a name only; no tool type is set on either.
     */
    public static ArrayList<ToolsEntity> getMyOrder() {
        ArrayList<ToolsEntity> list = new ArrayList<ToolsEntity>();

        ToolsEntity entity = new ToolsEntity();
        entity.setToolImg(R.drawable.me_zbxm);
        entity.setToolName("在办项目");

        ToolsEntity entity1 = new ToolsEntity();
        entity1.setToolImg(R.drawable.me_house);
        entity1.setToolName("鲲洲海房");

        list.add(entity);
        list.add(entity1);
        return list;
    }
}
