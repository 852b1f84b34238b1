/*
 * Plain holder for three strings, f_id, f_name and f_head_url, and NewsEntity embeds one as its
 * u_info. Values are stored exactly as given, and each is null until set.
 */
package com.albetix.migrate.model;

/**
 * 房产攻略-用户信息
 *
 */
public class HouseUser {
    private String f_id;
    private String f_name;
    private String f_head_url;

    public String getF_id() {
        return f_id;
    }

    public String getF_name() {
        return f_name;
    }

    public String getF_head_url() {
        return f_head_url;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public void setF_head_url(String f_head_url) {
        this.f_head_url = f_head_url;
    }
}
