/*
 * Holds one list of StudyAssessQuestionBean, stored by reference and null until setList runs; no
 * copy is made.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class StudyAssessQuestionListBean {

    private ArrayList<StudyAssessQuestionBean> list;

    public ArrayList<StudyAssessQuestionBean> getList() {
        return list;
    }

    public void setList(ArrayList<StudyAssessQuestionBean> list) {
        this.list = list;
    }
}
