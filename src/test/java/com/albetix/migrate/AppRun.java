package com.albetix.migrate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.base.ActivityManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Runs the app as the system would under Robolectric: the backend stand-in on 127.0.0.1, the
 * setting that points the app at it, and each started activity launched in turn.
 */
public class AppRun {
    public final BackendServer server = new BackendServer();
    public final List<ActivityController<?>> screens = new ArrayList<>();

    public AppRun() throws java.io.IOException {
        // The app keeps these in static fields; a new test starts with a new application
        resetStatic("com.albetix.migrate.utils.AgSP", "mSPInstance");
        resetStatic("com.albetix.migrate.utils.AgSP", "mSPEditor");
        resetStatic("com.albetix.migrate.http.HttpManager", "sInstance");
        // FileProvider keeps the file roots (under each test's own folders) it first read
        setStatic("androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
        // a ButterKnife click left by an earlier test blocks clicks until the looper ran
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // the activity list the new application registered still holds the earlier test's activities
        app.unregisterActivityLifecycleCallbacks(ActivityManager.getInstance());
        resetStatic("com.albetix.migrate.base.ActivityManager", "mInstance");
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        server.start();
        System.setProperty("albetix.server", server.url());
    }

    private static void resetStatic(String className, String field) {
        setStatic(className, field, null);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        // The system ends the screens a test leaves open, and their timers and countdowns stop with them:
        // left running, they would touch old windows while the next test sets up
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        System.clearProperty("albetix.server");
        server.stop();
    }

    /**
     * A later launch after the privacy consent: the consent flag stored, the application's
     * after-consent start-up run (as its onCreate does then) and the services it starts run.
     */
    public void consentGiven() {
        consented();
    }

    /** {@link #consentGiven()} for helpers that hold no AppRun. */
    public static void consented() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        com.albetix.migrate.utils.AgSP.putBooleanToSP("key_user_launch_first", false);
        ((com.albetix.migrate.base.BasicApplication) app).initAfterAgree();
        runServices();
    }

    /** Launches an activity with its intent and lets it settle. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        settle(500);
        return controller.get();
    }

    /** Runs the main looper (and its timers) while background requests finish. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the next activity the app started, or returns null when it started none. */
    public Activity follow() {
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts visible in the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts visible in a view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Clicks the visible view showing this text: its nearest clickable parent, or a tap on it in its list. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
            if (target instanceof androidx.recyclerview.widget.RecyclerView) {
                // a list row: a tap on the list at the view's centre, as the row listeners read it
                int[] at = new int[2];
                int[] list = new int[2];
                v.getLocationInWindow(at);
                target.getLocationInWindow(list);
                Steps.tapAt(target, at[0] - list[0] + v.getWidth() / 2f, at[1] - list[1] + v.getHeight() / 2f);
                return;
            }
        }
        target.performClick();
    }

    /** Taps the view as a finger does: DOWN and UP at its centre, given to its window; the main looper then runs. */
    public static void click(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Steps.tapAt(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // a view posts its click to the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup window or dialog showing now over the screens, or null. */
    public static View overlay() {
        PopupWindow popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Saves a picture of the activity's window under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a picture of a view tree under target/screens/. */
    public static File screenshot(View root, String name) throws Exception {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs the services the app started and Robolectric only recorded (InitializeService after
     * consent: image loader, share, deep links), then lets them finish.
     */
    public void runStartedServices() {
        runServices();
        settle(500);
    }

    private static void runServices() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> cls = Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                if (android.app.IntentService.class.isAssignableFrom(cls)) {
                    Robolectric.buildIntentService(cls.asSubclass(android.app.IntentService.class), service).create().handleIntent();
                } else {
                    Robolectric.buildService(cls, service).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
