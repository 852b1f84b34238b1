/*
 * Holds an int isNew and a string uid; isNew defaults to 0 and uid to null until they are set.
 */
package com.albetix.migrate.model;

public class LoginBean {
    private int isNew;
    private String uid;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
