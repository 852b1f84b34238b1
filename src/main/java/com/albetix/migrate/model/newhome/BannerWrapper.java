/*
 * Mutable holder for a string state, a message and a list of BannerEntity items, read and written
 * only through plain getters and setters.
 */
package com.albetix.migrate.model.newhome;

import java.util.ArrayList;

public class BannerWrapper {
    private String state;
    private String msg;
    private ArrayList<BannerEntity> data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up here;
     * null until set.
     */
    public ArrayList<BannerEntity> getData() {
        return data;
    }

    public void setData(ArrayList<BannerEntity> data) {

        this.data = data;
    }

    public void setState(String state) {

        this.state = state;
    }

    public void setMsg(String msg) {

        this.msg = msg;
    }
}
