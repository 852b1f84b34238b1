package com.albetix.migrate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the backend stand-in, launches the launcher activity as
 * the system would, and prints and saves each screen a first launch reaches by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        System.out.println("backend stand-in at " + run.server.url());
        try {
            Context context = ApplicationProvider.getApplicationContext();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher intent names the activity class; launching through AppRun records its
            // controller, so stop() closes it.
            Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = run.launch(cls, launcher);
            int n = 0;
            while (screen != null) {
                run.settle(3000);
                n++;
                // Names carry the order reached: the second screen, if it is AtWelcome, gives
                // "2-AtWelcome", so the saved pictures sort in launch order.
                String name = n + "-" + screen.getClass().getSimpleName();
                System.out.println("screen " + name + (screen.isFinishing() ? " (finished)" : ""));
                System.out.println("  texts: " + AppRun.texts(screen));
                System.out.println("  picture: " + AppRun.screenshot(screen, name));
                android.view.View overlay = AppRun.overlay();
                if (overlay != null) {
                    System.out.println("  over it: " + AppRun.texts(overlay));
                    System.out.println("  picture: " + AppRun.screenshot(overlay, name + "-over"));
                }
                screen = run.follow();
            }
        } finally {
            run.stop();
        }
    }
}
