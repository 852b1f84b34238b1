/*
 * Exposes the parent refresh layout's pull listener through an interface of the same shape, by
 * wrapping the caller's listener in a parent listener that forwards each callback unchanged.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 留学页的下拉刷新容器，行为同 SuperSwipeRefreshLayout，监听类型单独定义
 */
public class SuperStudySwipeRefreshLayout extends SuperSwipeRefreshLayout {

    public SuperStudySwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperStudySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads rather than overrides the parent setter, since the parameter types differ; a
     * parent-type listener still goes straight to the parent method.
     */
    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        if (listener == null) {
            // The qualified cast names the parent's listener type, because the bare name here
            // means this class's own interface; null clears the listener.
            super.setOnPullRefreshListener((SuperSwipeRefreshLayout.OnPullRefreshListener) null);
            return;
        }
        super.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onPullDistance(int distance) {
                listener.onPullDistance(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
                listener.onPullEnable(enable);
            }
        });
    }

    public interface OnPullRefreshListener {
        //松手开始刷新
        void onRefresh();

        //下拉距离(px)
        void onPullDistance(int distance);

        //是否已拉到可刷新的距离
        void onPullEnable(boolean enable);
    }
}
