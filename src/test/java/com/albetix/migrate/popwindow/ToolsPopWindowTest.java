/*
 * Opens the tools sheet once consent is recorded and checks that its list shows exactly the
 * server's tool labels, in the server's order.
 */
package com.albetix.migrate.popwindow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The "my tools" sheet lists the tools the server offers. */
@RunWith(RobolectricTestRunner.class)
public class ToolsPopWindowTest {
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
    public void listsServerTools() {
        // Consent is recorded before launch, ahead of anything the sheet does on create.
        Steps.consented();
        Activity tools = run.launch(ToolsPopWindow.class, new Intent());
        // The wait lets the tool request answer and the list fill before its texts are read.
        run.settle(1000);
        assertEquals(Arrays.asList("移民评估", "房贷计算器", "汇率换算"), AppRun.texts(tools.findViewById(R.id.rv_tools)));
    }
}
