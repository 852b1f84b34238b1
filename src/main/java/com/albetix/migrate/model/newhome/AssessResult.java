/*
 * Plain data holder pairing an int state with a list of DataBean entries, each a set of string
 * fields with no logic.
 */
package com.albetix.migrate.model.newhome;

import java.util.List;

public class AssessResult {

    public int state;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String app_img;
        public String url;
        public String icon;
        public String recommend;
    }
}
