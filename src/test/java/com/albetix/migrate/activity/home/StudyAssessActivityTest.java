package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.study.AssessLoginActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.RoleUitls;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GuideOffer;

/** The study-tour assessment from the start, answers sent with mobile, name and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class StudyAssessActivityTest {
    private AppRun run;
    // the app keeps the guide's goals in a static; later tests get the default back
    private final String role = RoleUitls.role_location;

    @After
    public void tearDown() {
        RoleUitls.role_location = role;
        run.stop();
    }

    @Test
    public void answersSubmittedWithMobileAndCode() throws Exception {
        run = new AppRun();
        // ButterKnife's click guard is static; the last test's looper may not have reopened it
        java.lang.reflect.Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
        // a later launch of a user the study-tour campaign brought: the guide offers that goal alone
        AgSP.putBooleanToSP("key_user_launch_first", false);
        GuideOffer.only(run.server, "WANT_STUDY");
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.settle(2500);
        answerAll((StudyAssessActivity) run.follow());
        // one-key login is not available here: the answers go to the SMS code form
        Activity login = run.follow();
        assertEquals(AssessLoginActivity.class, login.getClass());
        String mobile = "13900139000";
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        login.findViewById(R.id.label_sendCaptcha).performClick();
        run.settle(1500);
        ((EditText) login.findViewById(R.id.name)).setText("李女士");
        ((EditText) login.findViewById(R.id.captcha)).setText(run.server.lastSmsCode(mobile));
        login.findViewById(R.id.next_step).performClick();
        run.settle(3000);

        String userId = AgSP.getStringFromSP("STUDY_ASSESS", "");
        assertFalse(userId.isEmpty());
        Activity result = run.follow();
        assertEquals(FullScreenWebView.class, result.getClass());
        assertEquals(AppConfig.STUDY_ASSESS_RESULT + userId + "&_is_show_native_top_menu=0",
                result.getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);

        // a known user answers again: sent with the stored user_id, straight to the result page
        answerAll(run.launch(StudyAssessActivity.class, new Intent()));
        run.settle(2500);
        result = run.follow();
        assertEquals(FullScreenWebView.class, result.getClass());
        assertEquals(AppConfig.STUDY_ASSESS_RESULT + userId + "&_is_show_native_top_menu=0",
                result.getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);
    }

    /** Picks the second option of each of the five questions and goes on. */
    private void answerAll(StudyAssessActivity study) {
        run.settle(1000);
        RecyclerView options = study.findViewById(R.id.recycler_view);
        for (int q = 0; q < 5; q++) {
            assertEquals(String.valueOf(q + 1), ((TextView) study.findViewById(R.id.question_position)).getText().toString());
            options.getLayoutManager().findViewByPosition(1).findViewById(R.id.question_item).performClick();
            study.findViewById(R.id.next_step).performClick();
            run.settle(300);
        }
    }
}
