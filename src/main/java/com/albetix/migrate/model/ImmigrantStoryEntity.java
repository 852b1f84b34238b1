/*
 * Read-only holder for one story in a list: all seven fields are Strings with getters only, so the
 * counts arrive as text.
 */
package com.albetix.migrate.model;

/**
 * 移民故事列表里的一篇。
 */
public class ImmigrantStoryEntity {

    private String theme_id;
    private String title;
    private String desc;
    private String img;
    /**
     * view, collect and comments are counts held as text; an unset one stays null rather than
     * zero, so parse and null-check before any arithmetic.
     */
    private String view;
    private String collect;
    private String comments;

    public String getTheme_id() {
        return theme_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getView() {
        return view;
    }

    public String getCollect() {
        return collect;
    }

    public String getComments() {
        return comments;
    }
}
