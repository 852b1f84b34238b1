/*
 * Holds a page of tribe themes: a total and a list of InfoListEntity entries, each with an author,
 * detail counts, text and image urls. An entry's identity is its id alone, used by both equals and
 * hashCode.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class TribeDetailTheme {


    public int errorCode;
    public int state;
    public DataEntity data;

    /**
     * DataEntity and every type nested in it are inner, non-static classes. Each instance keeps a
     * reference to its enclosing object and cannot be created with new unless that object exists
     * first.
     */
    public class DataEntity {

        public String total;
        public List<InfoListEntity> infoList;

        public class InfoListEntity {

            public String id;
            public String link;
            public UserInfoEntity user_info;
            public DetailInfoEntity detail_info;
            public String title;
            public String desc;
            public String essence;
            public String type;
            public List<String> img_list;

            /**
             * Uses an exact class check rather than instanceof. A null id on this entry makes both
             * equals and hashCode throw NullPointerException.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (obj == null || getClass() != obj.getClass())
                    return false;
                InfoListEntity infoListEntity = (InfoListEntity) obj;
                if (this.id.equals(infoListEntity.id))
                    return true;
                return false;
            }

            @Override
            public int hashCode() {
                return id.hashCode();
            }

            /**
             * LevelInfo is nested one level deeper, so creating one needs a UserInfoEntity, which
             * in turn needs an InfoListEntity and a DataEntity.
             */
            public class UserInfoEntity {

                public String id;
                public String name;
                public String certified;
                public String certified_type;
                public LevelInfo levelInfo;
                public String head_url;

                public class LevelInfo {

                    public String level;
                    public String level_icon;
                }
            }

            /**
             * The counts here (view_num, comment_num, collect) are strings.
             */
            public class DetailInfoEntity {

                public String id;
                public String tribe_id;
                public String view_num;
                public String comment_num;
                public String collect;
                public String create_time;
                public String tribe_name;
                public String formated_time;
            }
        }
    }
}
