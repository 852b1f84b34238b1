/*
 * Receives both side menus and the row's view type, so different row types can get different
 * buttons.
 */
package com.albetix.migrate.view.sideslip;

/**
 * 每次绑定一行时调用，往左右两侧菜单里添加按钮；不添加的一侧不能滑出
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
