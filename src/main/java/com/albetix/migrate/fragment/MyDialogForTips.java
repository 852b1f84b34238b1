/*
 * Shows a tip or confirmation dialog whose layout and buttons are chosen by a DialogType. The
 * static factories put the message, type and optional button texts, colors and title into the
 * arguments. onCreateView reads them back to inflate and fill the matching layout, onResume sizes
 * the window, and onClick reports confirm or cancel to the listener before dismissing. The
 * listener must be set on the created instance, since it is not part of the arguments.
 */
package com.albetix.migrate.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.dialog.DialogType;
import com.albetix.migrate.listener.OnDialogClickListener;

/**
 * 适用于dialogFragment
 */
public class MyDialogForTips extends DialogFragment implements View.OnClickListener {
    private Dialog mDialog;
    /**
     * Held only in this field, not in the arguments, so a dialog the system recreates has no
     * listener and its buttons just dismiss it.
     */
    private OnDialogClickListener mListener;
    private DialogType type;

    /**
     * Builds a dialog with only a message and a type, so button texts and colors keep the layout
     * defaults.
     */
    public static MyDialogForTips newInstance(String p1, DialogType type) {
        MyDialogForTips tipDialog = new MyDialogForTips();
        Bundle bundle = new Bundle();
        bundle.putString("p1", p1);
        bundle.putSerializable("p2", type);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    /**
     *  自定义按钮内容和颜色
     * @param cancelColor
     * @param sureColor
     * @param p1  描述文字
     * @param sureText  确定按钮显示内容
     * @param cancelText  取消按钮显示内容
     * @param type
     * @return
     */
    public static MyDialogForTips newInstance2(int cancelColor,int sureColor,String p1, String sureText,String cancelText,DialogType type) {
        MyDialogForTips tipDialog = new MyDialogForTips();
        Bundle bundle = new Bundle();
        bundle.putString("p1", p1);
        bundle.putSerializable("p2", type);
        bundle.putString("p3", sureText);
        bundle.putString("p4", cancelText);
        bundle.putInt("p5", cancelColor);
        bundle.putInt("p6", sureColor);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }
    /**
     * 选择提示框
     *
     * @param title  标题文字
     * @param p1     描述文字
     * @param type
     * @return
     */
    public static MyDialogForTips newInstance3(String title , String p1, String p2 , String p3,DialogType type) {
        MyDialogForTips tipDialog = new MyDialogForTips();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("p1", p1);
        bundle.putSerializable("p2", type);
        bundle.putString("p3",p2);
        bundle.putString("p4",p3);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

//按钮点击的监听事件
    public void setOnDialogClickListener(OnDialogClickListener p1) {
        mListener = p1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogStyle;
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null or unhandled type matches none of the branches below, leaves containerView null,
        // and no content view is returned.
        type = (DialogType) getArguments().getSerializable("p2");
        View containerView = null;
        // Single offers only a confirm button, and onClick never notifies the listener for this
        // type.
        if (type == DialogType.Single) {
            containerView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_dialog, null);
            TextView tv_desc = (TextView) containerView.findViewById(R.id.tv_desc);
            tv_desc.setText(getArguments().getString("p1"));
            containerView.findViewById(R.id.btn_sure).setOnClickListener(this);
        } else if (type == DialogType.Double) {
            containerView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_dialog2, null);
            TextView tv_desc = (TextView) containerView.findViewById(R.id.tv_desc);
            tv_desc.setText(getArguments().getString("p1"));
            containerView.findViewById(R.id.btn_sure).setOnClickListener(this);
            containerView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        } else if (type == DialogType.Setting) {
            containerView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_setting_dialog, null);
            TextView tv_desc = (TextView) containerView.findViewById(R.id.tv_desc);

            tv_desc.setText(getArguments().getString("p1"));
            containerView.findViewById(R.id.tv_sure).setOnClickListener(this);
            containerView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        }
        else if(type == DialogType.Default){
            containerView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_setting_dialog, null);
            TextView tv_desc = (TextView) containerView.findViewById(R.id.tv_desc);
            tv_desc.setText(getArguments().getString("p1"));
            if(getArguments().getString("p3")!=null){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_sure);
                tv_sure.setText(getArguments().getString("p3"));
            }
            if(getArguments().getString("p4")!=null){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_cancel);
                tv_sure.setText(getArguments().getString("p4"));
            }

            // getInt returns 0 for a missing key, so 0 means not set; for example, a dialog from
            // newInstance has no colors and both buttons keep their XML colors.
            if(getArguments().getInt("p5")!=0){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_cancel);
                tv_sure.setTextColor(getArguments().getInt("p5"));
            }
            if(getArguments().getInt("p6")!=0){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_sure);
                tv_sure.setTextColor(getArguments().getInt("p6"));
            }
            containerView.findViewById(R.id.tv_sure).setOnClickListener(this);
            containerView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        }
        else if (type == DialogType.Title){
            containerView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.tip_setting_title_dialog, null);
            // In the Title layout, tv_desc holds the title and tv_msg holds the message, unlike
            // the other layouts where tv_desc holds the message.
            TextView title = (TextView)containerView.findViewById(R.id.tv_desc);
            title.setText(getArguments().getString("title"));
            TextView tv_desc = (TextView) containerView.findViewById(R.id.tv_msg);
            tv_desc.setText(getArguments().getString("p1"));
            if(getArguments().getString("p3")!=null){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_sure);
                tv_sure.setText(getArguments().getString("p3"));
            }
            if(getArguments().getString("p4")!=null){
                TextView tv_sure = (TextView) containerView.findViewById(R.id.tv_cancel);
                tv_sure.setText(getArguments().getString("p4"));
            }
            containerView.findViewById(R.id.tv_sure).setOnClickListener(this);
            containerView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        }
        return containerView;
    }


    @Override
    public void onResume() {
        super.onResume();
        mDialog = getDialog();
        if (mDialog != null) {
            // Width is three quarters of AppConfig.screenWidth, so 1080 px gives 810 px, and
            // height wraps the content; it is reapplied on each resume.
            mDialog.getWindow().setLayout((int) (AppConfig.screenWidth * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel ids share one path: the listener hears the cancel even when there is no
            // dialog, and then any dialog is dismissed.
            case R.id.btn_cancel:
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.onCancleClick(null);
                }
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                break;
            case R.id.btn_sure:
            case R.id.tv_sure:
                if (getDialog() != null) {
                    // Single dialogs dismiss without a callback, while other types call
                    // onSureClick first; unlike cancel, nothing is reported when there is no
                    // dialog.
                    if (type != DialogType.Single) {
                        if (mListener != null) {
                            mListener.onSureClick(null);
                        }
                    }
                    getDialog().dismiss();
                }

                break;
        }
    }
}
