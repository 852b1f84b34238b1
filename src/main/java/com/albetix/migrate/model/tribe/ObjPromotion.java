/*
 * Turns the promotion-page JSON into beans with Gson: parsePromotionJson reads the grouped array
 * from a first-page reply, and parsePromotionMoreJson reads one group from a load-more reply and
 * keeps only its article list. Gson fills the private fields by name, so field names such as
 * view_num and is_new must match the JSON keys exactly.
 */
package com.albetix.migrate.model.tribe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 推广攻略页：按类型（class、seminar、interview、activity）分组的文章。
 */
public class ObjPromotion {

    /**
     * 首页接口：data 是分组数组，每组带名称、类型和文章列表。没有 data 时为 null。
     */
    public static List<DataBean> parsePromotionJson(JSONObject obj) {
        // optJSONArray yields null both when "data" is missing and when it holds something other
        // than an array, so either case returns null.
        JSONArray data = obj.optJSONArray("data");
        if (data == null) {
            return null;
        }
        return new Gson().fromJson(data.toString(), new TypeToken<List<DataBean>>() {
        }.getType());
    }

    /**
     * 按类型加载更多：data 是一组，取其中的文章列表。没有 data 时为 null。
     */
    public static List<DataBean.InfoListBean> parsePromotionMoreJson(JSONObject obj) {
        JSONObject data = obj.optJSONObject("data");
        if (data == null) {
            return null;
        }
        DataBean bean = new Gson().fromJson(data.toString(), DataBean.class);
        // This is null when the group object has no infoList key, so callers must check for it as
        // well as for the null from a missing data.
        return bean.getInfoList();
    }

    public static class DataBean {

        private String name;
        private String type;
        private List<InfoListBean> infoList;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        /**
         * 一篇文章，is_new 为 "1" 时显示“新”标记，url 是点开后的地址。
         */
        public static class InfoListBean {

            private String title;
            private String img;
            private String view_num;
            private String is_new;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getView_num() {
                return view_num;
            }

            public String getIs_new() {
                return is_new;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
