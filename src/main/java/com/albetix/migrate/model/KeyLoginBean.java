/*
 * Holds two int values, consultation and start_assess. Because they are primitives they default to
 * 0 rather than null, so an unset value cannot be told apart from an explicit 0.
 */
package com.albetix.migrate.model;

public class KeyLoginBean {
    private int consultation;
    private int start_assess;

    public int getConsultation() {
        return consultation;
    }

    public int getStart_assess() {
        return start_assess;
    }

    public void setConsultation(int consultation) {
        this.consultation = consultation;
    }

    public void setStart_assess(int start_assess) {
        this.start_assess = start_assess;
    }
}
