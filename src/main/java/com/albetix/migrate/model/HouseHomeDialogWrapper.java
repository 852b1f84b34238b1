package com.albetix.migrate.model;

/**
 * Response envelope whose data field holds one HouseHomeDialogEntity.
 */
public class HouseHomeDialogWrapper extends BaseWrapper {

    private HouseHomeDialogEntity data;

    public HouseHomeDialogEntity getData() {
        return data;
    }

    public void setData(HouseHomeDialogEntity data) {
        this.data = data;
    }
}
