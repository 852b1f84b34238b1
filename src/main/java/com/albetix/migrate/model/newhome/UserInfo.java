/*
 * Models a user profile in DataBean with nested level and certification beans; the outer class has
 * no fields. Every counter here, such as fans, following, score and energy, is a String, so
 * callers must parse it before comparing or adding, and a value that was never set stays null
 * rather than 0.
 */
package com.albetix.migrate.model.newhome;

public class UserInfo {

    public static class DataBean {
        /**
         * isFollow and is_need_follow are strings, not booleans, so their values must be compared
         * as text.
         */
        public String isFollow;
        public String id;
        public String head_url;
        public String name;
        public String sex;
        public String motto;
        public LevelInfoBean levelInfo;
        public String comment_num;
        public String theme_num;
        public String fans;
        public String following;
        public String score;
        public String energy;
        public String im_state_cn;
        public String im_nation_cn;
        public String netease_im_id;
        public CertifiedInfoBean certified_info;
        public String mobile;
        public String is_need_follow;
        public String favorite_num;
        public String netease_im_token;

        public static class LevelInfoBean {

            public String current_level_exp;
            public String level_desc;
            public String next_level_exp;
            public String exp;
            public String level;
            public String level_icon;
            public String level_finished_percent;
            public String level_unfinished;
        }

        public static class CertifiedInfoBean {

            public String certified;
            public String certified_label;
            public String certified_type;
            public String moderator;
            public String special_type;
        }
    }
}
