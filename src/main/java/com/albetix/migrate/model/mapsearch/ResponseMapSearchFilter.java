/*
 * Collects every filter option list for a map search in one read-only object. Region is two-level,
 * each CountryFilterLevelOne holding its CountryFilterLevelTwo entries, while price, house type,
 * purpose, order and shortcut share the flat NormalFilter shape. Any list stays null when it was
 * not filled.
 */
package com.albetix.migrate.model.mapsearch;

import java.util.List;

/**
 * 地图找房的筛选项：区域（国家和城市两级）、价格、房型、投资目的、排序和快捷筛选。
 */
public class ResponseMapSearchFilter {

    private List<CountryFilterLevelOne> country;
    /**
     * These five lists share the NormalFilter type, so code that renders one of them can render
     * all five.
     */
    private List<NormalFilter> price;
    private List<NormalFilter> houseType;
    private List<NormalFilter> investPurpose;
    private List<NormalFilter> order;
    private List<NormalFilter> shortcut;

    public List<CountryFilterLevelOne> getCountry() {
        return country;
    }

    public List<NormalFilter> getPrice() {
        return price;
    }

    public List<NormalFilter> getHouseType() {
        return houseType;
    }

    public List<NormalFilter> getInvestPurpose() {
        return investPurpose;
    }

    public List<NormalFilter> getOrder() {
        return order;
    }

    public List<NormalFilter> getShortcut() {
        return shortcut;
    }

    /**
     * 国家，data_map 是它下面的城市
     */
    public static class CountryFilterLevelOne {

        /**
         * Only the first level carries an id; a second-level entry carries just name_cn.
         */
        private String id;
        private String name;
        /**
         * data_map is a List, null when no second-level entries were filled.
         */
        private List<CountryFilterLevelTwo> data_map;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CountryFilterLevelTwo> getData_map() {
            return data_map;
        }
    }

    /**
     * 城市
     */
    public static class CountryFilterLevelTwo {

        private String name_cn;

        public String getName_cn() {
            return name_cn;
        }
    }

    /**
     * 普通筛选项：key 是提交的参数值，value 是显示的文字，type 是所属的参数名
     */
    public static class NormalFilter {

        private String key;
        private String value;
        private String type;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }
}
