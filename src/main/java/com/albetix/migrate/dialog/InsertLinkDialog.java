/*
 * Small popup with two options, insert a dash line or insert a link, that reports the choice
 * through OnDialogClickListener. The constructor inflates the layout and wires the two text views.
 * It then sets half-screen width, focus and a translucent background, and measures the content so
 * the show methods can place the popup above an anchor view. After dismissing, the line option
 * calls onSureClick and the link option calls onCancleClick, both with null.
 */
package com.albetix.migrate.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnDialogClickListener;

/**
 * 插入破折线/链接
 *
 * @see #showUp 显示在整个父控件上方
 * @see #showUp2 显示在父控件正上方中间位置
 */
public class InsertLinkDialog extends PopupWindow implements View.OnClickListener {
    private View parentView;
    private TextView tv_inset_line;
    private TextView tv_inset_link;
    /**
     * Both sizes are measured once in setPopConfig from the unconstrained content, not from the
     * half-screen width set on the window.
     */
    private int popupWidth;// 展示widow的Width
    private int popupHeight;// 展示widow的Height
    private OnDialogClickListener mListener;

    public InsertLinkDialog(Context context, OnDialogClickListener listener) {
        super(context);
        this.mListener = listener;
        initView(context);
        setPopConfig();
    }

    private void initView(Context context) {
        // 加载布局文件
        parentView = View.inflate(context, R.layout.dialog_insertlink_dashline, null);
        // 设置内部控件
        tv_inset_line = parentView.findViewById(R.id.tv_inset_line);
        tv_inset_link = parentView.findViewById(R.id.tv_inset_link);

        tv_inset_line.setOnClickListener(this);
        tv_inset_link.setOnClickListener(this);

        setContentView(parentView);
    }

    private void setPopConfig() {
        // Example: a 1080 px wide screen gives a 540 px popup.
        this.setWidth(AppConfig.screenWidth / 2);// 屏幕宽度的一半
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        this.setOutsideTouchable(true);

        // 测量parentView，以供获取宽高
        parentView.measure(0, 0);
        // measure(0, 0) uses UNSPECIFIED specs, which gives the content's natural size before the
        // popup has been shown.
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();

    }

    /**
     * 在某个View的上方弹出该PopupWindow
     */
    public void showUp(View anchor) {
        int[] location = new int[2];
        // 获取到anchor在总屏幕中的坐标
        anchor.getLocationOnScreen(location);
        // Example: an anchor at (200, 800) with measured size 300 x 120 gives x 50 and y 650,
        // leaving a 30 px gap above the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - popupWidth / 2, location[1] - popupHeight - 30);
    }

    public void showUp2(View anchor) {
        // Horizontal centering uses getWidth(), the half-screen width, while vertical placement
        // uses the measured height. Example: a 1080 screen gives width 540, and an anchor at (200,
        // 800) that is 100 wide, with measured height 120, gives x 200 + 50 - 270 = -20 and y 680.
        int[] location = new int[2];
        // getLocationOnScreen与getLocationInWindow的区别在于，此处用全屏坐标系,而后者是用窗口坐标
        // 获取到anchor在总屏幕中的坐标
        anchor.getLocationOnScreen(location);
        // anchor.getWidth()/2是获取他的中间点
        // getWidth()/2是最后popup总宽度的二分之一， 这样就可以把popup的中心点放在anchor的中心点上
        // location[0]与location[1]分别是anchor的左上角坐标，最左上，最上
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - getWidth() / 2, location[1] - popupHeight);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing and the popup stays open.
        if (mListener == null) return;
        dismiss();
        switch (v.getId()) {
            case R.id.tv_inset_line:
                // Both callbacks receive null, since the chosen option is conveyed only by which
                // method is called.
                mListener.onSureClick(null);
                break;
            case R.id.tv_inset_link:
                mListener.onCancleClick(null);
                break;
            default:
                break;
        }
    }

}
