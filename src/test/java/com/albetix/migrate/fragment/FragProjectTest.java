/*
 * Robolectric tests of the immigration tab, which is AtMain's default tab. They cover the country
 * tabs and recommended feed from the fake server, the floating activity, the expert and classroom
 * links, country switching and the tools button. For a logged-in user they cover the project
 * progress dialog, shown only once, and the matched consultant. On a second open with the server
 * down, tabs and feed must come from caches. project() and migrate() find fragments by type, first
 * among AtMain's fragments and then among FragProject's child fragments, and return null when none
 * is found. Each test creates its own AppRun, which tearDown stops.
 */
package com.albetix.migrate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.UserState;
import com.albetix.migrate.activity.home.ClassRoomActivity;
import com.albetix.migrate.activity.home.ExpertActivity;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.albetix.migrate.popwindow.ToolsPopWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The immigration tab, AtMain's default tab, with the server's country tabs and home feed. */
@RunWith(RobolectricTestRunner.class)
public class FragProjectTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void tabShowsCountriesAndFeedAndSwitchesCountry() throws Exception {
        run = new AppRun();
        run.consentGiven();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtMain.class);
        intent.putExtra("com.albetix.albetix.intent_paramter_key", 2);
        AtMain main = run.launch(AtMain.class, intent);
        // The wait lets the tab and feed requests to the fake server finish before any text is
        // read.
        run.settle(3000);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐", "美国", "加拿大", "葡萄牙")));
        // 推荐页：菜单、热门项目、最新帖子
        assertTrue(texts.toString(), texts.contains("移民课堂"));
        assertTrue(texts.toString(), texts.contains("葡萄牙黄金居留"));

        FragProject project = project(main);
        // 推荐页滚动后出现悬浮活动，不挡国家标签：手指点到的是「加拿大」
        ViewPager pager = project.mViewPager;
        View migrate = migrate(project).getView();
        RecyclerView feed = migrate.findViewById(R.id.recycler);
        feed.scrollBy(0, 200);
        run.settle(500);
        assertTrue(AppRun.texts(main).contains("加拿大移民说明会"));
        // 游客看到专家卡片和课堂：更多专家 → 移民专家列表，全部 → 课堂
        assertTrue(AppRun.texts(migrate).containsAll(Arrays.asList("更多专家", "加拿大快速通道详解", "移民课堂")));
        AppRun.click(migrate.findViewById(R.id.more_expert));
        // getNextStartedActivity removes one intent per call, so each check must follow its click
        // in the same order.
        assertEquals(ExpertActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The all-classes link lies below the visible part of the feed, so it is scrolled into
        // view before it is clicked.
        Steps.scrollTo(feed, migrate.findViewById(R.id.tv_all_class));
        run.settle(300);
        AppRun.click(migrate.findViewById(R.id.tv_all_class));
        assertEquals(ClassRoomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ArrayList<View> tab = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case; the
        // first match is taken as the country tab.
        project.mTablayout.findViewsWithText(tab, "加拿大", View.FIND_VIEWS_WITH_TEXT);
        // the picture draws a frame, as the screen would before a finger comes
        AppRun.screenshot(main, "immigration-float-active");
        AppRun.click(tab.get(0));
        run.settle(1500);
        // The page is read through the adapter at the pager's current position, so it reflects the
        // newly selected country.
        List<String> page = AppRun.texts(((AdTribeDetail) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
        assertTrue(page.toString(), page.contains("进入加拿大频道") && page.contains("技术移民"));
        // An item expected only elsewhere must be absent, which shows the page content changed
        // with the country.
        assertFalse(page.toString(), page.contains("人才移民"));
        AppRun.screenshot(main, "immigration-tab");

        // 工具按钮打开「我的工具」
        AppRun.click(project.getView().findViewById(R.id.tool_bottom));
        // The tools button starts ToolsPopWindow as an activity, so it is checked through the
        // started-intent queue.
        assertEquals(ToolsPopWindow.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static FragProject project(AtMain main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragProject) {
                return (FragProject) f;
            }
        }
        return null;
    }

    private static FragMigrate migrate(FragProject project) {
        for (androidx.fragment.app.Fragment f : project.getChildFragmentManager().getFragments()) {
            if (f instanceof FragMigrate) {
                return (FragMigrate) f;
            }
        }
        return null;
    }

    @Test
    public void loggedInUserSeesProjectProgressOnceAndMatchedConsultant() throws Exception {
        run = new AppRun();
        UserState.loggedIn(run, MeRun.DEMO);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtMain.class);
        intent.putExtra("com.albetix.albetix.intent_paramter_key", 2);
        AtMain main = run.launch(AtMain.class, intent);
        run.settle(3000);
        // 进度弹窗与评估提示一同弹出
        Dialog progress = null;
        // Another prompt is shown alongside the progress dialog, so the dialog is picked by its
        // project-name view; if several match, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_project_name) != null) {
                progress = d;
            }
        }
        List<String> steps = AppRun.texts(progress.getWindow().getDecorView());
        assertTrue(steps.toString(), steps.containsAll(Arrays.asList("加拿大联邦技术移民", "签约", "递交申请", "获批", "待进行")));
        AppRun.screenshot(progress.getWindow().getDecorView(), "project-progress");
        AppRun.click(progress.findViewById(R.id.iv_close));
        run.settle(1000);
        // Closing through iv_close must dismiss the dialog itself, not just hide its contents.
        assertFalse(progress.isShowing());

        // 用户资料里的国家配上专属顾问，在线咨询打开咨询弹窗
        View migrate = migrate(project(main)).getView();
        assertTrue(AppRun.texts(migrate).contains("王磊 Leo Wang"));
        View consult = migrate.findViewById(R.id.tv_exclusive_consultant_consult);
        Steps.scrollTo(migrate.findViewById(R.id.recycler), consult);
        run.settle(300);
        AppRun.click(consult);
        assertTrue(AppRun.texts(AppRun.overlay()).contains("您可以通过以下方式免费获得移民咨询"));

        // 看过的通知不再弹出
        int shown = ShadowDialog.getShownDialogs().size();
        run.launch(AtMain.class, intent);
        run.settle(3000);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(AppRun.texts(d.getWindow().getDecorView()).contains("加拿大联邦技术移民"));
        }
    }

    @Test
    public void secondOpenShowsCachedTabsAndFeedWithoutServer() throws Exception {
        run = new AppRun();
        run.consentGiven();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtMain.class);
        intent.putExtra("com.albetix.albetix.intent_paramter_key", 2);
        // The first launch goes through an ActivityController so it can be paused, stopped and
        // destroyed, leaving the second launch to start from the caches alone.
        org.robolectric.android.controller.ActivityController<AtMain> first = org.robolectric.Robolectric.buildActivity(AtMain.class, intent).setup();
        run.settle(3000);
        first.pause().stop().destroy();
        // 服务器不再应答：标签取自 HTTP 缓存，推荐页取自 SQLite records 里的 home
        run.server.stop();
        AtMain again = run.launch(AtMain.class, intent);
        List<String> texts = AppRun.texts(again);
        assertTrue(texts.toString(), texts.contains("加拿大") && texts.contains("移民课堂"));
        // An item that the first, live load showed must be missing, which tells the cached home
        // apart from a fresh fetch.
        assertFalse(texts.toString(), texts.contains("葡萄牙黄金居留"));
    }
}
