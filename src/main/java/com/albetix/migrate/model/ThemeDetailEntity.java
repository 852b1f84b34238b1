/*
 * Holds one theme's cover image, title, extra title, image and description strings, plus a list of
 * ThemeListEntity entries, each through a plain getter and setter. Nothing is validated or
 * defaulted, so every field reads null until set.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class ThemeDetailEntity {
    private String f_cover_image;
    private String f_title;
    private String f_extra_title;
    private String f_image;
    private String f_theme_desc;
    /**
     * The list is stored and returned by reference without copying, and it reads null, not empty,
     * when never set.
     */
    private ArrayList<ThemeListEntity> f_house_list;

    public String getF_cover_image() {
        return f_cover_image;
    }

    public void setF_cover_image(String f_cover_image) {
        this.f_cover_image = f_cover_image;
    }

    public String getF_title() {
        return f_title;
    }

    public String getF_extra_title() {
        return f_extra_title;
    }

    public String getF_image() {
        return f_image;
    }

    public String getF_theme_desc() {
        return f_theme_desc;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public void setF_extra_title(String f_extra_title) {
        this.f_extra_title = f_extra_title;
    }

    public void setF_image(String f_image) {
        this.f_image = f_image;
    }

    public void setF_theme_desc(String f_theme_desc) {
        this.f_theme_desc = f_theme_desc;
    }

    public ArrayList<ThemeListEntity> getF_house_list() {
        return f_house_list;
    }

    public void setF_house_list(ArrayList<ThemeListEntity> f_house_list) {
        this.f_house_list = f_house_list;
    }
}
