/*
 * A vertical ScrollView that stops intercepting a drag once the finger has moved more than the
 * touch slop sideways and further sideways than up or down, so the inner content keeps horizontal
 * swipes. The position recorded on ACTION_DOWN is the reference point for every later move in the
 * same gesture.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 留学页外层ScrollView：横向滑动不拦截，交给里面的网页处理
 */
public class StudyScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public StudyScrollView(Context context) {
        this(context, null);
    }

    public StudyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                //横向为主的滑动
                if (dx > touchSlop && dx > dy) {
                    // Returning false leaves this move with the child. Moves that are mostly
                    // vertical, or still inside the slop, fall through to the normal ScrollView
                    // interception below.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
