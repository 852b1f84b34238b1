/*
 * Receives every selected position, ascending, after each click in single or multi mode.
 */
package com.albetix.migrate.view.taglayout;

import java.util.List;

/**
 * 标签选中变化，返回当前所有选中的位置
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
