/*
 * Groups the lists that make up one home block (classes, topics, activities and specialists)
 * inside DataBean, while the outer class carries only an int state. Every nested bean is
 * Serializable, so a DataBean and its lists can go through Java serialization as a whole.
 * SpecialistBean alone also implements MultiItemEntity, so a multi-type list adapter can ask each
 * entry for its view type.
 */
package com.albetix.migrate.model.newhome;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeActivity {

    public int state;

    public static class DataBean implements Serializable{
        /**
         * Gson maps the JSON key "class" onto classX, because class is a reserved word in Java and
         * cannot be a field name.
         */
        @SerializedName("class")
        public List<ClassBean> classX;
        public List<TopicBean> topic;
        public List<ActivityBean> activity;
        public List<SpecialistBean> specialist;

        public static class ClassBean  implements Serializable {

            public String type;
            public String url;
            public String img;
            public String summary;
            public String title;

        }

        public static class TopicBean implements Serializable {

            public String id;
            public String title;
            public String img;
            public String url;
        }

        public static class ActivityBean implements Serializable {

            public String name;
            public String img;
            public String start_time;
            public String end_time;
            public String ongoing;
            public String show_project;
            public String pc_project_index_url;
            public String m_url;
            public String app_url;
            public String pc_project_detail_url;
            public String pc_tribe_detail_url;
        }

        /**
         * The only constructor sets specialID; every other field, including the specializednations
         * list, starts null until assigned.
         */
        public static class SpecialistBean implements MultiItemEntity, Serializable {

            public String specialID;
            public String f_id;
            public String specialName;
            public String specialEngName;
            public String specialImage_url;
            public String specilIcon;
            public String specialPosition;
            public String years;
            public String netease_im_id;
            public List<String> specializednations;

            public SpecialistBean(String specialID){
                this.specialID=specialID;
            }

            // "more" marks the trailing "see more" entry
            @Override
            public int getItemType() {
                // The literal is the receiver of equals, so a null specialID yields 0 instead of
                // throwing; new SpecialistBean("more") gives 2, new SpecialistBean("12") gives 0.
                if("more".equals(specialID)){
                    return 2;
                }else{
                    return 0;
                }
            }
        }
    }
}
