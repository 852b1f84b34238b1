/*
 * Holds a three-level tree: named groups, each group's nations, and each nation's projects. The
 * data list sits on the outer class itself. The group-level DataBean is not Serializable, while
 * nations and projects are.
 */
package com.albetix.migrate.model.tribe;

import java.io.Serializable;
import java.util.List;

public class NationAndProject {

    public List<DataBean> data;

    public static class DataBean {

        public String cn_name;
        public List<NationsBean> nations;

        /**
         * A nation keeps three name forms (nation_name, cn_short_name, en_short_name) beside its
         * project list.
         */
        public static class NationsBean implements Serializable{

            public String id;
            public String desc;
            public String nation_name;
            public String cn_short_name;
            public String en_short_name;
            public List<ProjectBean> project;

            public static class ProjectBean implements Serializable{

                public String wurl;
                public String is_can_sign;
                public String is_store;
                public String type2;
                public String id;
                public String type;
                public String name;
                public String murl;
                public String country;
                /**
                 * is_forbid_sign is a boolean, while is_can_sign and is_store are strings, so the
                 * two kinds of flag are tested differently.
                 */
                public boolean is_forbid_sign;
            }
        }
    }
}
