/*
 * Opens the hot-buy house theme "t101" on a 360dp by 1400dp screen after consent is given through
 * Steps. It checks that the theme's description and two Tokyo houses are shown while a house
 * elsewhere is not. The tall screen gives the list room to lay out both expected houses at once,
 * so they can be found among the visible texts.
 */
package com.albetix.migrate.activity.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A hot-buy theme shows its description and its houses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HotBuyHouseThemeActivityTest {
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
    public void themeShowsItsHouses() {
        Steps.consented();
        Activity theme = run.launch(HotBuyHouseThemeActivity.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{"t101"}));
        run.settle(1500);
        List<String> texts = AppRun.texts(theme);
        assertTrue(texts.toString(), texts.contains("东京核心区地铁沿线的热销公寓。"));
        assertTrue(texts.contains("东京新宿精装公寓"));
        assertTrue(texts.contains("东京港区湾景豪宅"));
        assertFalse(texts.contains("曼谷河畔泳池别墅"));
    }
}
