/*
 * Read-only profile of the signed-in user; head_url is the only field with a setter, so it is the
 * one value callers can change after parsing.
 */
package com.albetix.migrate.model.newhome;

/**
 * 当前登录用户的资料。hasPhone 为 1 表示已绑定手机；user_state 为 "0" 或 "1" 是想移民，其它是买房。
 */
public class UserInfoBean {

    private String uid;
    /**
     * uid and ym_uid are two separate text ids, and this class does not relate them.
     */
    private String ym_uid;
    private String name;
    private String nickname;
    private String head_url;
    private String sex;
    private String motto;
    private String mobile;
    private String mobile_nation;
    private String user_state;
    /**
     * hasPhone is an int and has_password a boolean, so an unset value reads as 0 or false and
     * looks the same as a real no.
     */
    private int hasPhone;
    private boolean has_password;

    public String getUid() {
        return uid;
    }

    public String getYm_uid() {
        return ym_uid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getSex() {
        return sex;
    }

    public String getMotto() {
        return motto;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_nation() {
        return mobile_nation;
    }

    public String getUser_state() {
        return user_state;
    }

    public int getHasPhone() {
        return hasPhone;
    }

    public boolean isHas_password() {
        return has_password;
    }
}
