/*
 * Describes a list of items with a total count: DataBean holds total and infoList. Each
 * InfoListBean carries the item's text and counts plus the author's u_info with level and
 * certification details.
 */
package com.albetix.migrate.model.newhome;

import java.util.List;

public class UserCollect {
    public static class DataBean {

        public int total;
        public List<InfoListBean> infoList;

        public static class InfoListBean {
            public String formated_view_num;//浏览量
            public String id;
            public String ess_img;
            public String comment_num;
            public String content;
            public String title;
            public String format_time;
            public UInfoBean u_info;
            /**
             * collect is an int while comment_num is a String, so only collect defaults to 0 when
             * never set.
             */
            public int collect;

            public static class UInfoBean {

                public LevelInfoBean levelInfo;
                public String id;
                public String head_url;
                public String name;
                public CertifiedInfoBean certified_info;

                public static class CertifiedInfoBean {

                    public String certified;
                    public String certified_label;
                    public String certified_type;
                    public String moderator;
                    /**
                     * special_type is typed Object, so it holds whatever value is assigned, and
                     * callers must check its runtime type before casting.
                     */
                    public Object special_type;
                }

                public static class LevelInfoBean {

                    public String exp;
                    public String level_unfinished;
                    public String next_level_exp;
                    public String level_icon;
                    public String level;
                    public String level_finished_percent;
                    public String current_level_exp;
                }
            }
        }
    }
}
