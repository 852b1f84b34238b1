/*
 * Holds a list of tribe questions, each with its author, an optional hot answer, labels and many
 * string fields. A question's identity is its id alone: equals and hashCode both use it, so lists
 * and sets treat two entries with the same id as one. UInfoBean and UInfoBeanX, and LevelInfoBean
 * and LevelInfoBeanX, have similar shapes but are separate types and cannot be swapped. None of
 * the classes here is Serializable.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class ObjTribeQa {

    public static class DataBean {

        public List<InfoListBean> infoList;

        public static class InfoListBean {


            /**
             * The reflexive shortcut comes first, then an exact class check. This means a subclass
             * instance never equals an InfoListBean, unlike the instanceof test in Qa.Question.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (obj == null || getClass() != obj.getClass())
                    return false;
                InfoListBean infoListBean = (InfoListBean) obj;
                // Only id is compared. A null id on this object throws NullPointerException here
                // and in hashCode.
                if (this.id.equals(infoListBean.id))
                    return true;
                return false;
            }

            /**
             * Uses id alone, so that entries equal under equals share a hash bucket.
             */
            @Override
            public int hashCode() {
                return id.hashCode();
            }

            public String answer_num;
            public String answer_time;
            public String create_day;
            public String create_time;
            public String famat_time;
            public String formated_create_time;
            /**
             * hot_answer_info carries its own author as UInfoBeanX, separate from the question's
             * u_info.
             */
            public HotAnswerInfoBean hot_answer_info;
            public String id;
            public String keyword2;
            /**
             * Labels come in three forms: label_info as name/value pairs, label as plain strings,
             * and keyword as a list beside the single string keyword2.
             */
            public List<LabelInfoBean> label_info;
            public String status;
            public String title;
            public String top_time;
            public String tribe_id;
            public String u_id;
            public UInfoBean u_info;
            public String view_num;
            public String unread_comment_num;
            public String content;
            public String has_answer;
            /**
             * tb_expired_flag is the only boolean among these fields; status and has_answer are
             * strings.
             */
            public boolean tb_expired_flag;
            public List<String> label;
            public List<String> keyword;

            public static class LabelInfoBean {

                public String name;
                public String value;

            }

            public static class HotAnswerInfoBean {

                public String id;
                public String content;
                public UInfoBeanX u_info;
                public String u_id;
                public String answer_u_id;
                public String answer_id;
                public String create_time;
                public String praise_num;
                public String question_id;

                /**
                 * UInfoBeanX adds indroduction and url but lacks bg_url, so it differs from
                 * UInfoBean.
                 */
                public static class UInfoBeanX {

                    public String id;
                    public String name;
                    public String certified;
                    public String certified_type;
                    public String head_url;
                    public String certified_label;
                    public LevelInfoBeanX levelInfo;
                    public String indroduction;
                    public String url;

                    public static class LevelInfoBeanX {

                        public String level;
                        public String level_icon;
                    }
                }
            }

            public static class UInfoBean {

                public String id;
                public String head_url;
                public String certified;
                public String certified_label;
                public LevelInfoBean levelInfo;
                public String name;
                public String bg_url;
                public String certified_type;

                public static class LevelInfoBean {

                    public String level;
                    public String level_icon;
                }
            }
        }
    }
}
