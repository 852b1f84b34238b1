/*
 * Holds a total count as a string and a list of entries, each with an id, type, title, url,
 * summary and image. DataBeanX wraps the list, and DataBean is its element type.
 */
package com.albetix.migrate.model.tribe;

import java.io.Serializable;
import java.util.List;

public class ClassInfo {

    public static class DataBeanX implements Serializable{

        public String total;
        public List<DataBean> data;

        public static class DataBean implements Serializable{

            public String f_id;
            public String type;
            public String title;
            public String url;
            public String summary;
            public String img;

        }
    }
}
