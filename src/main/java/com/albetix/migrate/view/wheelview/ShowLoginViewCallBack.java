package com.albetix.migrate.view.wheelview;

/**
 * 一键登录弹窗回调
 */
public interface ShowLoginViewCallBack {
    //一键登录失败，走普通登录
    void error();

    //一键登录成功，返回token和verifyId
    void succ(String token, String verifyId);

    //确认
    void sure();
}
