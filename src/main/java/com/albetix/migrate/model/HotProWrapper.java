package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * Response envelope whose data field holds a list of HotProEntity items, plus the inherited state
 * and message.
 */
public class HotProWrapper extends  BaseWrapper {

    private ArrayList<HotProEntity> data;

    public ArrayList<HotProEntity> getData() {
        return data;
    }

    public void setData(ArrayList<HotProEntity> data) {
        this.data = data;
    }
}
