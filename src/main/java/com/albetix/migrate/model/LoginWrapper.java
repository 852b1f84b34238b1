package com.albetix.migrate.model;

/**
 * 登录接口的返回，data 里是 uid 和是否新用户。
 */
public class LoginWrapper extends BaseWrapper {

    private LoginBean data;

    public LoginBean getData() {
        return data;
    }
}
