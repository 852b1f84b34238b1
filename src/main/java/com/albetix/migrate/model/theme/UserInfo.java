/*
 * Immutable profile of a question's author: all seven fields are set once in the constructor and
 * none has a setter.
 */
package com.albetix.migrate.model.theme;

/**
 * 问答列表里提问者的资料，由 JSON 逐项取出后构造。
 */
public class UserInfo {

    private String head_url;
    private String uid;
    private String name;
    private String certified;
    private String certified_type;
    private String level;
    private String level_icon;

    /**
     * Argument order must match the field order exactly, since all seven are Strings and a swap
     * would still compile.
     */
    public UserInfo(String head_url, String uid, String name, String certified, String certified_type,
                    String level, String level_icon) {
        this.head_url = head_url;
        this.uid = uid;
        this.name = name;
        this.certified = certified;
        this.certified_type = certified_type;
        this.level = level;
        this.level_icon = level_icon;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public String getCertified() {
        return certified;
    }

    public String getCertified_type() {
        return certified_type;
    }

    public String getLevel() {
        return level;
    }
}
