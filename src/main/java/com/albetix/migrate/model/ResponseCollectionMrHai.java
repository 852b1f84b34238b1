/*
 * Nested holders for a page of saved articles: MrHaiData wraps a list of MrHaiItem, each item
 * carries a save time and an ArticleInfo, and ArticleInfo carries a list of Cover images. The
 * outer class has no fields and only scopes the four static types.
 */
package com.albetix.migrate.model;

import java.util.List;

/**
 * 收藏里的“海叔说”文章。
 */
public class ResponseCollectionMrHai {

    /**
     * 一页收藏，列表在 data。
     */
    public static class MrHaiData {

        private List<MrHaiItem> data;

        public List<MrHaiItem> getData() {
            return data;
        }
    }

    /**
     * 一条收藏：收藏时间和文章信息。
     */
    public static class MrHaiItem {

        /**
         * The save time is plain text, so no date parsing happens here.
         */
        private String f_create_time;
        private ArticleInfo article_info;

        public String getF_create_time() {
            return f_create_time;
        }

        public ArticleInfo getArticle_info() {
            return article_info;
        }
    }

    public static class ArticleInfo {

        private String title;
        private String m_link;
        /**
         * cover may be null or empty, so reading its first image needs both checks.
         */
        private List<Cover> cover;

        public String getTitle() {
            return title;
        }

        public String getM_link() {
            return m_link;
        }

        public List<Cover> getCover() {
            return cover;
        }
    }

    public static class Cover {

        private String original_file_full_path;

        public String getOriginal_file_full_path() {
            return original_file_full_path;
        }
    }
}
