/*
 * Adds a LessonDetailEntity payload to the BaseWrapper fields; getData is null until setData is
 * called.
 */
package com.albetix.migrate.model;

public class LessonDetailWrapper extends BaseWrapper {
    private LessonDetailEntity data;

    public LessonDetailEntity getData() {
        return data;
    }

    public void setData(LessonDetailEntity data) {
        this.data = data;
    }
}
