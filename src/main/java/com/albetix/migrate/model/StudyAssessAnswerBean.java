/*
 * Carries one text id from the response, null until filled.
 */
package com.albetix.migrate.model;

/**
 * 游学评估提交后返回的用户 id，用来查看结果和再次提交。
 */
public class StudyAssessAnswerBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
