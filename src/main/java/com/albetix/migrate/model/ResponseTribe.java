/*
 * Holds a list of posts for local caching: ResponseTribe wraps a list of TribeData, and each post
 * nests a TribeInfo for its group and a UserInfo for its author. All classes are read-only getters
 * over text fields, so numbers arrive as strings and nested parts may be null.
 */
package com.albetix.migrate.model;

import java.util.List;

/**
 * 圈子帖子列表，缓存到本地数据库用。
 */
public class ResponseTribe {

    /**
     * list stays null if not filled; an empty list is a separate case.
     */
    private List<TribeData> list;

    public List<TribeData> getList() {
        return list;
    }

    /**
     * 一篇帖子，数字字段也是文字。
     */
    public static class TribeData {

        private String id;
        private String tribe_id;
        private String title;
        private String summary;
        private String ess_img;
        /**
         * essence and top are text, not booleans, and this class does no conversion of them.
         */
        private String essence;
        private String top;
        /**
         * The three counts are text: parse them before arithmetic and expect null when a value was
         * never filled.
         */
        private String like_num;
        private String view_num;
        private String comment_num;
        private String format_create_time;
        /**
         * tribe_info and user_info stay null when absent, so reading a group name or an author
         * through them needs a null check first.
         */
        private TribeInfo tribe_info;
        private UserInfo user_info;

        public String getId() {
            return id;
        }

        public String getTribe_id() {
            return tribe_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getEss_img() {
            return ess_img;
        }

        public String getEssence() {
            return essence;
        }

        public String getTop() {
            return top;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getView_num() {
            return view_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getFormat_create_time() {
            return format_create_time;
        }

        public TribeInfo getTribe_info() {
            return tribe_info;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }

    /**
     * 帖子所属圈子
     */
    public static class TribeInfo {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 发帖人
     */
    public static class UserInfo {

        /**
         * uid is text like every other id here, so compare it with equals.
         */
        private String uid;
        private String nickname;
        private String head_url;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
