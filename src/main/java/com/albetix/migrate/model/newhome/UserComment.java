/*
 * Describes a list of comments with a total. Each InfoListBean holds the comment content, reply
 * target and floor, plus a ThemeInfoBean with a theme's title, counts and author in UInfoBean.
 * InfoListBean defines equality by id alone.
 */
package com.albetix.migrate.model.newhome;

import java.io.Serializable;
import java.util.List;

public class UserComment {
    public static class DataBean {

        public int total;
        public List<InfoListBean> infoList;

        public static class InfoListBean implements Serializable {

            public String reply_u_name;
            public String reply_u_id;
            public String id;
            public String content_for_app;
            public String format_time;
            public String tribe_name;
            public ThemeInfoBean themeInfo;
            public int floor;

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

            public static class ThemeInfoBean {
                public String formated_view_num;//浏览量
                public String id;
                public String ess_img;
                public String comment_num;
                public String title;//标题
                public UInfoBean u_info;


                public static class UInfoBean {

                    public String id;
                    public String name;
                }
            }
        }
    }
}
