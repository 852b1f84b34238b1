/*
 * Drives the footer row a quick adapter shows under its list while more pages load. The adapter
 * stores a status through setLoadMoreStatus and then calls convert. Convert reads that status and
 * shows exactly one of the loading, failed and end views, or none of them for the default status,
 * using the ids the getters return. The end view also gets the tip text chosen at construction.
 */
package com.albetix.migrate.view

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.albetix.migrate.R

/**
 * 默认加载更多View
 *
 */
internal class DefaultLoadMoreView(endTip: String) : LoadMoreView() {
    /**
     * Kept when the constructor argument is null or empty; any other argument replaces it in init.
     */
    private var endTip = "没有更多内容啦"
    /**
     * Starts at the default status, so convert hides all three views until the adapter sets a
     * status.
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
        // A status other than these four matches no branch and leaves the views as they were.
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
        // The tip is written on every call, also while hiding, so tv_load_end must exist in the
        // layout from getLayoutId.
        if (loadEndViewId != 0) {
            holder.setVisible(loadEndViewId, visible)
            val tvLoadEnd = holder.getView<TextView>(R.id.tv_load_end)
            tvLoadEnd.text = endTip
        }
    }

    override fun getLayoutId(): Int {
        // This layout must hold all four view ids used by convert and visibleLoadEnd.
        return R.layout.load_more_view_default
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
