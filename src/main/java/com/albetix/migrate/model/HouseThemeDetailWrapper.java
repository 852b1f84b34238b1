/*
 * Adds a single ThemeDetailEntity payload to whatever BaseWrapper carries; the payload is null
 * until setData is called.
 */
package com.albetix.migrate.model;

public class HouseThemeDetailWrapper extends BaseWrapper {
    private ThemeDetailEntity data;

    public ThemeDetailEntity getData() {
        return data;
    }

    public void setData(ThemeDetailEntity data) {
        this.data = data;
    }
}
