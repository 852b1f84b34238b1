/*
 * Shows every item of a CustomAdapter as a plain child of this vertical LinearLayout, with no view
 * recycling. setAdapter registers a callback, so each adapter data change rebuilds all children
 * from scratch.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.albetix.migrate.adapter.project.CustomAdapter;

/**
 * 竖直排列adapter所有item的LinearLayout（不回收，嵌套在滚动布局里使用）
 */
public class CustomListView extends LinearLayout {

    private CustomAdapter adapter;

    public CustomListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The adapter must not be null, since it is used at once.
     */
    public void setAdapter(CustomAdapter adapter) {
        this.adapter = adapter;
        //adapter调用notifyDataSetChanged时重新添加
        adapter.setOnNotifyDataSetChangedListener(this::bindLinearLayout);
        bindLinearLayout();
    }

    /**
     * Drops every child and asks the adapter for a fresh view per position, so the cost grows with
     * the item count.
     */
    private void bindLinearLayout() {
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(i));
        }
    }
}
