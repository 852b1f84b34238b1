/*
 * Launches the all-services screen with consent already given and checks that it lists service
 * entries. It then taps the bank-account entry, takes the activity that tap started, and expects
 * it to be the service list showing a bank-opening item but no company-registration item. tearDown
 * stops whatever AppRun the test created.
 */
package com.albetix.migrate.activity.home.subpage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The all-services page, and from it the bank list (type 2) as JumpHelper starts it. */
@RunWith(RobolectricTestRunner.class)
public class AtAllConfigTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void allServicesThenListByType() throws Exception {
        run = new AppRun();
        run.consentGiven();
        Activity at = run.launch(AtAllConfig.class, new Intent(ApplicationProvider.getApplicationContext(), AtAllConfig.class));
        // Gives the screen 1500 to load its entries before its texts are read.
        run.settle(1500);
        List<String> texts = AppRun.texts(at);
        assertTrue(texts.toString(), texts.contains("海外公司注册") && texts.contains("机票预订"));

        AppRun.click(at.getWindow().getDecorView(), "海外银行开户");
        // The activity returned by follow is the one the click started; its class is asserted
        // next.
        Activity list = run.follow();
        run.settle(1500);
        assertTrue(String.valueOf(list), list instanceof AtServiceList);
        texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("香港汇丰个人开户"));
        // This negative check shows the list is narrowed to one type and does not show every
        // service.
        assertFalse(texts.toString(), texts.contains("香港有限公司注册"));
    }
}
