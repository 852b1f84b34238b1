/*
 * Read-only wrapper around one text value, null until filled.
 */
package com.albetix.migrate.model;

/**
 * 专家擅长的国家，value 是国家名。
 */
public class NationalEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
