/*
 * Unlike the other wrappers here it does not extend BaseWrapper; it carries its own type string
 * next to a ProDetailBackEntity payload, and both are null until set.
 */
package com.albetix.migrate.model;

public class ProDetailBackWrapper {

    private String type;

    private ProDetailBackEntity data;

    public String getType() {
        return type;
    }

    public ProDetailBackEntity getData() {
        return data;
    }

    public void setData(ProDetailBackEntity data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
