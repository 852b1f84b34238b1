package com.albetix.migrate.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import backend.MeApi;

/** A user who logged in on an earlier run: the session cookie, the login flag and the stored profile, as the login chain leaves them. */
public final class MeRun {
    public static final String DEMO = "13800138000";

    private MeRun() {
    }

    public static MeApi me(AppRun run) {
        return MeApi.of(run.server);
    }

    /** ButterKnife ignores clicks until its main-looper post runs; a test that ended before that leaves the flag off. */
    public static void resetClicks() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    public static void login(AppRun run, String mobile) throws Exception {
        resetClicks();
        String sid = me(run).login(mobile);
        AgSP.putBooleanToSP("key_user_launch_first", false);
        AgSP.putStringToSP(" key_user_status", "WANT_IM");
        AgSP.putStringToSP("pref_key_cookies", "HNBSESSIONID=" + sid);
        Map<String, String> p = new HashMap<>();
        p.put("business", "1");
        p.put("time", "" + System.currentTimeMillis() / 1000);
        String sign = UtilList.getSign(p);
        HttpURLConnection c = (HttpURLConnection) new URL(run.server.url() + "/user/index/getInfo?business=1&time="
                + p.get("time") + "&sign=" + sign).openConnection();
        c.setRequestProperty("Cookie", "HNBSESSIONID=" + sid);
        try (InputStream in = c.getInputStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            AgSP.putStringToSP(AppConfig.USER_INFO_JSON, json);
            AgSP.putStringToSP("hHOUSE_WEB_PLAN", run.server.userField(mobile, "ym_uid"));
        }
        AgSP.putBooleanToSP("\u0192", true);
        // 之前已同意隐私协议：启动时应用做的初始化，系统随后运行它启动的服务
        com.albetix.migrate.AppRun.consented();
    }

    /** The Me tab of the main screen, opened by a tap on its bottom tab. */
    public static AtMain meTab(AppRun run) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtMain.class).putExtra("com.albetix.albetix.intent_paramter_key", 1);
        AtMain main = run.launch(AtMain.class, intent);
        tap(run, main.mNavTab.getChildAt(4));
        run.settle(1500);
        return main;
    }

    /** A finger's tap at the view's centre, on its window: whatever shows there takes it. */
    public static void tap(AppRun run, View v) {
        AppRun.click(v);
        run.settle(300);
    }

    /** Taps the view with this id on the activity's screen and opens the screen that tap started. */
    public static Activity open(AppRun run, Activity a, int id) {
        tap(run, a.findViewById(id));
        return run.follow();
    }

    /** Clicks the view showing this text (or its nearest clickable parent); false when none shows it. */
    public static boolean click(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The first text box in a view tree, or null. */
    public static android.widget.EditText findEditText(View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
