/*
 * Adds a LessonEntity payload to the BaseWrapper fields; it stays null until set.
 */
package com.albetix.migrate.model;

public class LessonWrapper extends BaseWrapper {
    private LessonEntity data;

    public LessonEntity getData() {
        return data;
    }

    public void setData(LessonEntity data) {
        this.data = data;
    }
}
