/*
 * Launches the expert list against AppRun's server and checks that immigration experts appear
 * while a property expert does not. The first row's consult button then opens a popup found
 * through AppRun.overlay. Its online-consult option opens ChatActivity with that expert's chat id
 * and chat type 1 as extras.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.activity.chat.ChatActivity;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The immigration experts are listed; an expert's online consult opens the chat with that expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertActivityTest {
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
    public void expertsListedAndConsultOpensChat() {
        Steps.consented();
        // The boolean under this key is set to true before the list loads.
        AgSP.putBooleanToSP("\u0192", true);
        Activity experts = run.launch(ExpertActivity.class, new Intent());
        run.settle(1500);
        List<String> texts = AppRun.texts(experts);
        assertTrue(texts.toString(), texts.contains("王磊"));
        assertTrue(texts.contains("资深移民顾问·8年·北京"));
        // An expert the server serves under a different kind must be filtered out of this list.
        assertFalse("房产专家不在移民专家里", texts.contains("张伟"));

        RecyclerView list = experts.findViewById(R.id.recyclerView);
        // getChildAt(0) is the first laid-out row, the expert whose chat id im_9001 is checked
        // below.
        list.getChildAt(0).findViewById(R.id.consult).performClick();
        View popup = AppRun.overlay();
        assertTrue(AppRun.texts(popup).contains("您可以通过以下方式免费获得移民咨询"));
        popup.findViewById(R.id.tv_online_consult).performClick();
        Activity chat = run.follow();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("im_9001", chat.getIntent().getStringExtra("chatId"));
        assertEquals(1, chat.getIntent().getIntExtra("chatType", 0));
    }
}
