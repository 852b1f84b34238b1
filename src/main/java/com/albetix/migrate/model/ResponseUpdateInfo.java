/*
 * Holds update details: version code, detail text, popup frequency, background image, update type,
 * market and package url, plus a long timestamp field kept alongside them. It only stores and
 * returns values. No method in this class reads the FORCE_UPDATE constant.
 */
package com.albetix.migrate.model;

public class ResponseUpdateInfo {
    /**
     * A String, so comparing it with update_type must use equals rather than ==.
     */
    public static final String FORCE_UPDATE = "2";
    private String ver_code;
    private String update_detail;
    /**
     * An int, so it reads 0 until set, unlike the string fields, which read null.
     */
    private int popup_frequency;
    private String update_background_img;
    private String update_type;
    private String market;
    private String package_url;
    /**
     * Unlike its neighbours, this field is named in camelCase. Being a long, it reads 0 until set,
     * so a fresh object cannot tell an unset value from an explicit 0.
     */
    private long updateDialogShowTIme; // 上一次显示对话框的时间

    public long getUpdateDialogShowTIme() {
        return updateDialogShowTIme;
    }

    public void setUpdateDialogShowTIme(long updateDialogShowTIme) {
        this.updateDialogShowTIme = updateDialogShowTIme;
    }

    public String getVer_code() {
        return ver_code;
    }

    public void setVer_code(String ver_code) {
        this.ver_code = ver_code;
    }

    public String getUpdate_detail() {
        return update_detail;
    }

    public void setUpdate_detail(String update_detail) {
        this.update_detail = update_detail;
    }

    public int getPopup_frequency() {
        return popup_frequency;
    }

    public void setPopup_frequency(int popup_frequency) {
        this.popup_frequency = popup_frequency;
    }

    public String getUpdate_background_img() {
        return update_background_img;
    }

    public void setUpdate_background_img(String update_background_img) {
        this.update_background_img = update_background_img;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPackage_url() {
        return package_url;
    }

    public void setPackage_url(String package_url) {
        this.package_url = package_url;
    }
}
