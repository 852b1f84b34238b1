/*
 * Drives the logged-in demo user's profile editing end to end against the in-test server. setUp
 * builds a fresh AppRun and logs in through MeRun.login before each test, and tearDown stops it,
 * so no state carries over. The test walks from the Me tab to the user's page and on to AtMeInfo,
 * and changes the nickname through the userDialog. It then feeds a picked image back as the
 * picker's result. Both changes are checked twice: in the server's stored user fields and in what
 * the screen shows.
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
import android.net.Uri;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.dialog.DFUserInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A changed nickname and a new avatar reach the server and show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtMeInfoTest {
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
    public void nicknameAndAvatarReachTheServer() throws Exception {
        // my page from the Me tab's avatar, then its 编辑资料 button
        Activity page = MeRun.open(run, MeRun.meTab(run), R.id.headIv);
        run.settle(1500);
        // The btn_care tap on the user's page must start AtMeInfo; the cast throws if the tap
        // started any other screen.
        AtMeInfo me = (AtMeInfo) MeRun.open(run, page, R.id.btn_care);
        Application app = ApplicationProvider.getApplicationContext();

        // The first row of the item layout opens the dialog fetched below by its userDialog tag.
        me.layout.getItem(0).performClick();
        run.settle(300);
        DFUserInfoDialog dialog = (DFUserInfoDialog) me.getFragmentManager().findFragmentByTag("userDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_info)).setText("新名字");
        dialog.getDialog().findViewById(R.id.positiveButton).performClick();
        run.settle(1500);
        assertEquals("新名字", run.server.userField(MeRun.DEMO, "nickname"));
        assertTrue(AppRun.texts(me).toString(), AppRun.texts(me).contains("新名字"));

        // Storage permission is granted before the avatar row is tapped so the row can go on to
        // start the image picker checked below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.findViewById(R.id.rl_head).performClick();
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = Steps.picture(new File(app.getCacheDir(), "head.png"));
        // Returns the generated picture as the picker's OK result, the same path a pick from a
        // real gallery would take into the activity.
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        run.settle(3000);
        String head = run.server.userField(MeRun.DEMO, "head_url");
        // The stored head_url must lie under /upload/ and MeApi must find that upload, so the
        // image was sent to the server and not only set on screen.
        assertTrue(head, head.contains("/upload/"));
        assertNotNull(MeRun.me(run).upload(head));
        assertNotNull(me.ivHead.getDrawable());
    }
}
