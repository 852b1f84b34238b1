/*
 * Holds one entry: id, title, creation time and view count as strings, a list of image strings,
 * and an embedded HouseUser in u_info. The time and the view count stay text, so sorting or
 * counting needs parsing first. The image list and the user object are stored by reference and are
 * null until set, so callers must check them before iterating or reading u_info.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * 热点资讯实体
 *
 */
public class NewsEntity {

    private String f_id;
    private String f_title;
    private String f_create_time;
    private String f_view;
    private ArrayList<String> f_img_list;
    private HouseUser u_info;

    public String getF_id() {
        return f_id;
    }

    public String getF_title() {
        return f_title;
    }

    public ArrayList<String> getF_img_list() {
        return f_img_list;
    }

    public HouseUser getU_info() {
        return u_info;
    }

    public String getF_create_time() {
        return f_create_time;
    }

    public String getF_view() {
        return f_view;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public void setF_create_time(String f_create_time) {
        this.f_create_time = f_create_time;
    }

    public void setF_img_list(ArrayList<String> f_img_list) {
        this.f_img_list = f_img_list;
    }

    public void setF_view(String f_view) {
        this.f_view = f_view;
    }

    public void setU_info(HouseUser u_info) {
        this.u_info = u_info;
    }

}
