/*
 * Local sign-out. exist() clears HTTP cookies, resets a stored flag and tells observers that user
 * info changed. It then wipes the saved user prefs, logs out of IM, and blanks the cached JSON and
 * the unread-message count.
 */
package com.albetix.migrate.utils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.activity.theme.observer.NotifyChange;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpManager;

public class OutToLoginUtils {
    public static void exist() {
        HttpManager.getInstance().clearCookies();
        AgSP.putBooleanToSP(BasicApplication.getContext(), "\u0192", false);
        // Observers hear about the change before the prefs and IM state are cleared.
        NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
        UtilStr.clearPrefUserInfo(BasicApplication.getContext());
        // im
        LogoutHelper.logout();
        AgSP.putStringToSP("hHOUSE_WEB_PLAN", "");
        AgSP.putStringToSP(AppConfig.USER_INFO_JSON, "");
        AgSP.putStringToSP("key_user_info_json", "");
        AgSP.putIntToSP(AppConfig.IM_MESSAGE_UNREAD_NUM,0);
    }
}
