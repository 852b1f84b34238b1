package com.albetix.migrate;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.service.InitializeService;
import com.albetix.migrate.utils.AgSP;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Steps a user or the system takes before a screen: consent given, rows tapped. */
public final class Steps {
    private Steps() {
    }

    /** The privacy consent of an earlier launch: the application's after-consent set-up runs, its init service too. */
    public static void consented() {
        AgSP.putBooleanToSP("key_user_launch_first", false);
        BasicApplication app = ApplicationProvider.getApplicationContext();
        app.initAfterAgree();
        Intent init;
        while ((init = Shadows.shadowOf((Application) app).getNextStartedService()) != null) {
            if (InitializeService.class.getName().equals(init.getComponent().getClassName())) {
                Robolectric.buildIntentService(InitializeService.class, init).create().handleIntent();
            }
        }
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
