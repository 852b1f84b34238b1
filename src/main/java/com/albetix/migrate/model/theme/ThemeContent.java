/*
 * Holds the detail of one theme for display: its tribe, its author, counts, an HTML body string,
 * share data and a list of related themes. Every nested type is a plain public-field holder with
 * no methods, and none of them is Serializable, unlike the beans in Qa or ThemeComment.
 */
package com.albetix.migrate.model.theme;

import java.util.List;

public class ThemeContent {

    public static class DataBean {

        public TribeInfoBean tribe_info;
        public UInfoBean u_info;
        /**
         * is_favorite and is_collect are separate flags. collect and like_num are int counts while
         * comment_num is a string, so these counts need different handling.
         */
        public boolean is_favorite;
        public boolean is_collect;
        public int collect;
        public int like_num;
        public RelativeBean relative;
        public String title;
        public String formated_view_num;
        public String comment_num;
        public String html_for_app;
        public String formated_create_time;
        public ShareInfoBean share_info;

        public static class ShareInfoBean {

            public String share_img;
            public String share_title;
            public String share_url;
            public String share_friend_title;
            public String share_friend_desc;

        }

        public static class UInfoBean {

            /**
             * is_follow is an int, while TribeInfoBean.followed is a boolean, so follow state is
             * tested differently in the two beans.
             */
            public int is_follow;
            public String head_url;
            public String name;
            public String id;
            public List<String> verfify_show;
            public String talent_promotion_image;
            public String talent_promotion_image_default;
        }

        public static class TribeInfoBean {

            public String user_num;
            public boolean followed;
            public String url;
            public String type;
            public String id;
            public String logo;
            public String desc;
            public String u_id;
            public String create_time;
            /**
             * formated_theme_num is an int even though theme_num is a string.
             */
            public int formated_theme_num;
            public String theme_num;
            public String comment_num;
            public String name;

        }

        public static class RelativeBean {

            /**
             * RelativeBean.ThemeListBean is a separate type from
             * ThemeRelative.DataBean.ThemeListBean. It carries formatted strings, whereas the
             * other has an int view_num and a url.
             */
            public List<ThemeListBean> themeList;

            public static class ThemeListBean {
                public String id;
                public String title;
                public String formated_view_num;
                public String formated_create_time;

            }
        }
    }
}
