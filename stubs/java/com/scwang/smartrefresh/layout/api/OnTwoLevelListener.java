// Stand-in for SmartRefreshLayout 1.x names (not served here): written from this app's calls, on the served 2.x kernel.
package com.scwang.smartrefresh.layout.api;

/**
 * Called when the user pulls far enough to open TwoLevelHeader's second floor; return true to
 * open it. It is also a 2.x listener, which hands the 2.x call on to this one.
 */
public interface OnTwoLevelListener extends com.scwang.smart.refresh.header.listener.OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);

    @Override
    default boolean onTwoLevel(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        return onTwoLevel((RefreshLayout) refreshLayout);
    }
}
