/*
 * A ScrollView that forwards every scroll change to a ScrollViewListener. It also calls
 * scrollBottom whenever the bottom edge of the last child is at or above the bottom of the visible
 * area. With no listener set it behaves like a plain ScrollView.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.albetix.migrate.listener.ScrollViewListener;

/**
 * 回调滚动位置和滑到底部的ScrollView
 */
public class ScrollViewExt extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        // With no children, getChildAt(-1) returns null, and the null check below skips the bottom
        // test.
        View child = getChildAt(getChildCount() - 1);
        //内容底部与可见区域底部的差值为0即到底
        if (child != null && child.getBottom() - (getHeight() + getScrollY()) <= 0) {
            // This runs on every scroll change that ends at or past the bottom and has no
            // once-only guard, so the listener may be called repeatedly.
            scrollViewListener.scrollBottom();
        }
    }
}
