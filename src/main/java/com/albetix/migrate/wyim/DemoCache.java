/*
 * Holds the IM account and token in process-wide static fields; login sets them and clear wipes
 * them.
 */
package com.albetix.migrate.wyim;

/**
 * 网易云信账号缓存：登录后保存云信账号和token，退出登录时清除
 */
public class DemoCache {

    private static String account;
    private static String token;

    public static void login(String imAccount, String imToken) {
        account = imAccount;
        token = imToken;
    }

    public static void clear() {
        account = null;
        token = null;
    }
}
