/*
 * Handed to the item click listener so it can close the row the button belongs to, with animation,
 * and ask where that row currently sits in the adapter.
 */
package com.albetix.migrate.view.sideslip;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 菜单按钮点击时交给监听者：可以关闭菜单，取被点击行的位置
 */
public class SwipeMenuBridge {

    private final SwipeMenuLayout mLayout;
    private final RecyclerView.ViewHolder mHolder;

    SwipeMenuBridge(SwipeMenuLayout layout, RecyclerView.ViewHolder holder) {
        this.mLayout = layout;
        this.mHolder = holder;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }

    /**
     * 行在Adapter中的位置（含头部），行已被移除时为-1
     */
    public int getAdapterPosition() {
        return mHolder == null ? RecyclerView.NO_POSITION : mHolder.getAdapterPosition();
    }
}
