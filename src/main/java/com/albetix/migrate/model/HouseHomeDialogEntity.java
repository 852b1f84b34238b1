/*
 * Bean for a home dialog: id, image, link URL and a long interval value, each with a plain getter
 * and setter and no logic.
 */
package com.albetix.migrate.model;

public class HouseHomeDialogEntity {
    private String f_id;
    private String f_img;
    /**
     * A long that defaults to 0 when unset; this class fixes no unit for it.
     */
    private long f_interval_time;
    private String f_url;

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_img() {
        return f_img;
    }

    public void setF_img(String f_img) {
        this.f_img = f_img;
    }

    public long getF_interval_time() {
        return f_interval_time;
    }

    public void setF_interval_time(long f_interval_time) {
        this.f_interval_time = f_interval_time;
    }

    public String getF_url() {
        return f_url;
    }

    public void setF_url(String f_url) {
        this.f_url = f_url;
    }
}
