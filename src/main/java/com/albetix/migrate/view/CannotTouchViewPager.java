/*
 * ViewPager whose swipe paging can be switched off at runtime through setCanTouch. While it is
 * disabled, both touch hooks return false without reaching ViewPager's handling, so no drag starts
 * and the pager consumes no events. Page changes made from code are not affected.
 */
package com.albetix.migrate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的ViewPager（引导页动画播放时禁止滑动）
 */
public class CannotTouchViewPager extends ViewPager {

    private boolean canTouch = true;

    public CannotTouchViewPager(Context context) {
        super(context);
    }

    public CannotTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canTouch && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canTouch && super.onTouchEvent(ev);
    }
}
