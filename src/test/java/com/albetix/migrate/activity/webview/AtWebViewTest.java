/*
 * Robolectric tests of the in-app web screens: how the web view client routes link URLs to native
 * screens, new web pages or a file download; how the session cookie and the local_obj JavaScript
 * bridge reach a page; how static pages are cached; and how sharing hands page content to the
 * system chooser. openPage launches AtWebViewDefault and fires onPageFinished by hand, since
 * Robolectric's WebView loads nothing itself. nextStarted reads the next intent the application
 * recorded as started. Each test gets a fresh AppRun and stops it afterwards.
 */
package com.albetix.migrate.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtWelcome;
import com.albetix.migrate.activity.project.AtProject;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.webview.InJavaScriptLocalObj;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

/** Links routed by JumpHelper into AtWebView or native screens, cookie and JS bridge; sharing a page. */
@RunWith(RobolectricTestRunner.class)
public class AtWebViewTest {
    /**
     * Base page for most tests; the reload and share checks expect this exact URL back.
     */
    private static final String PAGE = "https://m.migrate.example/news/detail/1.html";
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private AtWebView openPage(String url) {
        // The URL goes in as a one-element string array under the shared extra key, the same shape
        // the other screens here receive.
        Intent intent = new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{url});
        AtWebView page = run.launch(AtWebViewDefault.class, intent);
        // 页面加载完成
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        return page;
    }

    private Intent nextStarted() {
        // Reads the application-wide started-activity queue, so it sees intents started from any
        // activity; each call removes one entry, so calls must match the order of the clicks.
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void privacyLinkOpensPageAndPageLinkOpensNativeScreen() {
        // 首次启动：闪屏页的隐私协议弹窗里点《隐私政策》
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.follow();
        // The consent dialog is shown on the welcome screen; overlay() gives its view, whose info
        // text carries the clickable link spans.
        TextView info = AppRun.overlay().findViewById(R.id.info);
        Spanned text = (Spanned) info.getText();
        int at = text.toString().indexOf("《隐私政策》");
        // Taking the span at the first character of the link text and calling onClick triggers the
        // same handler a real tap would.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(info);

        AtWebView page = (AtWebView) run.follow();
        assertEquals(AtWebViewDefault.class, page.getClass());
        // The expected URL includes the query flag added for this link, so a change to how the
        // privacy URL is built breaks this check.
        assertEquals("https://m.app.example/rule/privacy_policy?_is_show_native_top_menu_share=0", shadowOf(page.webView).getLastLoadedUrl());

        // 页面里的链接带 _jump_native_obj=project，打开原生项目页
        ShadowWebView web = shadowOf(page.webView);
        // Returning true means the client consumed the link; the _jump_native_obj=project
        // parameter sends it to the native project screen instead of loading it in place.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "https://m.migrate.example/project/index.html?_jump_native_obj=project"));
        assertEquals(AtProject.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pageLinkWithShortTopMenuColorOpensNewPage() {
        // 页面里的链接以 _is_native_top_menu_color=FFF 结尾（不足6位），打开新的网页页面
        AtWebView page = openPage(PAGE);
        String link = "https://m.migrate.example/news/detail/2.html?_is_native_top_menu_color=FFF";
        // A colour value shorter than six digits must not disturb routing: the link still opens a
        // new web page that loads the full, unchanged URL.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, link));
        AtWebView next = (AtWebView) run.follow();
        assertEquals(AtWebViewDefault.class, next.getClass());
        assertEquals(link, shadowOf(next.webView).getLastLoadedUrl());
    }

    @Test
    public void pageGetsSessionCookieAndBridgeWorks() {
        // The cookie is saved for a different host than the page, yet the check below expects it
        // in WebView's CookieManager for the page URL, so the session is carried across to the
        // page's host.
        HttpManager.getInstance().saveCookies("HNBSESSIONID=s0123; Path=/; HttpOnly", "https://user.service.example/");
        AtWebView page = openPage(PAGE);
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("HNBSESSIONID=s0123"));

        InJavaScriptLocalObj bridge = (InJavaScriptLocalObj) shadowOf(page.webView).getJavascriptInterface("local_obj");
        bridge.getCommonUrl("https://m.migrate.example/news/detail/2.html");
        assertEquals("https://m.migrate.example/news/detail/2.html", page.webView.commonUrl);
        // Loading about:blank first means the final check passes only if reloadPage loads the
        // opened page again; the expected URL is PAGE, not the commonUrl set just above.
        page.webView.loadUrl("about:blank");
        bridge.reloadPage();
        // The reload is not in place right after the bridge call returns, so the test settles
        // before reading the last loaded URL.
        run.settle(300);
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadLinkSavesTheFileAndOpensIt() throws Exception {
        AtWebView page = openPage(PAGE);
        // A download.html link is intercepted instead of loaded: the file is fetched from the fake
        // server into the app's external files directory, and then opened with an ACTION_VIEW
        // intent typed text/plain.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "https://m.portal.example/project/download.html?id=1"));
        run.settle(2000);

        // The file name does not appear in the link, which has only an id, so it comes from the
        // download response.
        File file = new File(page.getExternalFilesDir(null), "canada-express-entry.txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("快速通道"));
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
    }

    @Test
    public void staticPageIsFetchedShownAndKeptUnderMd5OfItsUrl() {
        String url = "https://m.migrate.example/national.html";
        AtWebView page = openPage(url);
        run.settle(1500);
        // Static pages are fetched and shown with loadDataWithBaseURL instead of loadUrl, so the
        // test reads the loaded data rather than the last URL.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("澳大利亚"));
        // The cache file is named by the MD5 of the exact URL string, so any change to the URL,
        // query included, gives a different file.
        File cached = UtilFile.getFileByFilename(page, UtilFile.getStringByMd5(url));
        assertTrue(UtilFile.readFileToString(cached).contains("澳大利亚"));
    }

    @Test
    public void fullScreenAndPullPagesLoadTheirPage() {
        HttpManager.getInstance().saveCookies("HNBSESSIONID=s0456; Path=/", "https://user.service.example/");
        String full = "https://m.migrate.example/house/newAssess?_is_show_native_top_menu=0";
        FullScreenWebView fullPage = run.launch(FullScreenWebView.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{full}));
        // FullScreenWebView is checked through its R.id.webView view because it is not cast to
        // AtWebView; it must also receive the saved session cookie.
        assertEquals(full, shadowOf((android.webkit.WebView) fullPage.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(full).contains("HNBSESSIONID=s0456"));

        String pull = "https://m.migrate.example/national/policy";
        // AtPullWebView is taken as an AtWebView and loads its URL on launch, without the test
        // calling onPageFinished.
        AtWebView pullPage = run.launch(AtPullWebView.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{pull}));
        assertEquals(pull, shadowOf(pullPage.webView).getLastLoadedUrl());
    }

    @Test
    public void shareOpensShareSheetWithPageContent() {
        AtWebView page = openPage(PAGE);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Share does not read the page directly: it loads a script URL that calls
        // local_obj.getShareContent, and the page answers through the bridge.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("local_obj.getShareContent"));
        // 页面的js把分享内容交回来
        ((InJavaScriptLocalObj) shadowOf(page.webView).getJavascriptInterface("local_obj"))
                .getShareContent("移民新闻", "移民新闻", "加拿大新政策", PAGE, "https://cache.site.example/a.jpg");
        run.settle(300);

        // The chooser wraps the send intent; the title becomes its subject, and the description
        // and page URL both go into its text.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("移民新闻", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("加拿大新政策"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PAGE));
    }
}
