/*
 * Adds a KeyLoginBean payload to the BaseWrapper fields; getData is null until it is set.
 */
package com.albetix.migrate.model;

public class KeyLoginWrapper extends BaseWrapper {
    private KeyLoginBean data;

    public KeyLoginBean getData() {
        return data;
    }

    public void setData(KeyLoginBean data) {
        this.data = data;
    }
}
