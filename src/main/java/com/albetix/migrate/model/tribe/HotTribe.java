/*
 * The outer class only scopes Tribe, a read-only group holding an id, a name, an image and two
 * counts, all as text.
 */
package com.albetix.migrate.model.tribe;

/**
 * 热门圈子。
 */
public class HotTribe {

    /**
     * 一个圈子，关注数和帖子数是数字文字。
     */
    public static class Tribe {

        private String id;
        private String name;
        private String img_url;
        /**
         * follow_num and theme_num must be parsed before arithmetic and stay null when unset.
         */
        private String follow_num;
        private String theme_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getTheme_num() {
            return theme_num;
        }
    }
}
