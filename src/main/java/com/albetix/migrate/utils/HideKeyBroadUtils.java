/*
 * Hides the soft keyboard when a touch starts outside the focused text field. hide filters for
 * ACTION_DOWN and asks the activity for its focused view. isTouchOutside then compares the touch
 * point with that view's window bounds before the input method manager is asked to close the
 * keyboard.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外的地方收起软键盘。
 */
public class HideKeyBroadUtils {

    private HideKeyBroadUtils() {
    }

    /**
     * 在 Activity 的触摸事件里调用，按下点不在当前获得焦点的输入框内时收起键盘。
     */
    public static void hide(Activity activity, MotionEvent event) {
        // Only the down event is checked, so one gesture triggers at most one hide.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focusView = activity.getCurrentFocus();
        if (isTouchOutside(focusView, event)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    // 焦点在输入框上，且按下点落在输入框区域外
    private static boolean isTouchOutside(View view, MotionEvent event) {
        // This also covers a null focus, so focusView is non-null whenever hide goes on to use its
        // window token.
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
}
