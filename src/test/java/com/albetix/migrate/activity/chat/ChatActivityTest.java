package com.albetix.migrate.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.wyim.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.ChatApi;

/** Consulting an expert opens the chat with that expert; a sent message shows; a report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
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
    public void chatWithExpertAndReport() throws Exception {
        // AtExpertList / AdHomeBase: the expert's IM account
        SessionHelper.startP2PSession(ApplicationProvider.getApplicationContext(), "expert_2001", true);
        // The session call only starts an activity; follow() launches the intent it recorded.
        Activity chat = run.follow();
        assertEquals(ChatActivity.class, chat.getClass());
        assertTrue(AppRun.texts(chat).contains("expert_2001"));

        EditText input = (EditText) MeRun.findEditText(chat.getWindow().getDecorView());
        input.setText("想咨询加拿大技术移民");
        assertTrue(MeRun.click(chat.getWindow().getDecorView(), "发送"));
        // The sent message is shown only after the main looper has run.
        run.settle(300);
        assertTrue(AppRun.texts(chat).contains("想咨询加拿大技术移民"));

        assertTrue(MeRun.click(chat.getWindow().getDecorView(), "投诉"));
        Activity report = run.follow();
        assertEquals(ReportActivity.class, report.getClass());
        ((EditText) report.findViewById(R.id.et_report)).setText("发送广告");
        // Picks the first radio option of the type group; the stored type is compared with that
        // option's own label, so the check holds whatever the labels say.
        RadioButton first = (RadioButton) ((android.widget.RadioGroup) report.findViewById(R.id.rg_type)).getChildAt(0);
        first.setChecked(true);
        report.findViewById(R.id.tv_submit).performClick();
        run.settle(1500);
        List<Map<String, String>> reports = ChatApi.of(run.server).reports();
        assertEquals(1, reports.size());
        assertEquals("发送广告", reports.get(0).get("report"));
        assertEquals(first.getText().toString(), reports.get(0).get("type"));
        assertEquals("3000000", reports.get(0).get("reporter"));
        // A successful submit finishes the report screen.
        assertTrue(report.isFinishing());
    }
}
