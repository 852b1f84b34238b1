package com.albetix.migrate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.gallery.bean.LocalImage;

import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;


/** Steps a user or the system takes before a screen: consent given, rows tapped, pictures picked. */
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

    /** Scrolls the list, as a finger's swipe would, until the view stands 200 px below the window's top. */
    public static void scrollTo(RecyclerView list, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        list.scrollBy(0, at[1] - 200);
    }

    /** Taps as a finger would (DOWN and UP at its middle) the row (a child of the list) in the list; item-touch listeners see it. */
    public static void tapRow(RecyclerView list, int childIndex) {
        View row = list.getChildAt(childIndex);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        tapAt(list, x, y);
    }

    /** A picture on the device: a small image written to this file. */
    public static File picture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The image filter (AtImageFilter) confirmed: a picture of this name handed back to the screen that opened it. */
    public static void pickedInFilter(ActivityController<? extends Activity> screen, String name) throws IOException {
        Activity a = screen.get();
        File photo = picture(new File(a.getFilesDir(), name));
        ArrayList<LocalImage> picked = new ArrayList<>();
        picked.add(new LocalImage(photo.getPath(), photo.getPath(), true));
        screen.newIntent(new Intent(a, a.getClass()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putParcelableArrayListExtra("com.albetix.albetix.intent_extra_key", picked));
    }
}
