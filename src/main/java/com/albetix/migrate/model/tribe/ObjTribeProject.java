/*
 * Holds the project list for a tribe's project page as plain beans with private fields and getters
 * only. A project's identity is its id alone: equals and hashCode ignore every other field, so a
 * list or set treats two beans with the same id as one project even when their names or prices
 * differ.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

/**
 * 圈子详情“项目”页的项目列表。
 */
public class ObjTribeProject {

    public static class DataBean {

        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        /**
         * 一个移民项目。id 相同即为同一个项目，加载更多时据此去重。
         */
        public static class InfoListBean {

            private String id;
            private String name;
            private String label_name;
            private String recommended_reason2;
            private String visa_type;
            private String cycle;
            private String amount_investment;
            private String immigrant;
            private String service_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getRecommended_reason2() {
                return recommended_reason2;
            }

            public String getVisa_type() {
                return visa_type;
            }

            public String getCycle() {
                return cycle;
            }

            public String getAmount_investment() {
                return amount_investment;
            }

            public String getImmigrant() {
                return immigrant;
            }

            public String getService_price() {
                return service_price;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof InfoListBean)) {
                    return false;
                }
                String otherId = ((InfoListBean) o).id;
                // Two beans whose ids are both null count as equal, so projects without an id
                // collapse into one when deduplicated.
                return id == null ? otherId == null : id.equals(otherId);
            }

            @Override
            public int hashCode() {
                // This must stay consistent with equals: hashing only the id keeps equal beans in
                // the same bucket, and a null id hashes to 0.
                return id == null ? 0 : id.hashCode();
            }
        }
    }
}
