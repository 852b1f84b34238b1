/*
 * Read-only holder for one featured story, with getters only.
 */
package com.albetix.migrate.model;

/**
 * 首页的移民故事。
 */
public class StoryEntity {

    private String theme_id;
    private String title;
    private String desc;
    /**
     * The image field is back_img here, while the list story in ImmigrantStoryEntity names it img.
     */
    private String back_img;
    /**
     * views, collect and comments are counts stored as text and stay null when unset.
     */
    private String views;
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

    public String getBack_img() {
        return back_img;
    }

    public String getViews() {
        return views;
    }

    public String getCollect() {
        return collect;
    }

    public String getComments() {
        return comments;
    }
}
