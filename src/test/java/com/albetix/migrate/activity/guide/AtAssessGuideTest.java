package com.albetix.migrate.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.AtWelcome;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.fragment.assess.BaseAssessFragment;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.view.hnbview.NationTipItem;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GuideOffer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The guide's goal list, and a guest taking the immigration assessment. */
@RunWith(RobolectricTestRunner.class)
public class AtAssessGuideTest {
    private AppRun run;
    // the app keeps the guide's goals in a static; later tests get the default back
    private final String role = RoleUitls.role_location;

    @After
    public void tearDown() {
        RoleUitls.role_location = role;
        run.stop();
    }

    /** A later launch: the first launch left the consent. */
    private void newRun() throws Exception {
        run = new AppRun();
        // statics a new test starts without: ToastUtil's Toast of the last application, and
        // ButterKnife's click guard, which the last test's looper may not have reopened
        resetStatic(ToastUtil.class, "mInstance", null);
        resetStatic(DebouncingOnClickListener.class, "enabled", true);
        AgSP.putBooleanToSP("key_user_launch_first", false);
    }

    private static void resetStatic(Class<?> cls, String name, Object value) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The start's guide (three goals): the goal cards open the H5 assessments; skip opens the main screen. */
    @Test
    public void goalListLeadsOnAndSkipOpensMain() throws Exception {
        newRun();
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.settle(2500);
        AtAssessGuide guide = (AtAssessGuide) run.follow();
        run.settle(1000);
        assertTrue(AppRun.texts(guide).containsAll(Arrays.asList("我要移民", "去移民", "我要买房", "去买房")));
        RecyclerView goals = guide.findViewById(R.id.rv_goal);
        tap(goals, goals.getLayoutManager().findViewByPosition(0));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(FullScreenWebView.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0].startsWith("https://m.migrate.example/newAssess?"));
        assertEquals("WANT_IM", AgSP.getStringFromSP(" key_user_status", null));

        guide.findViewById(R.id.rbtnLogin).performClick();
        assertEquals(AtMain.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guestAnswersGetsCodeAndSubmits() throws Exception {
        newRun();
        // a user the immigration campaign brought: the guide offers that goal alone, and the
        // start leads into the questionnaire
        GuideOffer.only(run.server, "WANT_IM");
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.settle(2500);
        AtAssessGuide guide = (AtAssessGuide) run.follow();
        run.settle(1000);
        View next = guide.findViewById(R.id.btn_next);
        // six questions: the first two allow several answers, the others go on by themselves
        for (int page = 0; page < 6; page++) {
            tapFirstOption(guide);
            if (page < 2) {
                next.performClick();
            }
            run.settle(700);
        }
        // the contact form: without a mobile the code's own message is shown and nothing is sent
        next.performClick();
        run.settle(500);
        assertTrue(toastShown(guide, guide.getString(R.string.login_phone_hit)));
        String mobile = "13800138000";
        ((EditText) guide.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) guide.findViewById(R.id.et_phone)).setText(mobile);
        guide.findViewById(R.id.tv_auth).performClick();
        run.settle(1500);
        ((EditText) guide.findViewById(R.id.et_verify_code)).setText(run.server.lastSmsCode(mobile));
        next.performClick();
        run.settle(3000);

        List<Map<String, String>> stored = run.server.assessments(mobile);
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).get("country"));
        assertEquals("1", stored.get(0).get("ielts"));
        Activity result = run.follow();
        assertEquals(AtWebViewDefault.class, result.getClass());
        assertEquals(AppConfig.URL_ASSESS_RESULT_LIST,
                result.getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);
    }

    /** Without the server the questions come from assets/assess.json (UtilUI.startEvaluate opens "1"). */
    @Test
    public void questionsFallBackToTheLocalFile() throws Exception {
        newRun();
        run.server.stop();
        AtAssessGuide guide = run.launch(AtAssessGuide.class, new Intent()
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{"1"}));
        run.settle(1500);
        assertTrue(AppRun.texts(guide).containsAll(Arrays.asList("子女教育", "1/7")));
        // 第一题最多选三项：第四项换下最后选的一项
        RecyclerView grid = visibleGrid(guide);
        for (int i = 0; i < 4; i++) {
            tap(grid, grid.getLayoutManager().findViewByPosition(i));
        }
        assertTrue(((NationTipItem) grid.getLayoutManager().findViewByPosition(3)).isChecked());
        assertFalse(((NationTipItem) grid.getLayoutManager().findViewByPosition(2)).isChecked());
        AppRun.screenshot(guide, "question-limit");
    }

    /** Taps the first option of the question showing now. */
    private static void tapFirstOption(AtAssessGuide guide) {
        RecyclerView grid = visibleGrid(guide);
        tap(grid, grid.getLayoutManager().findViewByPosition(0));
    }

    /** The options of the question showing now. */
    private static RecyclerView visibleGrid(AtAssessGuide guide) {
        RecyclerView grid = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseAssessFragment && f.isVisible()) {
                grid = f.getView().findViewById(R.id.ntg_nation_tip);
            }
        }
        return grid;
    }

    /** The app's own toasts carry their text in a custom view. */
    private static boolean toastShown(Activity activity, String text) {
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            if (toast.getView() != null && AppRun.texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A tap on a view of a list row (these lists read touches, not clicks). */
    private static void tap(RecyclerView list, View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }
}
