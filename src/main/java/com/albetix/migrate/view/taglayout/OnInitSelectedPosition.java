/*
 * Lets the adapter mark positions that start selected on each rebuild, consulted only when tags
 * are selectable.
 */
package com.albetix.migrate.view.taglayout;

/**
 * adapter实现，刷新时告诉FlowTagLayout哪些位置初始选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
