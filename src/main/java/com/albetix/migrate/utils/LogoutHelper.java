/*
 * Logout runs two steps: it clears DemoCache, then signs out through the TIMManager singleton.
 */
package com.albetix.migrate.utils;

import com.albetix.migrate.push.manager.TIMManager;
import com.albetix.migrate.wyim.DemoCache;

/**
 * 注销帮助类
 */
public class LogoutHelper {
    public static void logout() {
        // 清理缓存&注销监听&清除状态
        DemoCache.clear();
        TIMManager.getInstance().TOutLogin();
    }
}
