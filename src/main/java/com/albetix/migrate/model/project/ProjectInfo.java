/*
 * Nests plain public-field holders under DataBean: lists of banners, visa offers and projects,
 * each list with its own bean type. Every nested type implements Serializable, which Java
 * serialization requires of each object in a graph it writes, so a DataBean and its contents can
 * be written whole. The outer ProjectInfo holds nothing and is not Serializable itself.
 */
package com.albetix.migrate.model.project;

import java.io.Serializable;
import java.util.List;

public class ProjectInfo {


    public static class DataBean implements Serializable {

        public List<BannerBean> banner;
        public List<VisaBean> visa;
        public List<ProjectBean> project;

        public static class BannerBean implements Serializable {

            public String img;
            public String url;

        }

        /**
         * Fees and prices here are strings, so any arithmetic or comparison on them needs parsing
         * first.
         */
        public static class VisaBean implements Serializable {

            public String id;
            public String total_fee;
            public String f_original_price;

            public String f_mianshi;
            public String f_fuwufei;
            /**
             * FCycleBeanX names its fields cycle_time and cycle_unit, while ProjectBean.FCycleBean
             * uses time and unit, so the two cycle types are not interchangeable.
             */
            public FCycleBeanX f_cycle;
            public String f_lingguanshoufei;

            public String murl;
            public String f_app_img;

            public static class FCycleBeanX implements Serializable {

                public String cycle_time;
                public String cycle_unit;

            }
        }

        public static class ProjectBean implements Serializable {

            public String id;
            public String type;
            public String type_cn;
            public String visa_type_cn;
            /**
             * The minimum investment is split into a sum string and a unit string, both of which
             * are needed to show the amount.
             */
            public MinAmountInvestmentBean min_amount_investment;
            public FCycleBean f_cycle;
            public String murl;
            /**
             * service_fee keeps two separate strings for the same fee, original and current.
             */
            public ServiceFeeBean service_fee;
            public String f_app_img;
            public String name;

            public static class ServiceFeeBean implements Serializable {

                public String original;
                public String current;

            }

            public static class MinAmountInvestmentBean implements Serializable {

                public String sum;
                public String unit;

            }

            public static class FCycleBean implements Serializable {

                public String time;
                public String unit;

            }
        }
    }
}
