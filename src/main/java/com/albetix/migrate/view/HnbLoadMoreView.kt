/*
 * Renders the load-more footer from whatever status the adapter last stored through
 * setLoadMoreStatus. Convert turns that status into visibility for the loading, failed and end
 * views, using the ids from the getters. Only one of the three is visible at a time, and the
 * default status hides them all. The end view shows the constructor's tip, or the built-in text
 * when that tip is null or empty.
 */
package com.albetix.migrate.view

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.albetix.migrate.R

/**
 * 加载更多View
 *
 */
internal class HnbLoadMoreView(endTip: String) : LoadMoreView() {
    /**
     * Replaced in init only when the constructor argument is non-empty.
     */
    private var endTip = "没有更多内容啦"
    /**
     * Holds the value last passed to setLoadMoreStatus; convert only reads it.
     */
    private var mLoadMoreStatus = STATUS_DEFAULT

    init {
        if (!TextUtils.isEmpty(endTip)) {
            this.endTip = endTip
        }
    }

    override fun setLoadMoreStatus(loadMoreStatus: Int) {
        mLoadMoreStatus = loadMoreStatus
    }

    override fun getLoadMoreStatus(): Int {
        return mLoadMoreStatus
    }

    override fun convert(holder: BaseViewHolder) {
        // Unknown status codes fall through every branch and change no visibility.
        when (mLoadMoreStatus) {
            LoadMoreView.STATUS_LOADING -> {
                visibleLoading(holder, true)
                visibleLoadFail(holder, false)
                visibleLoadEnd(holder, false)
            }
            LoadMoreView.STATUS_FAIL -> {
                visibleLoading(holder, false)
                visibleLoadFail(holder, true)
                visibleLoadEnd(holder, false)
            }
            LoadMoreView.STATUS_END -> {
                visibleLoading(holder, false)
                visibleLoadFail(holder, false)
                visibleLoadEnd(holder, true)
            }
            LoadMoreView.STATUS_DEFAULT -> {
                visibleLoading(holder, false)
                visibleLoadFail(holder, false)
                visibleLoadEnd(holder, false)
            }
        }
    }

    private fun visibleLoading(holder: BaseViewHolder, visible: Boolean) {
        holder.setVisible(getLoadingViewId(), visible)
    }

    private fun visibleLoadFail(holder: BaseViewHolder, visible: Boolean) {
        holder.setVisible(getLoadFailViewId(), visible)
    }

    private fun visibleLoadEnd(holder: BaseViewHolder, visible: Boolean) {
        val loadEndViewId = getLoadEndViewId()
        // Text goes into tv_load_end even when visible is false, so that id has to be present in
        // load_more_view.
        if (loadEndViewId != 0) {
            holder.setVisible(loadEndViewId, visible)
            val tvLoadEnd = holder.getView<TextView>(R.id.tv_load_end)
            tvLoadEnd.text = endTip
        }
    }

    override fun getLayoutId(): Int {
        // Inflated layout that must contain the loading, failed and end ids plus tv_load_end.
        return R.layout.load_more_view
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
