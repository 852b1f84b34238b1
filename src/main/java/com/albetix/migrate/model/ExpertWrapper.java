package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * Response envelope whose data field carries a list of ExpertListEntity entries, alongside the
 * inherited state and message.
 */
public class ExpertWrapper extends BaseWrapper{
   private ArrayList<ExpertListEntity> data;

    public ArrayList<ExpertListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ExpertListEntity> data) {
        this.data = data;
    }
}
