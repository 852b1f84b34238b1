/*
 * Lets implementers return allowed drag and swipe directions for each item; UP, DOWN, LEFT and
 * RIGHT are distinct bits, so they combine with OR, e.g. LEFT | RIGHT = 12.
 */
package com.albetix.migrate.view.sideslip;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMovementListener {

    static int INVALID = 0;

    static int UP = 1;

    static int DOWN = 2;

    static int LEFT = 4;

    static int RIGHT = 8;


    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
