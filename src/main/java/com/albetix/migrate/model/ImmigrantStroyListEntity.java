/*
 * Pairs an img string with a list of ImmigrantStoryEntity items, in the same shape as
 * ImmigrantInformationEntity. The list is kept by reference, and getList returns null, not an
 * empty list, until it is set.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class ImmigrantStroyListEntity {
    private String img;
    private ArrayList<ImmigrantStoryEntity> list;

    public String getImg() {
        return img;
    }

    public ArrayList<ImmigrantStoryEntity> getList() {
        return list;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setList(ArrayList<ImmigrantStoryEntity> list) {
        this.list = list;
    }
}
