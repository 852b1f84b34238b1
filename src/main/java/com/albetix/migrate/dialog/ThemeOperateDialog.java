/*
 * A small popup menu for a theme with three actions: share, edit and delete. For userType 1, the
 * second and third actions are relabelled as collect (or cancel collect) and report, but they
 * still map to onEditor and onDelete. Each tap calls the ThemeOperateListener and then dismisses
 * the popup, and a touch released above the inner frame also dismisses it.
 */
package com.albetix.migrate.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.DensityUtil;

public class ThemeOperateDialog extends PopupWindow implements View.OnClickListener {
    private ThemeOperateListener listener;

    public ThemeOperateDialog(int userType, int collectState, ThemeOperateListener listener) {
        this.listener = listener;
        View view = ((LayoutInflater) BasicApplication.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_theme_operation, null);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_theme_share);
        TextView tvEditor = (TextView) view.findViewById(R.id.tv_theme_edit);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_theme_delete);
        if (userType == 1) {
            // A collectState of 0 shows the "collection" label; any other value shows "cancel
            // collect".
            tvEditor.setText(DensityUtil.getStringResId(collectState == 0 ? R.string.collection : R.string.cancel_collect));
            tvDelete.setText(DensityUtil.getStringResId(R.string.jubao));
            tvEditor.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_theme_collect, 0, 0, 0);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_theme_report, 0, 0, 0);
        }
        setContentView(view);
        // The width is fixed at 180 dp and the height follows the content.
        setWidth(DensityUtil.dip2px(180));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvShare.setOnClickListener(this);
        tvEditor.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // A transparent background, so the layout's own drawables set the visible shape.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.setOnTouchListener((v, event) -> {
            // The top of fl_layout is the cut-off: with that top at 200 px, a release at y = 150
            // dismisses the popup and a release at y = 250 does not.
            int height = view.findViewById(R.id.fl_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Every touch on the root view is consumed, whether or not it dismisses the popup.
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener the method returns before dismiss, so the popup stays open.
        if (null == listener) return;
        switch (v.getId()) {
            case R.id.tv_theme_share:
                listener.onShare();
                break;
            case R.id.tv_theme_edit:
                // With userType 1 this branch handles the collect action.
                listener.onEditor();
                break;
            case R.id.tv_theme_delete:
                // With userType 1 this branch handles the report action.
                listener.onDelete();
                break;
            default:
                break;
        }
        dismiss();
    }


    public interface ThemeOperateListener {
        public void onShare();

        public void onEditor();

        public void onDelete();
    }

}
