/*
 * Adapts a title and two icon ints to the CustomTabEntity interface, so a tab layout can read them
 * through the three overridden getters.
 */
package com.albetix.migrate.model;

import com.albetix.migrate.view.tablayout.listener.CustomTabEntity;

/**
 * 首页底部tab：标题、选中图标、未选中图标
 */
public class TabEntity implements CustomTabEntity {
    /**
     * Fields are public and mutable, so a change made after construction is what the getters
     * return from then on.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
