/*
 * Shows four one-time guide overlays, each built by ShowTipsBuilder around a target view, and
 * stores in AgSP that each has been shown so it is not offered again. One shared instance exists
 * once init() has run; the four flags are read from preferences in the constructor, defaulting to
 * true. Each show method checks its flag, may dismiss overlays that other methods left on screen,
 * builds and shows its overlay, then clears the flag in memory and in preferences.
 */
package com.albetix.migrate.view.showtipsview;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.utils.AgSP;

public class ShowGuideControl {
    /**
     * Stays null until init() runs, so getInstance() returns null before that.
     */
    private static ShowGuideControl mInstance;
    private ShowTipsView mShowFeedTips, mShowConsultTips, mShowSendTips, mShowMsgTips;

    private boolean show_tribe = true;
    private boolean show_guide_home = true;
    private boolean show_guide_project = true;
    private boolean show_guide_me = true;

    /**
     * Each flag is paired with its own preference key, and show_guide_me uses "guide_feed_new"; an
     * absent key counts as true, so the guide shows.
     */
    private ShowGuideControl() {
        show_tribe = AgSP.getBooleanFromSP("guide_tribe_new", true);
        show_guide_home = AgSP.getBooleanFromSP("guide_home", true);
        show_guide_project = AgSP.getBooleanFromSP("guide_project_consult", true);
        show_guide_me = AgSP.getBooleanFromSP("guide_feed_new", true);
    }

    public static void init() {
        mInstance = new ShowGuideControl();
    }

    public static ShowGuideControl getInstance() {
        return mInstance;
    }

    /**
     * Returns true only when the overlay was shown on this call, and false when it had already
     * been shown.
     */
    public boolean showHomeGuide(Activity act, View targetView) {
        if (show_guide_home) {
            // Width is three 4.5ths of the screen, rounded to the nearest pixel, e.g. a 1080 px
            // screen gives 1080/4.5 = 240, then 240.5 truncates to 240, times 3 = 720.
            int width = (int) ((AppConfig.screenWidth / 4.5) + 0.5);
            width = width * 3;
            mShowMsgTips = new ShowTipsBuilder(act)
                    .setRadius(15)
                    .isAlignCenter(true)
                    .isCustomer(true)
                    .setWidth(width)
                    .setBackgroundAlpha(110)
                    .setCircleColor(R.color.Blue)
                    .setTarget(targetView)
                    .setImageResource(R.mipmap.guide_migrate)
                    .build();
            mShowMsgTips.show(act);
            // Clearing the field skips later calls in this process, and the stored value skips
            // them after a restart.
            show_guide_home = false;
            AgSP.putBooleanToSP("guide_home", show_guide_home);
            return true;
        }
        return false;
    }

    public void showGuideProject(Activity act, View targetView) {
        if (show_guide_project) {
            // Dismisses any consult or feed overlay still held before the new consult overlay
            // replaces the reference.
            if (mShowConsultTips != null)
                mShowConsultTips.dismiss();
            if (mShowFeedTips != null)
                mShowFeedTips.dismiss();

            mShowConsultTips = new ShowTipsBuilder(act)
                    .setBackgroundAlpha(110)
                    .isCircle(true)
                    .isAlignRight(true)
                    .setCircleColor(R.color.Blue)              //Color of Circle
                    .setTarget(targetView)
                    .setImageResource(R.mipmap.guide_consult)
                    .build();
            mShowConsultTips.show(act);
            show_guide_project = false;
            AgSP.putBooleanToSP("guide_project_consult", show_guide_project);
        }
    }

    // show guide for sending a tribe theme
    public void showGuideTribe(Activity act, View targetView) {
        if (show_tribe) {
            if (mShowConsultTips != null)
                mShowConsultTips.dismiss();
            if (mShowFeedTips != null)
                mShowFeedTips.dismiss();

            mShowSendTips = new ShowTipsBuilder(act)
                    .setBackgroundAlpha(110)
                    .isCircle(true)
                    .isAlignRight(true)
                    .setCircleColor(R.color.Blue)              //Color of Circle
                    .setTarget(targetView)
                    .setImageResource(R.mipmap.guide_send_theme)
                    .build();
            mShowSendTips.show(act);
            show_tribe = false;
            AgSP.putBooleanToSP("guide_tribe_new", show_tribe);
        }
    }

    /**
     * Dismisses the send and consult overlays rather than the feed one, since this method creates
     * the feed overlay.
     */
    public void showGuideMeCenter(ScrollView sv, Activity act, View targetView) {
        if (show_guide_me) {
            if (mShowSendTips != null)
                mShowSendTips.dismiss();

            if (mShowConsultTips != null)
                mShowConsultTips.dismiss();

            // When a ScrollView is given, it is scrolled to the bottom before the overlay is
            // built; a null sv skips the scroll.
            if (sv != null)
                sv.fullScroll(ScrollView.FOCUS_DOWN);

            mShowFeedTips = new ShowTipsBuilder(act)
                    .setBackgroundAlpha(110)
                    .setRadius(0)
                    .setDelay(300)
                    .isAlignCenter(true)
                    .setCircleColor(R.color.Blue)              //Color of Circle
                    .setTarget(targetView)
                    .setImageResource(R.mipmap.guide_collect)
                    .build();
            mShowFeedTips.show(act);
            show_guide_me = false;
            AgSP.putBooleanToSP("guide_feed_new", show_guide_me);
        }
    }

}
