/*
 * Carries two string values, f_head_img and mobile, through plain accessors; both stay null until
 * set, and nothing here checks their format.
 */
package com.albetix.migrate.model;

public class HouseSpecialEntity {
    private String f_head_img;
    private String mobile;

    public String getF_head_img() {
        return f_head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setF_head_img(String f_head_img) {
        this.f_head_img = f_head_img;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
