/*
 * The outer class only scopes DataBean, which holds a post's id, group id, title and body, all as
 * read-only text.
 */
package com.albetix.migrate.model.theme;

/**
 * 编辑帖子前取回的帖子内容。
 */
public class ThemeInfo {

    /**
     * content_app 是给 App 编辑器用的正文 HTML。
     */
    public static class DataBean {

        private String id;
        private String tribe_id;
        private String title;
        /**
         * content_app is HTML kept as a plain string; nothing here escapes or parses it.
         */
        private String content_app;

        public String getId() {
            return id;
        }

        public String getTribe_id() {
            return tribe_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_app() {
            return content_app;
        }
    }
}
