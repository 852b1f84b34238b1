package com.albetix.migrate.model;

/**
 * 移民搜索结果的一条。type 为 "project" 时按 link 跳转，为 "country" 时把 id 返回给上一页。
 */
public class ResponseMigrateSearch {

    private String id;
    private String name;
    private String type;
    private String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
