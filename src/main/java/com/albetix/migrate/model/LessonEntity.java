/*
 * Groups a list of ClassListEntity items and a list of SeriesEntity items under a type string and
 * its type_name text. Both lists are stored and returned by reference, so a caller that mutates a
 * returned list changes this object's state. Unset lists come back as null.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class LessonEntity {
    private ArrayList<ClassListEntity> list;
    private ArrayList<SeriesEntity> series;
    private String type;
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<SeriesEntity> getSeries() {
        return series;
    }

    public ArrayList<ClassListEntity> getList() {
        return list;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setList(ArrayList<ClassListEntity> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSeries(ArrayList<SeriesEntity> series) {
        this.series = series;
    }
}
