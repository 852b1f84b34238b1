/*
 * One rank row; no is a primitive int, so an unset rank reads 0 instead of null.
 */
package com.albetix.migrate.model;

/**
 * 热销城市排行的一条，no 是名次。
 */
public class ResponseSellWellRank {

    private int no;
    private String city_name;
    private String country_name;

    public int getNo() {
        return no;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }
}
