// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): written from this app's calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Per-row click callbacks set with BaseViewHolder.setOnItemClickListener. The position is the
 * item's index in the adapter's data (headers not counted).
 */
public interface RcvItemClickListener {
    void onItemClick(BaseViewHolder holder, View view, int position);

    void onItemChildClick(BaseViewHolder holder, View view, int position);
}
