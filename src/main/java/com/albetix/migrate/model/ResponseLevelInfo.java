/*
 * Nested data holder for one user's point, level and rights data. The outer class points to one
 * UserPoint, one UserLevel, a list of UserRight and a single string, and each UserRight in turn
 * holds one Right. Every class here only stores and returns values through getters and setters,
 * with no validation or defaults, so any object or list reads null until set. The four nested
 * classes are static, so each can be created without an outer instance. Nearly all values,
 * including point counts and times, are strings that callers must parse themselves.
 */
package com.albetix.migrate.model;

import java.util.List;

public class ResponseLevelInfo {

    /**
     * The getter and setter pass the same UserPoint instance through, so edits made through the
     * returned object change this record.
     */
    private UserPoint f_user_points;
    private UserLevel f_user_level;
    /**
     * Stored as given, without a copy. A list that was never set reads null rather than empty, so
     * loops over it need a null check.
     */
    private List<UserRight> f_user_rights;
    /**
     * A plain string with no format check; it is returned exactly as set.
     */
    private String f_user_center_url;

    public UserPoint getF_user_points() {
        return f_user_points;
    }

    public void setF_user_points(UserPoint f_user_points) {
        this.f_user_points = f_user_points;
    }

    public UserLevel getF_user_level() {
        return f_user_level;
    }

    public void setF_user_level(UserLevel f_user_level) {
        this.f_user_level = f_user_level;
    }

    public List<UserRight> getF_user_rights() {
        return f_user_rights;
    }

    public void setF_user_rights(List<UserRight> f_user_rights) {
        this.f_user_rights = f_user_rights;
    }

    public String getF_user_center_url() {
        return f_user_center_url;
    }

    public void setF_user_center_url(String f_user_center_url) {
        this.f_user_center_url = f_user_center_url;
    }

    /**
     * Both point values are strings, so adding or comparing them needs parsing first. Nothing here
     * relates the normal amount to the frozen one.
     */
    public static class UserPoint {

        private String f_normal_points;
        private String f_frozen_points;

        public String getF_normal_points() {
            return f_normal_points;
        }

        public void setF_normal_points(String f_normal_points) {
            this.f_normal_points = f_normal_points;
        }

        public String getF_frozen_points() {
            return f_frozen_points;
        }

        public void setF_frozen_points(String f_frozen_points) {
            this.f_frozen_points = f_frozen_points;
        }
    }

    /**
     * All eight level fields are strings, including f_level_idx and f_level_points. Ordering
     * levels by them with String.compareTo therefore compares text: "10" sorts before "9" because
     * '1' is less than '9'.
     */
    public static class UserLevel {

        private String f_id;
        /**
         * f_level_idx and f_level are distinct string fields, and nothing ensures they agree.
         */
        private String f_level_idx;
        private String f_level_icon;
        private String f_level_app_background;
        private String f_level;
        private String f_level_name;
        private String f_level_points;
        /**
         * A single string, kept apart from the outer f_user_rights list; neither is derived from
         * or checked against the other.
         */
        private String f_level_rights;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_level_idx() {
            return f_level_idx;
        }

        public void setF_level_idx(String f_level_idx) {
            this.f_level_idx = f_level_idx;
        }

        public String getF_level_icon() {
            return f_level_icon;
        }

        public void setF_level_icon(String f_level_icon) {
            this.f_level_icon = f_level_icon;
        }

        public String getF_level_app_background() {
            return f_level_app_background;
        }

        public void setF_level_app_background(String f_level_app_background) {
            this.f_level_app_background = f_level_app_background;
        }

        public String getF_level() {
            return f_level;
        }

        public void setF_level(String f_level) {
            this.f_level = f_level;
        }

        public String getF_level_name() {
            return f_level_name;
        }

        public void setF_level_name(String f_level_name) {
            this.f_level_name = f_level_name;
        }

        public String getF_level_points() {
            return f_level_points;
        }

        public void setF_level_points(String f_level_points) {
            this.f_level_points = f_level_points;
        }

        public String getF_level_rights() {
            return f_level_rights;
        }

        public void setF_level_rights(String f_level_rights) {
            this.f_level_rights = f_level_rights;
        }
    }

    /**
     * Pairs four control strings with one nested Right. rights_key here and f_rights_key inside
     * Right are separate fields that nothing keeps equal.
     */
    public static class UserRight {

        private String rights_key;
        private String ctrl_type;
        /**
         * Held as a string, so use as a duration needs parsing by the caller.
         */
        private String ctrl_duration;
        private String ctrl_tip;
        /**
         * Null until setRights runs, so chaining getRights() into a Right getter without a check
         * throws NullPointerException when it is unset.
         */
        private Right rights;

        public String getRights_key() {
            return rights_key;
        }

        public void setRights_key(String rights_key) {
            this.rights_key = rights_key;
        }

        public String getCtrl_type() {
            return ctrl_type;
        }

        public void setCtrl_type(String ctrl_type) {
            this.ctrl_type = ctrl_type;
        }

