/*
 * Adds an ImmigrantInformationEntity payload to the BaseWrapper fields; getData returns null until
 * setData runs.
 */
package com.albetix.migrate.model;

public class ImmigrantInformationListWrapper extends BaseWrapper {
    private ImmigrantInformationEntity data;

    public ImmigrantInformationEntity getData() {
        return data;
    }

    public void setData(ImmigrantInformationEntity data) {
        this.data = data;
    }
}
