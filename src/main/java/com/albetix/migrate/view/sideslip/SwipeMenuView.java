/*
 * Builds one side's row of menu buttons from a SwipeMenu and reports clicks on them to the
 * listener. createMenu must run before clicks do anything, since it stores the layout, holder and
 * listener that onClick uses to build a SwipeMenuBridge.
 */
package com.albetix.migrate.view.sideslip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一侧的菜单容器，横向排列按钮；每个按钮是一个LinearLayout，里面放文字
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuLayout mLayout;
    private RecyclerView.ViewHolder mHolder;
    private SwipeMenuItemClickListener mListener;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 按菜单项重新生成按钮，原有的子View全部移除
     */
    void createMenu(SwipeMenu menu, SwipeMenuLayout layout, RecyclerView.ViewHolder holder, SwipeMenuItemClickListener listener) {
        // Each call rebuilds from scratch, so a recycled row never keeps buttons from its previous
        // menu.
        removeAllViews();
        this.mLayout = layout;
        this.mHolder = holder;
        this.mListener = listener;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(item.getBackgroundColor());
            itemView.setOnClickListener(this);
            // Items with null or empty text get a plain colored button with no TextView inside.
            if (!TextUtils.isEmpty(item.getText())) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getText());
                textView.setTextColor(item.getTextColor());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                itemView.addView(textView);
            }
            // Each button's size comes straight from the item's width and height.
            addView(itemView, new LayoutParams(item.getWidth(), item.getHeight()));
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null && mLayout != null) {
            // Every button shares this handler, so the bridge carries only the layout and the
            // holder, not which button was pressed.
            mListener.onItemClick(new SwipeMenuBridge(mLayout, mHolder));
        }
    }
}
