/*
 * A loading dialog with no title and a transparent window that the user cannot close with the back
 * key or a tap outside, so only code can dismiss it. The constructor sets up the window, inflates
 * the layout and installs the back-key guard, and setMessage then controls the optional text line.
 */
package com.albetix.migrate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.albetix.migrate.R;

public class LoadingDialog extends Dialog {

    private TextView tvMsg;

    public LoadingDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView runs in initView, so this call
        // has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A zero colour is fully transparent, so only the inflated layout shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        initView();
        initListener();
    }

    private void initListener() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key while the dialog is showing; any other key
                // falls through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (LoadingDialog.this != null && LoadingDialog.this.isShowing()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_progress, null);
        tvMsg = (TextView) view.findViewById(R.id.tv_message);
        setContentView(view);
    }

    public LoadingDialog setMessage(String message) {
        // Visibility is reset first so that text hidden by an earlier null message shows again.
        tvMsg.setVisibility(View.VISIBLE);
        if (message == null) {
            tvMsg.setVisibility(View.GONE);
        } else if ("".equals(message)) {
            tvMsg.setText(getContext().getResources().getString(R.string.text_dialog_loading_default));
        } else {
            tvMsg.setText(message);
        }
        // Returning the dialog lets callers chain setMessage with show.
        return this;
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        // Calling this after construction replaces the back-key guard installed by initListener.
        super.setOnKeyListener(onKeyListener);
    }
}
