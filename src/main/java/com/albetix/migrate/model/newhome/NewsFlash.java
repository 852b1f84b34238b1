/*
 * Nests the flash-news list: DataBean holds public ThemeInfoBean items whose identity is their id
 * alone.
 */
package com.albetix.migrate.model.newhome;

import java.util.List;

/**
 * 快讯列表。
 */
public class NewsFlash {

    public static class DataBean {

        /**
         * Public and mutable, so callers can replace or edit the list directly.
         */
        public List<ThemeInfoBean> theme_info;

        /**
         * 一条快讯，日期和时间是服务端格式化好的文字。id 相同即为同一条，刷新时据此找出新增的快讯。
         */
        public static class ThemeInfoBean {

            public String id;
            public String title;
            public String formated_day;
            public String formated_time;

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ThemeInfoBean)) {
                    return false;
                }
                String otherId = ((ThemeInfoBean) o).id;
                // Only id is compared, so two items with the same id but different text still
                // match, and two null ids match too.
                return id == null ? otherId == null : id.equals(otherId);
            }

            @Override
            public int hashCode() {
                // Consistent with equals, so items behave correctly as keys in hash sets and maps.
                return id == null ? 0 : id.hashCode();
            }
        }
    }
}
