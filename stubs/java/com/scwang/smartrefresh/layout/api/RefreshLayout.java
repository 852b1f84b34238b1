// Stand-in for SmartRefreshLayout 1.x names (not served here): written from this app's calls, on the served 2.x kernel.
package com.scwang.smartrefresh.layout.api;

/** The 1.x name of the refresh layout that listeners receive; it is the 2.x interface. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
