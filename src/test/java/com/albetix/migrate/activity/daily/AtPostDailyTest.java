package com.albetix.migrate.activity.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.UserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.CommunityApi;

/** A COD entry with a picked image: the image is uploaded and the entry stored with its country, text and image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtPostDailyTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        UserState.loggedIn(run, "13800138000");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Depth-first search for the first ListView in a view tree; null when the tree has none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Picks the first country in the area dialog and types the entry's text. */
    private void chooseCountryAndType(AtPostDaily post) {
        // Opens the area dialog; the settle lets it show and fill its list before the first row is
        // clicked.
        post.findViewById(R.id.tv_area).performClick();
        run.settle(500);
        // Item position 0 picks the first country, which the entry test expects to be stored as
        // country id 1.
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        ((EditText) post.findViewById(R.id.et_theme_content)).setText("今天递交了材料");
    }

    @Test
    public void postsEntryWithImage() throws Exception {
        // Built directly rather than through run.launch, so this controller is not in run.screens
        // and stop() does not close it.
        ActivityController<AtPostDaily> c = Robolectric.buildActivity(AtPostDaily.class, new Intent()).setup();
        AtPostDaily post = c.get();
        // 图片筛选页（AtImageFilter）确定后把选中的图片送回发布页
        Steps.pickedInFilter(c, "photo.jpg");
        run.settle(3000);
        // The picture is uploaded as soon as it arrives, before anything is sent.
        assertEquals(1, CommunityApi.uploadCount(run.server));

        chooseCountryAndType(post);
        // The shadow calls the activity's menu handling for this item id, the same way the send
        // button would.
        shadowOf(post).clickMenuItem(R.id.action_text);
        run.settle(1000);

        List<Map<String, Object>> cods = CommunityApi.cods(run.server);
        assertEquals(1, cods.size());
        assertEquals("今天递交了材料", cods.get(0).get("content"));
        assertEquals("1", cods.get(0).get("country_id"));
        assertTrue(cods.get(0).get("img_list").toString().contains("/upload/1.jpg"));
    }

    @Test
    public void waitsWhileAnImageIsStillUploading() throws Exception {
        ActivityController<AtPostDaily> c = Robolectric.buildActivity(AtPostDaily.class, new Intent()).setup();
        AtPostDaily post = c.get();
        Steps.pickedInFilter(c, "visa.jpg");
        run.settle(3000);
        chooseCountryAndType(post);

        // 再选一张，它的上传还没有回音就点了发送
        Steps.pickedInFilter(c, "passport.jpg");
        // No settle between picking and sending, so the second upload has no answer yet when the
        // send runs.
        shadowOf(post).clickMenuItem(R.id.action_text);
        run.settle(1000);

        List<Map<String, Object>> cods = CommunityApi.cods(run.server);
        // The list is the assertion message, so a failure shows what was stored.
        assertTrue(cods.toString(), cods.isEmpty());
        // The app's toast carries its text in a custom view, so the text is read from that view.
        assertTrue(AppRun.texts(ShadowToast.getLatestToast().getView()).contains("图片正在上传，请稍候"));
    }
}
