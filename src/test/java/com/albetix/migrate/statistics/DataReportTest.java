/*
 * Logs in, opens settings and taps its first item, then reads back the analytics reports the test
 * server collected and checks the fields of the screen-view report and the click report. Reports
 * are matched by one field's value, not by their order, so other reports on the same channel do
 * not disturb the checks.
 */
package com.albetix.migrate.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.profile.AtSettings;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.ChatApi;

/** A screen view and a click each reach the server as a report with the fields the code sends. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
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

    /**
     * Parses each report sent on the click channel as JSON and returns the first whose field
     * equals the value; when none matches, the error lists every report so the failure shows what
     * was sent instead.
     */
    private JSONObject find(String field, String value) throws Exception {
        List<String> reports = ChatApi.of(run.server).analytics("click");
        for (String r : reports) {
            JSONObject o = new JSONObject(r);
            if (value.equals(o.optString(field))) {
                return o;
            }
        }
        throw new AssertionError(field + "=" + value + " not in " + reports);
    }

    @Test
    public void screenViewAndClickReported() throws Exception {
        AtSettings settings = run.launch(AtSettings.class, new Intent(ApplicationProvider.getApplicationContext(), AtSettings.class));
        run.settle(1000);
        // The screen-view report is found by the activity's simple class name in its mark field.
        JSONObject pv = find("mark", "AtSettings");
        assertEquals("app_android", pv.getString("client"));
        assertEquals("1", pv.getString("business_type"));
        assertTrue(pv.getJSONObject("feature").has("idfa"));
        assertTrue(pv.has("rp_time"));

        ((BaseItemLayout) settings.findViewById(R.id.base_layout)).getItem(0).performClick();
        // The wait lets the click report reach the server before it is looked up.
        run.settle(1000);
        JSONObject click = find("click_id", "112011");
        assertEquals("app_android", click.getString("client"));
        assertTrue(click.getJSONObject("feature").has("fidfa"));
    }
}
