/*
 * Both fields are set once in the constructor and only read afterwards, so an instance does not
 * change.
 */
package com.albetix.migrate.model;

/**
 * 手机号国家区号：nationCode 是提交用的区号 id，name 是列表里显示的文字。
 */
public class ObjNationCode {

    private String nationCode;
    private String name;

    /**
     * No null check; either argument may be null and is stored as given.
     */
    public ObjNationCode(String nationCode, String name) {
        this.nationCode = nationCode;
        this.name = name;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getName() {
        return name;
    }
}
