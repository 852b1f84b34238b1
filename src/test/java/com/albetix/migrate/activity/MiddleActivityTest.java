/*
 * Checks two ways the app follows a LinkedME link. MiddleActivity, given link properties, stores
 * the target as "id@type" under a shared-preference key and finishes. Resuming the main screen
 * then starts the theme screen with that id and clears the jump flag. A broadcast carrying a URL
 * leads from the current screen to the same theme screen.
 */
package com.albetix.migrate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.theme.AtTheme;
import com.albetix.migrate.utils.AgSP;
import com.microquation.linkedme.android.util.LinkProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A LinkedME deep link is stored by MiddleActivity and jumped to when the main screen resumes; the in-app broadcast jumps from the current screen. */
@RunWith(RobolectricTestRunner.class)
public class MiddleActivityTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // 之前已同意隐私协议：应用启动时的初始化
        run.consentGiven();
        // Lets the services and requests the consent started finish before any screen is launched.
        run.settle(500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void deepLinkOpenedFromMainAndBroadcastFromTheCurrentScreen() {
        LinkProperties link = new LinkProperties();
        link.getControlParams().put("type", "theme");
        link.getControlParams().put("id", "10001");
        // Control params type "theme" and id "10001" are combined into the stored value
        // "10001@theme" checked just below.
        Activity middle = run.launch(MiddleActivity.class, new Intent().putExtra("lmLinkProperties", link));
        assertTrue(middle.isFinishing());
        assertEquals("10001@theme", AgSP.getStringFromSP("linkedme_theme_id", ""));

        // Launching AtMain is what consumes the stored link; the int extra 2 goes under the app's
        // parameter key.
        run.launch(AtMain.class, new Intent().putExtra("com.albetix.albetix.intent_paramter_key", 2));
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AtTheme.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);
        // The default passed is true, so reading false proves the main screen wrote the flag
        // rather than it being absent.
        assertFalse(AgSP.getBooleanFromSP("linkedme_jump", true));

        // 应用内广播：从当前页面按url跳转
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // setPackage keeps the broadcast inside the app; the URL's query names the native target,
        // theme 10002, which the started screen's first extra must contain.
        app.sendBroadcast(new Intent("com.albetix.migrate.NIM_CUSTOM_EVENT").setPackage(app.getPackageName())
                .putExtra("url", "https://m.migrate-app.example/theme/detail/10002.html?_is_jump_native=1&_jump_native_obj=theme&_jump_native_obj_value=10002"));
        // The receiver runs on the main looper, so the next started activity exists only after
        // this settle.
        run.settle(300);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(AtTheme.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0].contains("10002"));
    }
}
