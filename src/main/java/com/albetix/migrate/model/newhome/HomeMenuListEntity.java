/*
 * Mutable holder for one menu entry: every field has both a getter and a setter, so entries can be
 * built or changed by hand as well as parsed.
 */
package com.albetix.migrate.model.newhome;

/**
 * 首页金刚区的一个入口：名称、图标和跳转地址。
 */
public class HomeMenuListEntity {

    private String name;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
