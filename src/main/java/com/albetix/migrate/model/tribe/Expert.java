/*
 * Nests the expert list: DataBean holds a list of SpecialBean, and each expert nests a
 * LevelInfoBean with a level string. Every type is read-only, and the outer class holds no data
 * itself.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

/**
 * 问答里的专家列表。
 */
public class Expert {

    public static class DataBean {

        /**
         * specialistsList stays null when not filled, so check it before iterating.
         */
        private List<SpecialBean> specialistsList;

        public List<SpecialBean> getSpecialistsList() {
            return specialistsList;
        }

        /**
         * 一位专家。expertLabel 是擅长领域，signature 是个人简介。
         */
        public static class SpecialBean {

            private String userid;
            private String name;
            private String headurl;
            private String expertLabel;
            private String signature;
            /**
             * certified and certified_type are text, not booleans, so callers compare them as
             * strings.
             */
            private String certified;
            private String certified_type;
            /**
             * levelInfo is a nested object that may be null, so reading the level needs a null
             * check on it first.
             */
            private LevelInfoBean levelInfo;

            public String getUserid() {
                return userid;
            }

            public String getName() {
                return name;
            }

            public String getHeadurl() {
                return headurl;
            }

            public String getExpertLabel() {
                return expertLabel;
            }

            public String getSignature() {
                return signature;
            }

            public String getCertified() {
                return certified;
            }

            public String getCertified_type() {
                return certified_type;
            }

            public LevelInfoBean getLevelInfo() {
                return levelInfo;
            }

            public static class LevelInfoBean {

                private String level;

                public String getLevel() {
                    return level;
                }
            }
        }
    }
}
