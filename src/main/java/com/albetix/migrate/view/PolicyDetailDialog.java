/*
 * Shows a full-screen policy popup whose text view is filled by UtilUI.policy. Its disagree and
 * agree buttons are forwarded to the caller's DialogButtonCallBack as cancel and sure. Neither
 * button dismisses the popup; the caller closes it with disMiss, which acts on the popup stored in
 * a static field by the latest show call.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.UtilUI;

public class PolicyDetailDialog {

    /**
     * Static so disMiss can reach the popup without an instance; each show overwrites it.
     */
    private static PopupWindow pWindow;
    private static View inflaterView;

    public static void show(final Activity activity, final View parentView, final DialogButtonCallBack callBack) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_policy_detail, null, false);
                pWindow = new PopupWindow(inflaterView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // With clipping off, the full-size window may extend past the screen bounds.
                pWindow.setClippingEnabled(false);
                inflaterView.findViewById(R.id.not_agree).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.cancel();
                    }
                });
                inflaterView.findViewById(R.id.agree).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.sure();
                    }
                });
                TextView textView = inflaterView.findViewById(R.id.info);
                // UtilUI.policy fills the text view, using the activity as context.
                UtilUI.policy(activity, textView);
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Does nothing when no popup is stored. Otherwise it dismisses the popup and drops both
     * references, so a repeated call is a no-op.
     */
    public static void disMiss() {
        if (pWindow != null) {
            pWindow.dismiss();
            inflaterView = null;
            pWindow = null;
        }
    }


}
