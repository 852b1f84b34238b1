/*
 * Adds offsets around RecyclerView items. Under a GridLayoutManager, items get column-balanced
 * side offsets plus a top gap from the second row on. Under any other layout manager, the first
 * and last items get edge offsets and space goes between items.
 */
package com.albetix.migrate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距：edge为两侧边距，space为item之间的间距（网格时各列宽度一致）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int edge;
    private int space;

    public SpaceItemDecoration(int edge, int space) {
        this.edge = edge;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            //每列左右偏移之和相等，列宽才一致
            float per = (2f * edge + (spanCount - 1) * space) / spanCount;
            outRect.left = Math.round(edge + column * (space - per));
            outRect.right = Math.round(per) - outRect.left;
            if (position >= spanCount) {
                outRect.top = space;
            }
        } else {
            // Example with 3 items, edge 16 and space 8: the left offsets are 16, 8 and 8, and
            // only the last item gets a right offset of 16. A single item gets 16 on both sides.
            outRect.left = position == 0 ? edge : space;
            outRect.right = position == state.getItemCount() - 1 ? edge : 0;
        }
    }
}
