/*
 * Logs in as the demo user, grants storage permission and opens feedback. The gallery button
 * starts an activity for result, and the test answers it with a PNG written to the cache directory
 * under the select_result extra. After the text is typed and committed, the server must hold
 * exactly one feedback entry with that text and one image whose upload can be found, and the
 * screen must show the thank-you text. The class runs in Robolectric's native graphics mode.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Feedback with a picked image; the server keeps the text and the uploaded image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtFeedBackTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        MeRun.login(run, MeRun.DEMO);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void feedbackWithImageStored() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The permission is granted beforehand; the test then expects the gallery button to start
        // an activity for result straight away.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AtFeedBack fb = run.launch(AtFeedBack.class, new Intent(app, AtFeedBack.class));
        fb.onGalleryButtonClicked();
        // The result has to be sent for the intent that was actually started, because
        // receiveResult pairs the two.
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        File img = Steps.picture(new File(app.getCacheDir(), "shot.png"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(img.getAbsolutePath());
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Waits 3000 for the picked image to be handled before the text is entered.
        run.settle(3000);

        ((EditText) fb.findViewById(R.id.et_user_feedback)).setText("搜索页偶尔卡顿");
        fb.findViewById(R.id.btn_commit).performClick();
        run.settle(1500);
        List<Map<String, Object>> stored = MeRun.me(run).feedback();
        // Exactly one entry: the commit must not store the feedback twice.
        assertEquals(1, stored.size());
        assertEquals("搜索页偶尔卡顿", stored.get(0).get("content"));
        List<?> images = (List<?>) stored.get(0).get("img_list");
        assertEquals(1, images.size());
        // The stored image name must resolve to an upload on the server.
        assertNotNull(MeRun.me(run).upload((String) images.get(0)));
        assertTrue(AppRun.texts(fb).toString(), AppRun.texts(fb).contains("感谢您的反馈，小边会尽快处理"));
    }
}
