package com.albetix.migrate.view.tablayout.listener;

/**
 * tab点击回调
 */
public interface OnTabSelectListener {
    //点击了未选中的tab
    void onTabSelect(int position);

    //再次点击已选中的tab
    void onTabReselect(int position);
}
