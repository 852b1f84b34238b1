/*
 * Shows a tips dialog whose title, content and button texts come from the "title", "content" and
 * "button" Bundle entries. The window matches the other dialogs here: transparent, full width with
 * 28dp side padding, and not closed by outside touches. The close icon only dismisses, while the
 * confirm button calls the listener with null and then dismisses.
 */
package com.albetix.migrate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.utils.DensityUtil;

/**
 * 消息提示框
 */
public class CommonTipsDialog extends Dialog implements View.OnClickListener {
    private OnButonClickListener mListener;
    private TextView tv_tips_content;
    private TextView tv_title;
    private ImageView iv_close;
    private TextView tv_sure;
    private int dp_28 = DensityUtil.dip2px(getContext(), 28);//适配中心横向间距
    private boolean isShowTitle; //标题是否显示
    private String text_sure;
    private String text_title;
    private String text_content;

    /**
     * data must not be null; a missing key gives a null string, which initView treats as empty.
     */
    public CommonTipsDialog(Context context, Bundle data, OnButonClickListener mListener) {
        super(context);
        this.mListener = mListener;
        this.text_sure = data.getString("button");
        this.text_title = data.getString("title");
        // The texts are stored before initView runs at the end of the constructor, since initView
        // reads them.
        this.text_content = data.getString("content");
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // 对话框自适应大小
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.getDecorView().setPadding(dp_28, 0, dp_28, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        initView();
    }

    // 初始化布局
    private void initView() {
        View view = View.inflate(getContext(), R.layout.common_tips_dialog, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_tips_content = (TextView) view.findViewById(R.id.tv_tips_content);
        iv_close = (ImageView) view.findViewById(R.id.iv_close_dialog);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        // An empty or missing text leaves the text from the layout in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(text_content)) {
            tv_tips_content.setText(text_content);
        }
        if (!TextUtils.isEmpty(text_title)) {
            tv_title.setText(text_title);
        }
        if (!TextUtils.isEmpty(text_sure)) {
            tv_sure.setText(text_sure);
        }
        tv_sure.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    // The listener runs before dismiss, while the dialog is still showing, and
                    // gets null because this dialog has no input to pass on.
                    mListener.onButtonClick(null);
                }
                dismiss();
                break;
        }
    }
}
