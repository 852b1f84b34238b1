/*
 * Describes a list of projects with a total. Each InfoListBean pairs plain fields with three small
 * beans for minimum investment, cycle and service fee. Each of these stores a value beside its
 * unit as separate strings, so the caller must join the two when showing them.
 */
package com.albetix.migrate.model.newhome;

import java.util.List;

public class UserProject {
    public static class DataBean {

        public int total;
        public List<InfoListBean> infoList;

        public static class InfoListBean {

            public MinAmountInvestmentBean min_amount_investment;
            public String f_app_img;//项目的背景图
            public String id;
            public FCycleBean f_cycle;
            public String name;
            public String type_cn;
            public String visa_type;
            public String url;
            public ServiceFeeBean service_fee;

            public static class MinAmountInvestmentBean {

                public String unit;
                public String sum;
            }

            public static class FCycleBean {

                public String unit;
                public String time;
            }

            public static class ServiceFeeBean {

                public String unit;
                public String original;//服务费原价格
                public String current;//服务费现在的价格
                public String explain;//服务费的说明文字
            }
        }
    }
}
