/*
 * Holds a tribe's details with an error code and state. DataEntity keeps its counts and followed
 * flag as strings. Its u_info list uses UInfoBean, which is declared at the top level of this
 * class rather than inside DataEntity.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class TribeDetailInfo{


    public DataEntity data;
    public int errorCode;
    public int state;

    public static class DataEntity {

        public String follow_num;
        public String is_followed;
        public String tribe_id;
        public String img_url;
        public String tribe_name;
        public String desc;
        public String theme_num;

        public List<UInfoBean> u_info;

    }

    public static class UInfoBean {
        public String id;
        public String name;
        public String certified;
        public String certified_label;
        public String certified_type;
    }

}
