/*
 * DialogFragment that edits one text value. newInstance stores the title and current content as
 * fragment arguments, and onCreateDialog builds an AlertDialog around a custom layout with the
 * content prefilled. The two buttons report to an OnDialogClickListener, which must be set through
 * setOnDialogClickListener after creation. The listener is not part of the arguments, so it is
 * lost when the fragment is recreated.
 */
package com.albetix.migrate.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.listener.OnDialogClickListener;

public class DFUserInfoDialog extends DialogFragment implements View.OnClickListener {

    private OnDialogClickListener mListener;
    private EditText et_input;
    private String title;
    private String content;

    public static DFUserInfoDialog newInstance(String title, String content) {
        DFUserInfoDialog sexDialog = new DFUserInfoDialog();
        Bundle b = new Bundle();
        // Arguments survive fragment recreation, so onCreateDialog reads the values back from them
        // rather than from fields.
        b.putString("p1", title);
        b.putString("p2", content);
        sexDialog.setArguments(b);
        return sexDialog;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        title = getArguments().getString("p1");
        content = getArguments().getString("p2");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(BasicApplication.getContext());
        View layout = inflater.inflate(R.layout.dialog_update_userinfo, null);
        et_input = (EditText) layout.findViewById(R.id.et_info);
        if (et_input != null) {
            et_input.setText(content);
            // Places the cursor after the last character of the prefilled text.
            et_input.setSelection(content.length());
        }
        layout.findViewById(R.id.positiveButton).setOnClickListener(this);
        layout.findViewById(R.id.negativeButton).setOnClickListener(this);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        final Window window = alertDialog.getWindow();
        if(window != null) {
            window.getAttributes().windowAnimations = R.style.dialogStyle; // 设置对话框动画
        }
        return alertDialog;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                // The positive button dismisses only when a listener is set; without one, a tap
                // leaves the dialog open, whereas the negative button always dismisses.
                if (mListener != null && et_input!= null) {
                    mListener.onSureClick(et_input);
                    getDialog().dismiss();
                }
                break;

            case R.id.negativeButton:
                if (mListener != null) {
                    mListener.onCancleClick(this);
                }
                getDialog().dismiss();
                break;
        }
    }
}
