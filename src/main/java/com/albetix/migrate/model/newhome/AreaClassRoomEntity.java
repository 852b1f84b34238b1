/*
 * Read-only holder for one lesson card, with getters only.
 */
package com.albetix.migrate.model.newhome;

import java.util.ArrayList;

/**
 * 首页课堂卡片里的一门课。
 */
public class AreaClassRoomEntity {

    private String id;
    private String title;
    private String img;
    private String type_name;
    /**
     * learn_num is a count held as text, null when unset.
     */
    private String learn_num;
    /**
     * advantage is returned by reference, so callers share one list.
     */
    private ArrayList<String> advantage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getType_name() {
        return type_name;
    }

    public String getLearn_num() {
        return learn_num;
    }

    public ArrayList<String> getAdvantage() {
        return advantage;
    }
}
