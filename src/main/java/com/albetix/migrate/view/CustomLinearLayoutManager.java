/*
 * LinearLayoutManager whose vertical scrolling can be turned off. When it is disabled,
 * canScrollVertically reports false, so the RecyclerView does not scroll vertically itself and
 * leaves such gestures to its parents.
 */
package com.albetix.migrate.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭竖直滑动的LinearLayoutManager（嵌套在外层滚动布局里时使用）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
