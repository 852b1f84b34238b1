/*
 * Models a user profile in DataBean, with nested level-progress and certification beans; the outer
 * class has no fields of its own.
 */
package com.albetix.migrate.model.newhome;

public class MineInfo {

    public static class DataBean {

        public String id;
        public String head_url;
        public String name;
        public String sex;
        public String motto;
        public LevelInfoBean levelInfo;
        public CertifiedInfoBean certified_info;
        /**
         * energy and the fans, fans_trends, comment_num, theme_num and following counts are ints
         * that default to 0, while unUsedCoupon and assessNum are strings and need parsing before
         * arithmetic.
         */
        public int energy;
        public String im_state_cn;
        public String im_nation_cn;
        public String unUsedCoupon;
        public String assessNum;
        public boolean is_new_account;
        public int fans;
        public int fans_trends;
        public int comment_num;
        public int theme_num;
        public int following;


        /**
         * Progress values such as level_finished_percent and next_level_exp are strings, not
         * numbers.
         */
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
        }
    }
}
