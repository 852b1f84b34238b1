/*
 * Defers a subclass's loadData until the fragment both has a created view and is marked visible,
 * and runs it once per view creation. Either event can come first: each sets its flag and calls
 * lazyLoad, which loads only when both flags are set and then clears them.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.albetix.migrate.base.BaseFragment;

/**
 * 带懒加载的Fragment
 */
public abstract class LazyFragment extends BaseFragment {
    /**
     * 标志位，标志Fragment已经初始化完成。
     */
    private boolean isViewCreated;

    /**
     * Fragment当前状态是否可见。
     */
    protected boolean isVisible;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 要实现延迟加载Fragment内容需要在 lazyLoad()加上。
     */
    private void lazyLoad() {
        if (!isViewCreated || !isVisible) {
            return;
        }
        /**
         * 这里的load为自定义的 实现加载数据的方法
         */
        loadData();
        //防止重复加载数据
        isViewCreated = false;
        isVisible = false;
    }

    protected void onInvisible() {

    }

    protected abstract void loadData();

    /**
     * Subclasses that override this must call super, or loadData never runs.
     */
    protected void onVisible() {
        lazyLoad();
    }
}
