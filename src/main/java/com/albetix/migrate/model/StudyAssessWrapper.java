/*
 * Extends BaseWrapper with one data field holding a StudyAssessQuestionListBean, null until
 * setData runs.
 */
package com.albetix.migrate.model;

public class StudyAssessWrapper extends BaseWrapper{

    private StudyAssessQuestionListBean data ;

    public StudyAssessQuestionListBean getData() {
        return data;
    }

    public void setData(StudyAssessQuestionListBean data) {
        this.data = data;
    }
}
