/*
 * Abstract base whose subclasses must supply getChatName and getPhoneNum, while this class stores
 * the shared f_im_id string itself.
 */
package com.albetix.migrate.model;

public abstract class IMInfoBase {
    public abstract String getChatName();

    public abstract String getPhoneNum();

    private String f_im_id;

    public String getF_im_id() {
        return f_im_id;
    }

    public void setF_im_id(String f_im_id) {
        this.f_im_id = f_im_id;
    }
}
