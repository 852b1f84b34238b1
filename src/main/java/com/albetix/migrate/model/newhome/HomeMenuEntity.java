/*
 * Holds the home menu's entry list and a flag read through isIs_show_all; the flag defaults to
 * false and the list to null until set.
 */
package com.albetix.migrate.model.newhome;

import java.util.ArrayList;

public class HomeMenuEntity {

    private ArrayList<HomeMenuListEntity> list;
    private boolean is_show_all;

    public ArrayList<HomeMenuListEntity> getList() {
        return list;
    }

    public void setList(ArrayList<HomeMenuListEntity> list) {
        this.list = list;
    }

    public boolean isIs_show_all() {
        return is_show_all;
    }

    public void setIs_show_all(boolean is_show_all) {
        this.is_show_all = is_show_all;
    }
}
