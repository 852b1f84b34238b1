/*
 * Holds the three lists of one banner response in DataBean (flash items, banner images with their
 * link targets, and navigation entries), while the outer class keeps only an int state. All nested
 * beans are Serializable, so the whole DataBean can be serialized together.
 */
package com.albetix.migrate.model.newhome;

import java.io.Serializable;
import java.util.List;

public class HomeBanner {

    public int state;

    public static class DataBean implements Serializable{
        public List<FlashListBean> flash_list;
        public List<BannerListBean> banner_list;
        public List<NaviListBean> navi_list;

        public static class FlashListBean implements Serializable{

            public String f_id;
            public String title;
        }

        public static class BannerListBean implements Serializable{

            public String f_id;
            public String image_url;
            public String link_url;
        }

        public static class NaviListBean implements Serializable{

            public String name;
            public String f_id;
            public String pic;
            public String url;
            public String title;
            public String isLocal;

            /**
             * Arguments come in a different order from the field declarations, with f_id and
             * isLocal first and url last, so callers must follow this signature rather than the
             * field list.
             */
            public NaviListBean(String f_id, String isLocal, String name, String pic, String title, String url) {
                this.name = name;
                this.f_id = f_id;
                this.pic = pic;
                this.url = url;
                this.title = title;
                this.isLocal = isLocal;
            }
        }
    }
}
