package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * Response envelope whose data field holds a list of HouseOverSeasGuideEntity groups, each with
 * its own nested list of items.
 */
public class HouseOverSeasGuideWrapper extends BaseWrapper{
    private ArrayList<HouseOverSeasGuideEntity> data;

    public ArrayList<HouseOverSeasGuideEntity> getData() {
        return data;
    }

    public void setData(ArrayList<HouseOverSeasGuideEntity> data) {
        this.data = data;
    }
}
