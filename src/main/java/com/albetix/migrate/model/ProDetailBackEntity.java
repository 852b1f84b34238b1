/*
 * Read-only holder for the recommended project card, with getters only; unset fields stay null.
 */
package com.albetix.migrate.model;

/**
 * 从项目详情返回时弹出的推荐项目。
 */
public class ProDetailBackEntity {

    private String project_id;
    private String country;
    private String img;
    /**
     * head_img is a second image address kept apart from img, so the two can differ.
     */
    private String head_img;
    private String reason;
    private String url;

    public String getProject_id() {
        return project_id;
    }

    public String getCountry() {
        return country;
    }

    public String getImg() {
        return img;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getReason() {
        return reason;
    }

    public String getUrl() {
        return url;
    }
}
