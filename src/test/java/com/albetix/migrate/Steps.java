package com.albetix.migrate;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



/** Steps a user or the system takes before a screen: consent given, rows tapped. */
public final class Steps {
    private Steps() {
    }

    /** The privacy consent of an earlier launch: the application's after-consent set-up runs, its init service too. */
    public static void consented() {
        AppRun.consented();
    }

    /** Taps a view as a finger would, at point (x, y) of the view. */
    public static void tapAt(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Taps as a finger would (DOWN and UP at its middle) the row (a child of the list) in the list; item-touch listeners see it. */
    public static void tapRow(RecyclerView list, int childIndex) {
        View row = list.getChildAt(childIndex);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        tapAt(list, x, y);
    }
}
