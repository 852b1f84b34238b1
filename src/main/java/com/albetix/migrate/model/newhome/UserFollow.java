/*
 * Describes a list of user entries with a total count. Each InfoListBean holds a user's profile,
 * IM details, certification fields and a nested LevelInfoBean, and defines equality by id alone.
 */
package com.albetix.migrate.model.newhome;

import java.util.List;

public class UserFollow {
    public static class DataBean {

        public int total;
        public List<InfoListBean> infoList;

        public static class InfoListBean {

            public String bg_url;
            public String id;
            public String head_url;
            public String url;
            public String name;
            public String im_state_cn;
            public String im_nation_cn;
            public String certified;
            public String moderator;
            public String certified_type;//认证类型
            public String special_type;
            public LevelInfoBean levelInfo;
            /**
             * isFollow is an int defaulting to 0, while isSpecial is a String with its own getter
             * and setter even though the field is public.
             */
            public int isFollow;
            public String netease_im_id;
            public String mobile_num;
            public String im_state;
            public String isSpecial;

            public String getIsSpecial() {
                return isSpecial;
            }

            public void setIsSpecial(String isSpecial) {
                this.isSpecial = isSpecial;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }

                if (obj instanceof InfoListBean) {
                    InfoListBean temp = (InfoListBean) obj;
                    if (temp.id.equals(id)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;

                }
            }

            @Override
            public int hashCode() {
                return id.hashCode();
            }

            public static class LevelInfoBean {

                public String exp;//现有经验值
                public String level;//用户等级
                public String level_icon;//等级图标地址
            }
        }
    }
}
