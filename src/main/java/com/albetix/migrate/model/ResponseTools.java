/*
 * Holds seven string fields for one entry: an id, a name, an icon, a background image and three
 * url variants. Each field has only a plain getter and setter; nothing validates or defaults them,
 * so each reads null until set. The accessors appear in a different order from the fields, which
 * has no effect on behaviour.
 */
package com.albetix.migrate.model;

public class ResponseTools {

    private String f_icon;
    private String f_background_img;
    private String f_name;
    /**
     * The three url fields are independent, and setting one leaves the others unchanged, so a
     * caller choosing among them must handle nulls itself.
     */
    private String f_app_url;
    private String f_m_url;
    private String f_pc_url;
    private String f_id;

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_app_url() {
        return f_app_url;
    }

    public void setF_app_url(String f_app_url) {
        this.f_app_url = f_app_url;
    }

    public String getF_background_img() {
        return f_background_img;
    }

    public void setF_background_img(String f_background_img) {
        this.f_background_img = f_background_img;
    }

    public String getF_icon() {
        return f_icon;
    }

    public void setF_icon(String f_icon) {
        this.f_icon = f_icon;
    }

    public String getF_m_url() {
        return f_m_url;
    }

    public void setF_m_url(String f_m_url) {
        this.f_m_url = f_m_url;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getF_pc_url() {
        return f_pc_url;
    }

    public void setF_pc_url(String f_pc_url) {
        this.f_pc_url = f_pc_url;
    }
}
