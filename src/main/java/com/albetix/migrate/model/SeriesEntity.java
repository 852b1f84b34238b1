/*
 * Read-only holder for one lesson series with getters only.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * 系列课。价格是带货币符号的文字，如 "¥199.00"。
 */
public class SeriesEntity {

    private String id;
    private String title;
    private String img;
    /**
     * num is text, not a number; parse it before any arithmetic.
     */
    private String num;
    private String total_prices;
    /**
     * tags is returned by reference, so every caller shares the same list.
     */
    private ArrayList<String> tags;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
