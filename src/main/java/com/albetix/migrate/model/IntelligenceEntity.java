/*
 * Read-only holder for one article in a list, with getters only.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * 移民情报（资讯）列表里的一篇。
 */
public class IntelligenceEntity {

    private String theme_id;
    private String title;
    private String img;
    /**
     * periods is held as text, and this class does no parsing of it.
     */
    private String periods;
    private String url;
    /**
     * The tags list is returned by reference, so a change made by one caller is seen by every
     * other holder of this object.
     */
    private ArrayList<String> tags;

    public String getTheme_id() {
        return theme_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPeriods() {
        return periods;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
