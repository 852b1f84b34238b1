/*
 * Holds one page of theme comments: a total, a per-page size and a list of InfoListBean entries.
 * Each entry has an author (UInfoBean) and a nested ReplyBean. A comment's identity is its id
 * alone, so lists or sets find or drop a comment by id even after its praise count or praised flag
 * has changed. The comment beans are Serializable, but the outer ThemeComment and DataBean are
 * not, so single comments can be written out on their own but a whole page object cannot.
 */
package com.albetix.migrate.model.theme;

import java.io.Serializable;
import java.util.List;

public class ThemeComment {

    /**
     * DataBean does not implement Serializable, unlike the beans nested in it.
     */
    public static class DataBean {
        public int total;
        public int perPageNum;
        public List<InfoListBean> infoList;

        public static class InfoListBean implements Serializable {
            public String id;//评论id
            public boolean praised;//是否赞过
            public String content;
            public String content_for_app;
            public String praise;
            public ReplyBean reply;
            public String show_time;
            public UInfoBean u_info;
            public int floor;

            /**
             * Same id-only rule as hashCode. The argument's id must be non-null for equals, and
             * this object's id must be non-null for hashCode, or a NullPointerException is thrown.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null){
                    return false;
                }
                // instanceof lets subclasses of InfoListBean match as well, as long as the ids are
                // equal.
                if (obj instanceof InfoListBean){
                    if (((InfoListBean) obj).id.equals(id)){
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                return id.hashCode();
            }

            /**
             * ReplyBean has its own floor, praise and content_for_app, separate from the enclosing
             * comment's fields of the same names. Its floor is an int, while its counts are
             * strings.
             */
            public static class ReplyBean implements Serializable {
                public String id;
                public String status;
                public String content;
                public String create_time;
                public String theme_id;
                public String reply_id;
                public String u_id;
                public String u_name;
                public String format_time;
                public String content_for_app;
                public String comment_id;
                public String comment_u_id;
                public String praise;
                public String reply_u_id;
                public int floor;
                public List<String> verfify_show;
            }

            public static class UInfoBean implements Serializable {
                public String id;
                public String name;
                public String head_url;
                public String certified_type;
                public LevelInfoBean levelInfo;
                public String im_state_cn;
                public String im_nation_cn;
                public List<String> verfify_show;
                /**
                 * moderator is a wildcard list, so its elements come back as Object and need a
                 * check or cast before use.
                 */
                public List<?> moderator;
                public String certified;

                public static class LevelInfoBean implements Serializable {
                    public String level;
                    public String level_icon;
                }
            }
        }
    }
}
