/*
 * Catches IllegalArgumentException in ViewPager's two touch entry points, as can happen during
 * multi-finger gestures. The exception is logged and the event is treated as not consumed, so it
 * does not escape to the caller.
 */
package com.albetix.migrate.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览用的 ViewPager：多指操作时 ViewPager 可能抛出 pointerIndex out of range，
 * 这里吞掉该异常，避免图片页面崩溃。
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false lets the child page keep this event instead of the pager starting a
            // swipe.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // The event is reported as unhandled, so this gesture step is dropped instead of
            // crashing.
            return false;
        }
    }
}
