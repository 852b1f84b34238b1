/*
 * Privacy consent check read from shared preferences.
 */
package com.albetix.migrate.utils;

import com.albetix.migrate.base.BasicApplication;

/**
 * @ClassName：PrivacyConsent
 * @Description：隐私协议
 **/

public final class PrivacyConsent {

    private PrivacyConsent() {

    }

    public static boolean isAgreed() {
        if (BasicApplication.getContext() == null)
            return false;
        // The default true means a fresh install counts as not agreed; consent holds once
        // key_user_launch_first is stored as false.
        return !AgSP.getBooleanFromSP("key_user_launch_first", true);
    }

}
