/*
 * Draws a drawable as a divider under each visible RecyclerView child except the last. Room for it
 * is reserved by adding the drawable's intrinsic height as a bottom offset to every item.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDivider extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;

    public ItemDivider(Context context,int  drawableId) {
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {

        // Dividers span the list width inside its horizontal padding.
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();
        int top;
        int bottom;

        int childCount=parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Stops before the last visible child, so that child gets no divider, though it still
            // keeps the gap reserved by getItemOffsets.
            if(i==childCount-1){
               return;
            }
            View view=parent.getChildAt(i);

            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) view.getLayoutParams();
            // Starts just below the child's bottom margin, inside the offset space reserved for
            // it.
            top=view.getBottom()+params.bottomMargin;
            bottom=top+mDrawable.getIntrinsicHeight();

            mDrawable.setBounds(left,top,right,bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets a bottom gap equal to the drawable's height.
        outRect.set(0,0,0,mDrawable.getIntrinsicHeight());
    }
}
