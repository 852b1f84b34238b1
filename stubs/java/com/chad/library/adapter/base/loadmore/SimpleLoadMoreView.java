// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): written from this app's calls.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

/**
 * The default load-more row. It has no layout resource: the adapter builds its loading, failed
 * and end views in code and gives them these ids.
 */
public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    public int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    public int getLoadEndViewId() {
        return END_ID;
    }
}
