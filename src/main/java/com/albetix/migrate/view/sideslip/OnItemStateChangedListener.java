package com.albetix.migrate.view.sideslip;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemStateChangedListener {
    /**
     * The user is not interacting with the view.
     */
    int ACTION_STATE_IDLE = 0;

    /**
     * The user is swiping the view with hand.
     */
    int ACTION_STATE_SWIPE = 1;

    /**
     * The user is dragging the view around.
     */
    int ACTION_STATE_DRAG = 2;

    /**
     * actionState is one of the ACTION_STATE values above. IDLE means the user is no longer
     * touching the item.
     */
    void onSelectedChanged(RecyclerView.ViewHolder srcViewHolder, int actionState);
}
