/*
 * Lists white papers from AppRun's server, opens the first one, and checks that the viewer
 * downloads its PDF into the external cache and toggles orientation. Write permission is granted
 * on the shadow application before launch, so the download does not wait on a permission request.
 * A boolean flag is set to true beforehand, as in the other screen tests.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The white papers are listed; a paper's PDF downloads and the viewer opens it. */
@RunWith(RobolectricTestRunner.class)
public class WhitePagerActivityTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void paperPdfDownloadsAndOpens() throws Exception {
        Steps.consented();
        AgSP.putBooleanToSP("\u0192", true);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The list screen is launched with 1 under WEHITE_PAGER_SHOW.
        Activity papers = run.launch(WhitePagerActivity.class, new Intent().putExtra("WEHITE_PAGER_SHOW", 1));
        run.settle(1500);
        RecyclerView list = papers.findViewById(R.id.rv_white_pager_list);
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("2026日本置业白皮书"));
        assertTrue(texts.contains("2026泰国置业白皮书"));

        AppRun.screenshot(papers, "white-papers");
        Steps.tapRow(list, 0);
        Activity pdf = run.follow();
        // The row tap passes the paper's server URL to the viewer as PDF_URL.
        assertEquals(run.server.url() + "/hf/doc/w1.pdf", pdf.getIntent().getStringExtra("PDF_URL"));
        run.settle(1500);
        // The file name is the URL's last segment, w1.pdf, kept under hnb_pdf in the external
        // cache directory.
        File file = new File(pdf.getExternalCacheDir(), "hnb_pdf/w1.pdf");
        // ISO-8859-1 maps each byte to one char, so the first five bytes can be compared with the
        // PDF signature without decoding errors.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF-"));
        AppRun.screenshot(pdf, "pdf");
        // 旋转按钮：竖屏与横屏之间切换
        AppRun.click(pdf.findViewById(R.id.iv_rotate));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pdf.getRequestedOrientation());
        AppRun.click(pdf.findViewById(R.id.iv_rotate));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, pdf.getRequestedOrientation());
    }
}
