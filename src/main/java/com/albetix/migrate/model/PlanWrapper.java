/*
 * Does not extend BaseWrapper; holds its own text state and a PlanStatusEntity payload, both
 * read-only.
 */
package com.albetix.migrate.model;

/**
 * 方案接口的返回。state 是文字，"0" 表示成功。
 */
public class PlanWrapper {

    private String state;
    private PlanStatusEntity data;

    public String getState() {
        return state;
    }

    public PlanStatusEntity getData() {
        return data;
    }
}
