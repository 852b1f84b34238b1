/*
 * Holds another user's profile: a state on the outer class, and in DataBean the person's info, a
 * follow value, moderator roles, a tribe count, a type and a SpecialInfoBean. DataBean and its
 * nested types implement Serializable, but the outer class does not.
 */
package com.albetix.migrate.model.tribe;

import java.io.Serializable;
import java.util.List;

public class ObjOtherPersonInfo {

    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class DataBean implements Serializable{

        public PersonInfoBean personInfo;
        /**
         * follow and is_need_follow are ints rather than booleans.
         */
        public int follow;
        public List<ModeratorBean> moderator;
        public int tribenum;
        public SpecialInfoBean specialInfo;
        public String type;
        public int is_need_follow;

        /**
         * ModeratorBean is an inner, non-static class. Each instance keeps a hidden reference to
         * an enclosing DataBean and cannot be created with new unless one exists. Serializing a
         * ModeratorBean also writes that DataBean.
         */
        public class ModeratorBean implements Serializable{

            public String tribe_id;
            public String u_id;
            public String u_name;
            public String tribe_title;

        }

        public static class SpecialInfoBean implements Serializable {

            public String userid;
            public String name;
            public String head_url;
            public String signature;
            public String rate;
            public String expertLabel;
            public String certified;

        }

        /**
         * The nation is kept both as a list, im_nation_arr, and as a single string, im_nation_cn.
         */
        public static class PersonInfoBean implements Serializable {

            public String id;
            public String hobby;
            public String name;
            public List<String> im_nation_arr;
            public String head_url;
            public String certified;
            public String indroduction;
            public String bg_url;
            public LevelInfoBean levelInfo;
            public String url;
            public String certified_type;
            public String im_state_cn;
            public String im_nation_cn;
            public String mobile_nation;
            public String special_type;
            public String motto;
            public String netease_im_id;

            public static class LevelInfoBean implements Serializable {
                public String level;
                public String level_icon;

            }
        }
    }
}
