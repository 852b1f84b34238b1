/*
 * Holds a list of project listings, each with an id, url, promotion image, and name, description
 * and type strings. The fee is kept both as total_fee and as a separate display string.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class BusinessItem {


    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String prj_id;
            public String total_fee_display;
            public String url;
            public String total_fee;
            public String promotion_img;
            public String project_name;
            public String project_desc;
            public String project_type;

        }
    }
}
