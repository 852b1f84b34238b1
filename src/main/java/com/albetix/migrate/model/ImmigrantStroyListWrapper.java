/*
 * Adds an ImmigrantStroyListEntity payload to the BaseWrapper fields; the payload stays null until
 * setData is called.
 */
package com.albetix.migrate.model;

public class ImmigrantStroyListWrapper extends BaseWrapper {
    private ImmigrantStroyListEntity data;

    public ImmigrantStroyListEntity getData() {
        return data;
    }

    public void setData(ImmigrantStroyListEntity data) {
        this.data = data;
    }
}
