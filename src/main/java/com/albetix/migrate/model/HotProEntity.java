/*
 * Read-only holder for one hot project card with getters only; any field left unset stays null.
 */
package com.albetix.migrate.model;

/**
 * 移民首页的热门项目。
 */
public class HotProEntity {

    /**
     * The project id is kept as text, so compare it with equals rather than as a number.
     */
    private String project_id;
    private String name;
    private String country;
    private String img;
    private String reason;
    private String url;

    public String getProject_id() {
        return project_id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getImg() {
        return img;
    }

    public String getReason() {
        return reason;
    }

    public String getUrl() {
        return url;
    }
}
