/*
 * Extends BaseWrapper and adds one data field holding a StudyAssessAnswerBean, null until set.
 */
package com.albetix.migrate.model;

public class StudyAssessAnswerWrapper extends BaseWrapper{


    private StudyAssessAnswerBean data ;

    public StudyAssessAnswerBean getData() {
        return data;
    }

    public void setData(StudyAssessAnswerBean data) {
        this.data = data;
    }
}
