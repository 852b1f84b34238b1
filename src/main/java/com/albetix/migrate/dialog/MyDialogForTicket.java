/*
 * A DialogFragment that shows a description in one of two layouts, chosen by the DialogType passed
 * to newInstance. Both values travel through the fragment arguments, so they survive re-creation.
 * onCreateDialog reads them and stores the type for onClick, which reports button presses to an
 * OnDialogClickListener that must be set with setOnDialogClickListener.
 */
package com.albetix.migrate.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.HnbTextView;

public class MyDialogForTicket extends DialogFragment
        implements View.OnClickListener {
    private OnDialogClickListener mListener;
    private DialogType type;

    public static MyDialogForTicket newInstance(String desc, DialogType type) {
        MyDialogForTicket fragment = new MyDialogForTicket();
        Bundle args = new Bundle();
        // "p1" holds the description text and "p2" the DialogType; onCreateDialog reads both keys
        // back.
        args.putString("p1", desc);
        args.putSerializable("p2", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDialogClickListener(OnDialogClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The type is kept in a field because onClick needs it after the dialog is built.
        type = (DialogType) getArguments().getSerializable("p2");
        View view = null;
        if (type == DialogType.Single) {
            // The Single layout has one confirm button; its id matches no case in onClick, so
            // pressing it only dismisses.
            view = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_dialog, null);
            ((TextView) view.findViewById(R.id.tv_desc)).setText(getArguments().getString("p1"));
            (view.findViewById(R.id.btn_sure)).setOnClickListener(this);
        } else if (type == DialogType.Double) {
            view = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.ticket_dialog, null);
            ((HnbTextView) view.findViewById(R.id.tv_desc)).setText(getArguments().getString("p1"));
            TextView mBtnConsult = (TextView) view.findViewById(R.id.btn_online_consult);
            TextView mBtnPhoneConsult = (TextView) view.findViewById(R.id.btn_phone_consult);
            // Each consult button shows its title string together with an icon, built by
            // UtilStr.getIconWithTextString.
            mBtnConsult.setText(UtilStr.getIconWithTextString(this.getString(R.string.title_activity_at_online_consult), R.mipmap.ic_online_consult));
            mBtnPhoneConsult.setText(UtilStr.getIconWithTextString(this.getString(R.string.title_activity_at_phone_consult), R.mipmap.ic_phone_consult));
            mBtnConsult.setOnClickListener(this);
            mBtnPhoneConsult.setOnClickListener(this);
        }
        builder.setView(view);
        Dialog dialog = builder.create();
        // The animation style is written into the window attributes before the dialog is first
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogStyle;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_online_consult:
                Dialog d = this.getDialog();
                if (null != d) {
                    // Online consult reports onSureClick only for types other than Single, then
                    // always closes the dialog.
                    if (type != DialogType.Single && null != mListener) {
                        mListener.onSureClick(null);

                    }
                    d.dismiss();
                }
                break;
            case R.id.btn_phone_consult:
                Dialog d2 = this.getDialog();
                if (null != d2) {
                    if (null != mListener) {
                        // Phone consult is reported as onCancleClick, and the dialog is then
                        // dismissed.
                        mListener.onCancleClick(null);
                    }
                    d2.dismiss();
                }
                break;
            default:
                dismiss();
                break;
        }
    }
}
