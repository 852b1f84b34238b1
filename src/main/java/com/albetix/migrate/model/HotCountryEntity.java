/*
 * Read-only pair of an image address and a link, both null until filled.
 */
package com.albetix.migrate.model;

/**
 * 房产首页的热门国家。
 */
public class HotCountryEntity {

    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
