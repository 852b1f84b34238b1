/*
 * Holds a list of related themes, each with an id, title, int view count, creation time and url as
 * plain public fields.
 */
package com.albetix.migrate.model.theme;

import java.util.List;

public class ThemeRelative {

    public static class DataBean {

        public List<ThemeListBean> themeList;

        public static class ThemeListBean {

            public String id;
            public String title;
            public int view_num;
            public String create_time;
            public String url;

        }
    }
}
