/*
 * Holds a login flag, an im_state string and a list of PlanEntity items. login_state is a
 * primitive boolean, so an unset flag reads as false. The list is stored by reference and is null
 * until set.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class PlanStatusEntity {

    private boolean login_state;
    private String im_state;

    private ArrayList<PlanEntity> list;

    public ArrayList<PlanEntity> getList() {
        return list;
    }

    public String getIm_state() {
        return im_state;
    }

    public boolean isLogin_state() {
        return login_state;
    }

    public void setList(ArrayList<PlanEntity> list) {
        this.list = list;
    }

    public void setIm_state(String im_state) {
        this.im_state = im_state;
    }

    public void setLogin_state(boolean login_state) {
        this.login_state = login_state;
    }
}
