/*
 * Holds three groups of service links, each with a group name and a list of entries that have an
 * image, url and name. The three groups use separate element types with the same fields, so an
 * entry from one group cannot go into another group's list.
 */
package com.albetix.migrate.model.tribe;

import java.io.Serializable;
import java.util.List;

public class ServiceEntity {

    public static class DataBean implements Serializable{

        public HnbServiceBean hnb_service;
        public IconHomeBean icon_home;
        public ThirdPartyServiceBean third_party_service;

        public static class ThirdPartyServiceBean implements Serializable{

            public String group_name;
            public List<ListBeanXX> list;

            public static class ListBeanXX implements Serializable {

                public String img;
                public String url;
                public String name;

            }
        }

        public static class IconHomeBean implements Serializable{

            public String group_name;
            public List<ListBeanX> list;

            public static class ListBeanX implements Serializable{

                public String img;
                public String url;
                public String name;

                /**
                 * Only ListBeanX has a constructor, and it has no no-argument form. The parameter
                 * order (img, name, url) differs from the field order (img, url, name), so
                 * swapping the last two arguments stores the name as the url.
                 */
                public ListBeanX(String img, String name, String url) {
                    this.img = img;
                    this.url = url;
                    this.name = name;
                }
            }
        }

        public static class HnbServiceBean implements Serializable{

            public String group_name;
            public List<ListBean> list;

            public static class ListBean implements Serializable{

                public String img;
                public String url;
                public String name;

            }
        }
    }
}
