/*
 * Read-only title and content pair; both stay null when not filled.
 */
package com.albetix.migrate.model;

/**
 * 课程详情 intro_list 里的一段介绍：小标题和正文。
 */
public class IntroEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
