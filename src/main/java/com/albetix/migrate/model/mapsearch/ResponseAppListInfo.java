/*
 * Wraps a grouped list of ResponseMapCountry entries and an int total.
 */
package com.albetix.migrate.model.mapsearch;

import java.util.List;

/**
 * 房源列表按国家分组的结果。
 */
public class ResponseAppListInfo {

    /**
     * data_grp stays null when unfilled, while total is a primitive and reads 0 instead.
     */
    private List<ResponseMapCountry> data_grp;
    // 房源总数
    private int total;

    public List<ResponseMapCountry> getData_grp() {
        return data_grp;
    }

    public int getTotal() {
        return total;
    }
}
