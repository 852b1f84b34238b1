/*
 * Builds and shows, entirely in code, a full-screen PopupWindow with a dimmed backdrop and a
 * centered white card holding a title, a message and two text buttons. All building happens inside
 * runOnUiThread, so show() may be called from any thread. Tapping the backdrop only dismisses the
 * window. Either button dismisses first and then calls unBind() or change() on the BindPhoneBack.
 * Nothing is kept between calls, so each call creates a new window.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 第三方登录绑定手机号时，手机号已被其他账号绑定的提示：
 * 直接用该手机号登录（unBind）或继续绑定（change），点背景关闭
 */
public class BindMobileErrorDialog {

    public static void show(final Activity activity, final View parentView, final BindPhoneBack callBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout root = new FrameLayout(activity);
                //半透明背景
                root.setBackgroundColor(Color.parseColor("#80000000"));
                // The popup fills the screen. Disabling clipping lets it extend past the screen
                // bounds, and the transparent background drawable leaves all painting to root's
                // dimmed color.
                final PopupWindow pWindow = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                pWindow.setClippingEnabled(false);
                pWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Any tap that reaches the backdrop closes the dialog without calling the
                // callback.
                root.setOnClickListener(v -> pWindow.dismiss());

                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.VERTICAL);
                // Making the card clickable consumes taps inside it, so they do not fall through
                // to root's dismiss listener.
                content.setClickable(true);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.WHITE);
                bg.setCornerRadius(dp(activity, 8));
                content.setBackground(bg);
                int padding = dp(activity, 20);
                content.setPadding(padding, padding, padding, dp(activity, 10));
                // Fixed 280dp card width, centered in the full-screen root by gravity.
                FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(dp(activity, 280), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                root.addView(content, contentLp);

                TextView title = new TextView(activity);
                title.setText("该手机号已绑定其他账号");
                title.setTextColor(Color.parseColor("#333333"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(Gravity.CENTER);
                content.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                TextView message = new TextView(activity);
                message.setText("可放弃绑定，直接使用该手机号登录；或继续绑定到当前账号");
                message.setTextColor(Color.parseColor("#666666"));
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                message.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                messageLp.topMargin = dp(activity, 12);
                content.addView(message, messageLp);

                TextView unBind = createButton(activity, "直接登录", Color.parseColor("#3FA2FF"));
                // Both buttons call callBack without a null check, so it must be non-null. The
                // popup is dismissed before the callback runs.
                unBind.setOnClickListener(v -> {
                    pWindow.dismiss();
                    callBack.unBind();
                });
                LinearLayout.LayoutParams unBindLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(activity, 44));
                unBindLp.topMargin = dp(activity, 20);
                content.addView(unBind, unBindLp);

                TextView change = createButton(activity, "继续绑定", Color.parseColor("#999999"));
                change.setOnClickListener(v -> {
                    pWindow.dismiss();
                    callBack.change();
                });
                content.addView(change, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(activity, 44)));

                // parentView supplies the window token. It must be attached when this runnable
                // runs, which may be later than the call to show().
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Plain centered 16sp text views serve as buttons; only the text color differs between the
     * two.
     */
    private static TextView createButton(Activity activity, String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private static int dp(Activity activity, float value) {
        // Converts dp to pixels for this display and truncates toward zero. For example, 20dp at
        // density 2.0 gives 40, and 8.5dp at density 1.5 gives 12.75, stored as 12.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
