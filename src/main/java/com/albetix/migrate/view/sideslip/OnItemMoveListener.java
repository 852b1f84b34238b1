/*
 * Item-move callbacks: onItemMove receives source and target holders and returns a boolean, while
 * onItemDismiss receives only the source.
 */
package com.albetix.migrate.view.sideslip;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcViewHolder);
}
