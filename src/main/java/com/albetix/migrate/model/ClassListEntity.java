/*
 * Read-only holder for one lesson: every field is private with a getter and no setter, so values
 * arrive only by filling the fields directly, and any field left unset stays null.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * 课程列表里的一节课。价格是带货币符号的文字，如 "¥99.00"，免费课程为其它文字。
 */
public class ClassListEntity {

    private String id;
    private String title;
    private String desc;
    private String img;
    private String total_prices;
    private String series_lesson;
    /**
     * The tags and advantage lists are returned by reference, so every caller shares and can
     * change the same list instance.
     */
    private ArrayList<String> tags;
    private ArrayList<String> advantage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public String getSeries_lesson() {
        return series_lesson;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<String> getAdvantage() {
        return advantage;
    }
}
