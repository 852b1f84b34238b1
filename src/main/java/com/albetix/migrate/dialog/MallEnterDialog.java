/*
 * A fixed-width confirmation dialog for entering the mall: Cancel dismisses it, while Go In hands
 * control to the OnNextClickListener given to the constructor. It also has an "auto" checkbox
 * whose state the caller reads with getCheckBoxStatus, normally while handling doNext.
 */
package com.albetix.migrate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

public class MallEnterDialog  extends Dialog {
    private TextView tv_cancel;
    private TextView tv_goin;
    private CheckBox cb_auto;
    private MallEnterDialog.OnNextClickListener nextClickListener;

    public interface OnNextClickListener {
        void doNext();
    }
    /**
     * The listener may be null, in which case Go In does nothing.
     */
    public MallEnterDialog(Context context, OnNextClickListener nextClickListener) {
        super(context);

        this.nextClickListener = nextClickListener;
        //使Dialog的背景为透明
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing the decor padding lets the content fill the full width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is fixed at 273 dp and the height follows the content.
            layoutParams.width = DensityUtil.dp2px(273);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_goin_mall);
        cb_auto = (CheckBox) findViewById(R.id.cb_auto);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_goin = (TextView) findViewById(R.id.tv_goin);
        // clickListener is a field initializer, so it is already assigned when the constructor
        // calls initView.
        tv_cancel.setOnClickListener(clickListener);
        tv_goin.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_goin:
                    if (nextClickListener != null) {
                        // The dialog is not dismissed here; the listener decides whether to close
                        // it.
                        nextClickListener.doNext();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 获取复选框状态
     */
    public boolean getCheckBoxStatus(){
        // Returns false when the layout has no cb_auto view.
        if(cb_auto != null){
            return cb_auto.isChecked();
        }
        return false;
    }
}
