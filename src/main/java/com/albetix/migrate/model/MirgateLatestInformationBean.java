/*
 * Nests the latest-news payload: DataBean holds a list of ListBean items, each a read-only set of
 * text fields. The outer class has no fields of its own, so parsed data is reached through
 * DataBean.
 */
package com.albetix.migrate.model;

import java.util.List;

/**
 * 移民首页“最新资讯”：data 里是帖子列表。
 */
public class MirgateLatestInformationBean {

    /**
     * Static nested, so it can be created without an instance of the outer class.
     */
    public static class DataBean {

        /**
         * list stays null if never filled, and callers must treat null and an empty list as
         * separate cases.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条资讯，时间和阅读数是服务端格式化好的文字。
         */
        public static class ListBean {

            private String id;
            private String title;
            private String essImg;
            private String formatCreateTime;
            private String formatedViewNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEssImg() {
                return essImg;
            }

            public String getFormatCreateTime() {
                return formatCreateTime;
            }

            public String getFormatedViewNum() {
                return formatedViewNum;
            }
        }
    }
}
