/*
 * Receives tag clicks with the clicked view and its position when tags are not selectable.
 */
package com.albetix.migrate.view.taglayout;

import android.view.View;

/**
 * 标签点击
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
