/*
 * Drives the post editor for the 美国移民 tribe with a logged-in user and plays the editor page's
 * script by calling methods of its AndroidDelegate bridge through reflection. The first test
 * grants storage and camera permissions and picks an image, then expects exactly one upload. It
 * puts the upload's remote path back into the content, publishes, and checks the post both on the
 * server and in the tribe's list. The second test reports one uploaded and one failed image,
 * deletes the failed one from the item dialog and expects exactly one new post in tribe 11.
 */
package com.albetix.migrate.activity.theme.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.UserState;
import com.albetix.migrate.activity.tribe.AtTribeDetail;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import backend.CommunityApi;

/** Publish a post with a picked image from the tribe's post button: the upload and the post reach the server and the post shows in the tribe. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtThemeEditorTest {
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

    /** Calls a method of the editor page's bridge object, as the page's script does. */
    private static Object page(Object bridge, String name, Object... args) throws Exception {
        // getDeclaredMethods covers only methods declared on the bridge's own class. The first
        // method matching both name and argument count is invoked, so two overloads with equal
        // counts are not told apart by argument types.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // setAccessible allows calling methods that are not public.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The post editor for the 美国移民 tribe, as its post button opens it. */
    private ActivityController<AtThemeEditor> openEditor() {
        ActivityController<AtThemeEditor> c = Robolectric.buildActivity(AtThemeEditor.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{"美国移民"})).setup();
        // The controller is added to run.screens because it was built here rather than through
        // run.launch.
        run.screens.add(c);
        run.settle(500);
        return c;
    }

    @Test
    public void publishWithImage() throws Exception {
        ActivityController<AtThemeEditor> c = openEditor();
        AtThemeEditor editor = c.get();
        // 用户早已允许读取图片；点“图片”打开最近照片面板
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        WebView web = editor.findViewById(R.id.webview_editor_content);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidDelegate");
        page(bridge, "onBlur", "id=zss_field_content");// 页面：光标进入正文
        run.settle(100);
        AppRun.click(editor.findViewById(R.id.iv_select_photo));
        run.settle(500);
        Steps.pickedInFilter(c, "visa.jpg");
        run.settle(3000);
        // Exactly one upload must reach the server before the script step below reads its result.
        assertEquals(1, CommunityApi.uploadCount(run.server));

        // 编辑器页面的脚本：取上传结果、换成远程图片，报告标题和正文
        String remote = new JSONObject((String) page(bridge, "onGetImageProgress")).getString("remotePath");
        page(bridge, "onImageSuccess", "1~1~0", remote);
        page(bridge, "getTitle", "我的签证面谈经历");
        page(bridge, "getContent", "<p>顺利通过</p><img src=\"" + remote + "\">");
        run.settle(300);
        AppRun.click(editor.findViewById(R.id.tv_actionbar_right));
        run.settle(1500);

        // Posts from the 美国移民 editor are expected under tribe id 11, with ids.get(0) taken as the
        // new post.
        List<String> ids = CommunityApi.themeIds(run.server, "11");
        Map<String, Object> post = CommunityApi.theme(run.server, ids.get(0));
        assertEquals("我的签证面谈经历", post.get("title"));
        assertTrue(post.get("images").toString(), post.get("images").toString().contains("/upload/1.jpg"));

        AtTribeDetail tribe = run.launch(AtTribeDetail.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{"11", "1"}));
        run.settle(1500);
        assertTrue(AppRun.texts(tribe).toString(), AppRun.texts(tribe).contains("我的签证面谈经历"));
    }

    @Test
    public void deletingAFailedImageLetsThePostGoOut() throws Exception {
        // The count is taken first, so the check below needs exactly one more post rather than a
        // fixed total.
        int before = CommunityApi.themeIds(run.server, "11").size();
        AtThemeEditor editor = openEditor().get();
        Object bridge = shadowOf((WebView) editor.findViewById(R.id.webview_editor_content)).getJavascriptInterface("AndroidDelegate");
        // 页面：两张图，一张传好了，一张失败；点失败的那张，在菜单里删除它
        page(bridge, "onImageSuccess", "2~1~0", "/upload/1.jpg");
        page(bridge, "onImageFailed", "2~1~1", "/sdcard/visa.jpg");
        // Reports a tap on the failed image by its local path; the test then expects the latest
        // dialog to list actions, with deleting it as item 0.
        page(bridge, "onGetImageStatus", true, false, "/sdcard/visa.jpg");
        run.settle(300);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        page(bridge, "getTitle", "只留一张图");
        page(bridge, "getContent", "<p>另一张删掉了</p><img src=\"/upload/1.jpg\">");
        run.settle(300);
        AppRun.click(editor.findViewById(R.id.tv_actionbar_right));
        run.settle(1500);
        List<String> ids = CommunityApi.themeIds(run.server, "11");
        // One more post than before shows that the post went out once the failed image was
        // deleted; the newest id is expected first.
        assertEquals(before + 1, ids.size());
        assertEquals("只留一张图", CommunityApi.theme(run.server, ids.get(0)).get("title"));
    }
}
