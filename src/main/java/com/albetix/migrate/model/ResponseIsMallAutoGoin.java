/*
 * Wraps one int, f_is_auto_auth, which reads 0 until its setter runs.
 */
package com.albetix.migrate.model;

public class ResponseIsMallAutoGoin {
    private int f_is_auto_auth;

    public int getF_is_auto_auth() {
        return f_is_auto_auth;
    }

    public void setF_is_auto_auth(int f_is_auto_auth) {
        this.f_is_auto_auth = f_is_auto_auth;
    }
}
