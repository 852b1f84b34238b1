/*
 * Draws one-pixel grid lines over the children of a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager; with any other layout manager it draws nothing. onDrawOver runs
 * after the children draw, so the lines are painted inside each cell's own last pixel row and
 * column. No extra space is reserved for them.
 */
package com.albetix.migrate.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格分割线（GridLayoutManager / StaggeredGridLayoutManager）：
 * 每格底部一条横线，不在最后一列的格子右侧一条竖线；占满整行的（头部、底部）不画
 */
public class GridLayoutDivider extends RecyclerView.ItemDecoration {

    /**
     * Thickness is in raw pixels, not dp, so the line stays one pixel wide on every density.
     */
    private static final int DIVIDER_WIDTH = 1;//线宽 像素

    private final Paint mPaint;

    public GridLayoutDivider(int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        } else {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int spanIndex;
            int spanSize;
            if (lp instanceof GridLayoutManager.LayoutParams) {
                spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
                spanSize = ((GridLayoutManager.LayoutParams) lp).getSpanSize();
            } else if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
                spanIndex = params.getSpanIndex();
                // A staggered item either spans the full width or takes a single column.
                spanSize = params.isFullSpan() ? spanCount : 1;
            } else {
                continue;
            }
            // Skips children without a resolved span and full-width items. A full-span staggered
            // item gets spanSize equal to spanCount here, so it is skipped too.
            if (spanIndex < 0 || spanSize >= spanCount) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            //底部横线
            c.drawRect(left, bottom - DIVIDER_WIDTH, right, bottom, mPaint);
            //右侧竖线，最后一列不画
            if (spanIndex + spanSize < spanCount) {
                // A cell touches the right edge when spanIndex + spanSize reaches spanCount. With
                // 3 spans, index 1 with size 1 gives 2 < 3 and gets a line; index 2 gives 3 and
                // gets none.
                c.drawRect(right - DIVIDER_WIDTH, top, right, bottom, mPaint);
            }
        }
    }
}
