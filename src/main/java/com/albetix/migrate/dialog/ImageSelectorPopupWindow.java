/*
 * Picture-source menu popup with camera, gallery and cancel buttons that forwards the choice to an
 * OnImageSelectorListener. The constructor picks one of two layouts by dialogType and sets up a
 * full-width focusable popup with a translucent dark background and an animation. It also
 * dismisses the popup on taps above the pop_layout area. Any button click calls the matching
 * listener method and then dismisses, and every dismissal passes the context to
 * UtilUI.restoreWindowBackground.
 */
package com.albetix.migrate.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.UtilUI;

public class ImageSelectorPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Values for dialogType: PICTURE selects dialog_image_selector, and any other value selects
     * editor_theme_back_dialog.
     */
    public static final int PICTURE = 0;
    public static final int EDITOR = 1;

    private View mMenuView;
    private OnImageSelectorListener listener;

    private Context context;

    private TextView tvSend;

    private EditText etComment;

    public interface OnImageSelectorListener {
        void onCameraButtonClicked();

        void onGalleryButtonClicked();

        void onCancelButtonClicked();
    }

    public ImageSelectorPopupWindow(Activity context, int dialogType, OnImageSelectorListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both layouts must contain btn_camera, btn_gallery, btn_cancel and pop_layout, because
        // those ids are looked up unconditionally below.
        if (dialogType == PICTURE) {
            mMenuView = inflater.inflate(R.layout.dialog_image_selector,
                    null);
        } else {
            mMenuView = inflater.inflate(R.layout.editor_theme_back_dialog,
                    null);
        }
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mMenuView.findViewById(R.id.btn_camera).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_gallery).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // ARGB black with alpha 0xb0, that is 176 of 255 or about 69 percent opacity; a non-null
        // background also enables outside-touch and back-key dismissal.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_anim);

        // 点击弹出区域上方时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is in the content view's coordinates, so a y above pop_layout's top lies
                // in the area above the menu. Example: with pop_layout's top at 900, ACTION_UP at
                // y 600 dismisses and at y 950 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including touches that
                // do not dismiss.
                return true;
            }
        });
        this.setOnDismissListener(() -> UtilUI.restoreWindowBackground(context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                listener.onCameraButtonClicked();
                break;
            case R.id.btn_gallery:
                listener.onGalleryButtonClicked();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancelButtonClicked();
                }
                break;
        }
        // Runs after every click, so each button closes the popup after notifying the listener.
        dismiss();
    }

}
