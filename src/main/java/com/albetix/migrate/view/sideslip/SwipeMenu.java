/*
 * Holds one side's buttons in insertion order; getMenuItems returns the live list itself, not a
 * copy.
 */
package com.albetix.migrate.view.sideslip;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧（左或右）的侧滑菜单，按加入顺序排列按钮
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
