/*
 * Holds four string properties, f_title, f_id, f_subject_image and f_type, each behind a plain
 * getter and setter with no checks. All start null. f_type is also text, so a caller branching on
 * it compares strings, not numbers.
 */
package com.albetix.migrate.model;

public class HouseThemeEntity {
    private String f_title;
    private String f_id;
    private String f_subject_image;
    private String f_type;

    public String getF_title() {
        return f_title;
    }

    public String getF_id() {
        return f_id;
    }

    public String getF_subject_image() {
        return f_subject_image;
    }

    public String getF_type() {
        return f_type;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public void setF_subject_image(String f_subject_image) {
        this.f_subject_image = f_subject_image;
    }

    public void setF_type(String f_type) {
        this.f_type = f_type;
    }
}
