package com.albetix.migrate;




import com.google.gson.Gson;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilStr;


import java.util.Collections;

import backend.CommunityApi;

/** The state a user is in after the first launch: privacy consent given (the app's init run), and optionally logged in. */
public final class UserState {
    private UserState() {
    }

    /** Consent as SplashActivity's "agree" records it (with the ad channel the guide gave); the init service it starts is run as the system would, and the start-up config is fetched. */
    public static void consented(AppRun run) {
        AgSP.putStringToSP("AD_CHANNEL", "app_android");// 首次启动时从引导接口存下的渠道
        AppRun.consented();
        UtilStr.getAllTagJson();// 同意后取配置：部落、问答标签、国家……
        run.settle(1000);
    }

    /** Consent, then a session of the stored user with this mobile in the app's cookie store, the login flag "ƒ" and the user info the app keeps. */
    public static void loggedIn(AppRun run, String mobile) {
        consented(run);
        AgSP.putStringToSP("pref_key_cookies", CommunityApi.login(run.server, mobile));
        AgSP.putBooleanToSP("\u0192", true);
        AgSP.putStringToSP(AppConfig.USER_INFO_JSON, new Gson().toJson(Collections.singletonMap("data", run.server.user(mobile))));
    }
}
