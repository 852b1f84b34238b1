/*
 * Read-only holder for one recommended plan; its four text fields have getters only and stay null
 * until filled.
 */
package com.albetix.migrate.model;

/**
 * 移民首页推荐的一个方案。
 */
public class PlanEntity {

    private String name;
    private String icon;
    private String recommend;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }
}
