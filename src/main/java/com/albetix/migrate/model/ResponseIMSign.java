/*
 * Holds two strings, im_id and user_sig, each with a plain getter and setter; both read null until
 * set.
 */
package com.albetix.migrate.model;

public class ResponseIMSign {

    private String im_id;
    private String user_sig;

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }
}
