/*
 * Supplies each bottom tab's title and the drawable resource ids NewTabLayout shows.
 */
package com.albetix.migrate.view.tablayout.listener;

/**
 * 底部tab数据
 */
public interface CustomTabEntity {
    String getTabTitle();

    //选中时图标
    int getTabSelectedIcon();

    //未选中时图标
    int getTabUnselectedIcon();
}
