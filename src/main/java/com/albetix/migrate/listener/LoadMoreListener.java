package com.albetix.migrate.listener;

import android.view.View;

/**
 * @Description: 上拉加载监听器
 */
public interface LoadMoreListener {

    /**
     * 加载更多数据
     */
    void loadMore(View view);
}
