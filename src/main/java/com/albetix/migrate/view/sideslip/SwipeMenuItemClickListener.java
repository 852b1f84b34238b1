/*
 * Called when a menu button is tapped, with a bridge that can close the row and report its adapter
 * position.
 */
package com.albetix.migrate.view.sideslip;

/**
 * 侧滑菜单按钮点击
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
