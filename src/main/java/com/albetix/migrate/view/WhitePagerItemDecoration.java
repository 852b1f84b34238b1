/*
 * Gives every RecyclerView item the same left/right and top/bottom offsets in pixels. Offsets of
 * neighbouring items add up, so two adjacent items end up twice the vertical value apart.
 */
package com.albetix.migrate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 白皮书列表间距：item左右各留horizontal，上下各留vertical
 */
public class WhitePagerItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontal;
    private int vertical;

    public WhitePagerItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
