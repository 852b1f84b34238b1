/*
 * Shows a title-less confirm dialog with a title and two buttons whose texts are passed in, and
 * forwards a click on either button to one listener. The window is transparent, full width with
 * 28dp side padding and as tall as its content, and a touch outside does not close it. The dialog
 * never dismisses itself; the listener receives the dialog and the clicked view and can tell the
 * buttons apart by view id.
 */
package com.albetix.migrate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

/**
 * 说明：通用对话框 点击消失 提供监听回调
 */
public class CommonConfirmDialog extends Dialog implements View.OnClickListener {
    private CommonDialogClickListener commonDialogClickListener;
    /**
     * Field initializers run after the Dialog super constructor returns, so getContext is already
     * set when this pixel value is computed.
     */
    private int dp_28 = DensityUtil.dip2px(getContext(), 28);//适配中心横向间距

    /**
     * 创建对话框
     * @param context                       当前上下文
     * @param title                         标题
     * @param cancel                        取消按钮字符串
     * @param confirm                       确认按钮字符串
     * @param commonDialogClickListener     按钮点击监听接口回调
     */
    public CommonConfirmDialog(Context context, String title, String cancel, String confirm,
                               CommonDialogClickListener commonDialogClickListener) {
        super(context);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // 对话框自适应大小
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // The transparent background lets the layout's own shape show, and the decor padding
            // keeps the dialog 28dp from each screen edge.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.getDecorView().setPadding(dp_28, 0, dp_28, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        this.commonDialogClickListener = commonDialogClickListener;
        View view = View.inflate(getContext(), R.layout.dialog_common_confirm, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        setContentView(view);
    }
    @Override
    public void onClick(View v) {
        // With no listener, clicks do nothing and the dialog stays open.
        if (commonDialogClickListener != null) {
            commonDialogClickListener.onButtonClick(this, v);
        }
    }
    /**
     * 通用对话框按钮点击监听
     */
    public interface CommonDialogClickListener {
        void onButtonClick(Dialog dialog, View v);
    }
}
