package com.albetix.migrate.activity.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;
import com.albetix.migrate.gallery.bean.LocalImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.CommunityApi;

/** J41: a COD entry with a picked image: the image is uploaded and the entry stored with its country, text and image. */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void postsEntryWithImage() throws Exception {
        ActivityController<AtPostDaily> c = Robolectric.buildActivity(AtPostDaily.class, new Intent()).setup();
        AtPostDaily post = c.get();
        File photo = new File(post.getFilesDir(), "photo.jpg");
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // 图片筛选页（AtImageFilter）确定后把选中的图片送回发布页
        ArrayList<LocalImage> picked = new ArrayList<>();
        picked.add(new LocalImage(photo.getPath(), photo.getPath(), true));
        c.newIntent(new Intent(post, AtPostDaily.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putParcelableArrayListExtra("com.albetix.albetix.intent_extra_key", picked));
        run.settle(3000);
        assertEquals(1, CommunityApi.uploadCount(run.server));

        post.findViewById(R.id.tv_area).performClick();
        run.settle(500);
        ListView nations = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        nations.performItemClick(null, 0, 0);
        ((EditText) post.findViewById(R.id.et_theme_content)).setText("今天递交了材料");
        shadowOf(post).clickMenuItem(R.id.action_text);
        run.settle(1000);

        List<Map<String, Object>> cods = CommunityApi.cods(run.server);
        assertEquals(1, cods.size());
        assertEquals("今天递交了材料", cods.get(0).get("content"));
        assertEquals("1", cods.get(0).get("country_id"));
        assertTrue(cods.get(0).get("img_list").toString().contains("/upload/1.jpg"));
    }
}