        public String getCtrl_duration() {
            return ctrl_duration;
        }

        public void setCtrl_duration(String ctrl_duration) {
            this.ctrl_duration = ctrl_duration;
        }

        public String getCtrl_tip() {
            return ctrl_tip;
        }

        public void setCtrl_tip(String ctrl_tip) {
            this.ctrl_tip = ctrl_tip;
        }

        public Right getRights() {
            return rights;
        }

        public void setRights(Right rights) {
            this.rights = rights;
        }
    }

    /**
     * Nineteen independent string fields. Five values, f_rights_key, f_is_enable and the create,
     * update and enable times, each have a _desc companion, and setting one side of a pair never
     * updates the other.
     */
    public static class Right {

        private String f_id;
        private String f_rights_key;
        private String f_rights_key_desc;
        private String f_rights_icon;
        private String f_rights_name;
        private String f_rights_points;
        /**
         * A string rather than a boolean, so tests on it must use equals; == compares references
         * and can fail for equal text.
         */
        private String f_is_enable;
        private String f_is_enable_desc;
        private String f_operate_id;
        /**
         * Times are stored as strings with no parsing here, so sorting or comparing them depends
         * on whatever text format they carry.
         */
        private String f_create_time;
        private String f_create_time_desc;
        private String f_update_time;
        private String f_update_time_desc;
        private String f_enable_time;
        private String f_enable_time_desc;
        /**
         * The four url fields are unrelated slots: f_app_url and f_m_url sit beside
         * f_rights_app_url and f_rights_m_url, and any of them may be null.
         */
        private String f_app_url;
        private String f_m_url;
        private String f_rights_app_url;
        private String f_rights_m_url;

        /**
         * Separate from UserLevel's f_id; the two share only a name.
         */
        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_rights_key() {
            return f_rights_key;
        }

        public void setF_rights_key(String f_rights_key) {
            this.f_rights_key = f_rights_key;
        }

        public String getF_rights_icon() {
            return f_rights_icon;
        }

        public void setF_rights_icon(String f_rights_icon) {
            this.f_rights_icon = f_rights_icon;
        }

        public String getF_rights_name() {
            return f_rights_name;
        }

        public void setF_rights_name(String f_rights_name) {
            this.f_rights_name = f_rights_name;
        }

        public String getF_rights_points() {
            return f_rights_points;
        }

        public void setF_rights_points(String f_rights_points) {
            this.f_rights_points = f_rights_points;
        }

        public String getF_is_enable() {
            return f_is_enable;
        }

        public void setF_is_enable(String f_is_enable) {
            this.f_is_enable = f_is_enable;
        }

        public String getF_operate_id() {
            return f_operate_id;
        }

        public void setF_operate_id(String f_operate_id) {
            this.f_operate_id = f_operate_id;
        }

        public String getF_enable_time() {
            return f_enable_time;
        }

        public void setF_enable_time(String f_enable_time) {
            this.f_enable_time = f_enable_time;
        }

        public String getF_create_time() {
            return f_create_time;
        }

        public void setF_create_time(String f_create_time) {
            this.f_create_time = f_create_time;
        }

        public String getF_update_time() {
            return f_update_time;
        }

        public void setF_update_time(String f_update_time) {
            this.f_update_time = f_update_time;
        }

        public String getF_rights_key_desc() {
            return f_rights_key_desc;
        }

        public void setF_rights_key_desc(String f_rights_key_desc) {
            this.f_rights_key_desc = f_rights_key_desc;
        }

        public String getF_is_enable_desc() {
            return f_is_enable_desc;
        }

        public void setF_is_enable_desc(String f_is_enable_desc) {
            this.f_is_enable_desc = f_is_enable_desc;
        }

        public String getF_create_time_desc() {
            return f_create_time_desc;
        }

        public void setF_create_time_desc(String f_create_time_desc) {
            this.f_create_time_desc = f_create_time_desc;
        }

        public String getF_update_time_desc() {
            return f_update_time_desc;
        }

        public void setF_update_time_desc(String f_update_time_desc) {
            this.f_update_time_desc = f_update_time_desc;
        }

        public String getF_enable_time_desc() {
            return f_enable_time_desc;
        }

        public void setF_enable_time_desc(String f_enable_time_desc) {
            this.f_enable_time_desc = f_enable_time_desc;
        }

        public String getF_app_url() {
            return f_app_url;
        }

        public void setF_app_url(String f_app_url) {
            this.f_app_url = f_app_url;
        }

        public String getF_m_url() {
            return f_m_url;
        }

        public void setF_m_url(String f_m_url) {
            this.f_m_url = f_m_url;
        }

        public String getF_rights_app_url() {
            return f_rights_app_url;
        }

        public void setF_rights_app_url(String f_rights_app_url) {
            this.f_rights_app_url = f_rights_app_url;
        }

        public String getF_rights_m_url() {
            return f_rights_m_url;
        }

        public void setF_rights_m_url(String f_rights_m_url) {
            this.f_rights_m_url = f_rights_m_url;
        }
    }
}
