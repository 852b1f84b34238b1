/*
 * Holds per-category counts as ints, except project, which is a string and cannot be summed with
 * the rest without parsing.
 */
package com.albetix.migrate.model.tribe;

public class MyMsgInfo {


    public static class DataBean {

        public String project;
        public int tribe;
        public int f_unread_num;
        public int follow;
        public int msg;
        public int fans_trends;
        public int qa;
        public int coupon;

    }
}
