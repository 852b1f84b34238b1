package com.albetix.migrate.view;

/**
 * 手机号已绑定其他账号时的弹窗回调
 */
public interface BindPhoneBack {
    //不绑定，直接用该手机号登录
    void unBind();

    //换个手机号绑定
    void change();
}
