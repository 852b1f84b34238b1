/*
 * Shows a full-screen policy popup with two choices, exit and view again, mapped to the callback's
 * cancel and sure. The popup and its view live in static fields shared by show and disMiss. The
 * buttons only call back, so the caller must call disMiss to close the popup.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.albetix.migrate.R;

public class PolicyDialog {

    /**
     * Static so disMiss can reach the popup without an instance; each show overwrites it.
     */
    private static PopupWindow pWindow;
    private static View inflaterView;

    public static void show(final Activity activity, final View parentView, final DialogButtonCallBack callBack) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_policy, null, false);
                pWindow = new PopupWindow(inflaterView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // With clipping off, the full-size window may extend past the screen bounds.
                pWindow.setClippingEnabled(false);

                inflaterView.findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.cancel();
                    }
                });
                inflaterView.findViewById(R.id.watch_again).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.sure();
                    }
                });
                // parentView supplies the window to attach to; CENTER with zero offsets centres
                // the popup.
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Safe to call repeatedly: after the first call both fields are null and the check skips the
     * rest.
     */
    public static void disMiss() {
        if (pWindow != null) {
            pWindow.dismiss();
            inflaterView = null;
            pWindow = null;
        }
    }


}
