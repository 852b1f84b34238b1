/*
 * Dialog for typing an exchange code. A clear icon tracks whether the field holds text, the close
 * icon dismisses, and the exchange button passes the trimmed code to the listener. The window
 * matches the other dialogs here: transparent, full width with 28dp side padding, and not closed
 * by outside touches. An empty code shows a toast and never reaches the listener.
 */
package com.albetix.migrate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;

/**
 * 说明：优惠码输入框
 */
public class CouponCodeDialog extends Dialog implements View.OnClickListener {
    private OnButonClickListener mListener;
    private Button btn_exchange;
    private ImageView iv_close;
    private ImageView iv_clear;
    /**
     * Public, so code outside the dialog can read or change the input directly.
     */
    public EditText et_input;
    private int dp_28 = DensityUtil.dip2px(getContext(), 28);//适配中心横向间距

    public CouponCodeDialog(Context context, OnButonClickListener mListener) {
        super(context);
        this.mListener = mListener;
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
        View view = View.inflate(getContext(), R.layout.dialog_exchange_ticket, null);
        btn_exchange = (Button) view.findViewById(R.id.btn_exchange);
        iv_close = (ImageView) view.findViewById(R.id.iv_close_dialog);
        iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        et_input = (EditText) view.findViewById(R.id.et_input_tid);
        // Called after et_input is looked up, since it attaches the watcher to that field and
        // returns early if the field is null.
        initListener();

        iv_clear.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_exchange.setOnClickListener(this);

        setContentView(view);
    }
    /**
     * 添加输入监听
     */
    private void initListener() {
        if (et_input == null) return;
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, including setText("") from the clear icon, so clearing the
                // field hides the icon.
                iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // Trimmed first, so input of only spaces counts as empty; "  AB12 " is passed on
                // as "AB12".
                String exchangeStr = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(exchangeStr)) {
                    ToastUtil.showMessage("请输入您的兑换码");
                    return;
                }
                if (mListener != null) {
                    mListener.onButtonClick(exchangeStr);
                }
                break;
            case R.id.iv_clear:
                if (et_input != null) {
                    et_input.setText("");
                }
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }
}
