/*
 * Describes a list of themes with a total. Each InfoListBean holds text and counts as strings and
 * defines equality by id alone.
 */
package com.albetix.migrate.model.newhome;

import java.io.Serializable;
import java.util.List;

public class UserTheme {
    public static class DataBean {

        public int total;
        public List<InfoListBean> infoList;

        public static class InfoListBean implements Serializable {

            public String formated_view_num;//浏览量
            public String id;
            public String ess_img;//缩略图
            public String comment_num;
            public String content;//简介
            public String collect;
            public String title;//标题
            public String format_time;
            public String praise;//喜欢的数字段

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
        }
    }
}
