package com.albetix.migrate.view;

/**
 * 弹窗按钮回调
 */
public interface DialogButtonCallBack {
    //确定
    void sure();

    //取消
    void cancel();
}
