package com.albetix.migrate.activity.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.fragment.assess.BaseAssessFragment;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J3: a guest takes the immigration assessment (UtilUI.startEvaluate opens it with "1"). */
@RunWith(RobolectricTestRunner.class)
public class AtAssessGuideTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void guestAnswersGetsCodeAndSubmits() throws Exception {
        run = new AppRun();
        // the start (J1, J2) left the consent and the guide's ad channel
        AgSP.putBooleanToSP("key_user_launch_first", false);
        AgSP.putStringToSP("AD_CHANNEL", "app_android");
        AtAssessGuide guide = run.launch(AtAssessGuide.class, new Intent()
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{"1"}));
        run.settle(1000);
        View next = guide.findViewById(R.id.btn_next);
        // six questions: the first two allow several answers, the others go on by themselves
        for (int page = 0; page < 6; page++) {
            tapFirstOption(guide);
            if (page < 2) {
                next.performClick();
            }
            run.settle(700);
        }
        // the contact form: without a mobile the code's own message is shown and nothing is sent
        next.performClick();
        run.settle(500);
        assertEquals("[" + guide.getString(R.string.login_phone_hit) + "]",
                AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        String mobile = "13800138000";
        ((EditText) guide.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) guide.findViewById(R.id.et_phone)).setText(mobile);
        guide.findViewById(R.id.tv_auth).performClick();
        run.settle(1500);
        ((EditText) guide.findViewById(R.id.et_verify_code)).setText(run.server.lastSmsCode(mobile));
        next.performClick();
        run.settle(3000);

        List<Map<String, String>> stored = run.server.assessments(mobile);
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).get("country"));
        assertEquals("1", stored.get(0).get("ielts"));
        Activity result = run.follow();
        assertEquals(AtWebViewDefault.class, result.getClass());
        assertEquals(AppConfig.URL_ASSESS_RESULT_LIST,
                result.getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);
    }

    /** Taps the first option of the question showing now (a tap, as the grid reads touches). */
    private static void tapFirstOption(AtAssessGuide guide) {
        RecyclerView grid = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseAssessFragment && f.isVisible()) {
                grid = f.getView().findViewById(R.id.ntg_nation_tip);
            }
        }
        View cell = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.nti_nation_tip);
        Rect r = new Rect(0, 0, cell.getWidth(), cell.getHeight());
        grid.offsetDescendantRectToMyCoords(cell, r);
        float x = r.exactCenterX();
        float y = r.exactCenterY();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
