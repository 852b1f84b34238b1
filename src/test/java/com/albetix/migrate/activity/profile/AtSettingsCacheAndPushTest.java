/*
 * Covers two settings screens of the logged-in demo user. The cache test writes a 20,000-byte file
 * into the app cache, opens the settings list and checks that the cache row's size text is filled.
 * It then confirms clearing through the dialog and checks that the file is gone and the text is
 * empty. The push test sends a down and an up touch to one switch and reads the stored value back
 * from the server through MeApi.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Settings clear the cache; a push switch reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class AtSettingsCacheAndPushTest {
    private AppRun run;
    /**
     * The application context, used for the cache directory and for both launch intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        MeRun.login(run, MeRun.DEMO);
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(app.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // The bytes are all zero; only the size matters, so the cache row has a non-empty
            // figure to show.
            out.write(new byte[20000]);
        }
        AtSettings settings = run.launch(AtSettings.class, new Intent(app, AtSettings.class));
        run.settle(1000);
        assertFalse(settings.base_item_layout.getItem(3).getRightText().isEmpty());
        // Item 3 of the base item layout is the cache row; its click opens the confirmation dialog
        // that the 清除 text is clicked in.
        settings.base_item_layout.getItem(3).performClick();
        run.settle(300);
        assertTrue(MeRun.click(AppRun.overlay(), "清除"));
        run.settle(300);
        assertFalse(cached.exists());
        assertEquals("", settings.base_item_layout.getItem(3).getRightText());
    }

    @Test
    public void pushSwitchIsStored() {
        AtPushSetting push = run.launch(AtPushSetting.class, new Intent(app, AtPushSetting.class));
        View qa = push.findViewById(R.id.push_sw4);
        long t = SystemClock.uptimeMillis();
        // A down and up pair at 5,5 reaches the switch as real touch events inside its bounds
        // rather than through performClick.
        qa.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        qa.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        run.settle(1000);
        // After one toggle the server must hold "0" for the qa switch of user 3000000.
        assertEquals("0", MeRun.me(run).pushSwitch("3000000", "qa"));
    }
}
