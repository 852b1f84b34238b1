/*
 * Pairs an img string with a list of IntelligenceEntity items. setList stores the caller's list
 * reference without copying it, so later changes to that list show through getList.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class ImmigrantInformationEntity {
    private String img;
    private ArrayList<IntelligenceEntity> list;

    public String getImg() {
        return img;
    }

    public ArrayList<IntelligenceEntity> getList() {
        return list;
    }

    public void setList(ArrayList<IntelligenceEntity> list) {
        this.list = list;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
