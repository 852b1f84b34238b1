/*
 * Horizontally scrolling row that fills its first child, a LinearLayout, with one view per adapter
 * item and reports taps with that item's position. initDatas measures item 0 once to record a
 * child size, then rebuilds the row from every adapter item. Each built view is mapped to its
 * index in a shared map, which onClick uses to find the position passed to the listener.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class HnbHorScrollView extends HorizontalScrollView implements View.OnClickListener {
    private static final String TAG = "HNB";
    private LinearLayout mContainer;
    private BaseAdapter mAdapter;
    private OnItemClickListener mOnClickListener;
    /**
     * Maps each item view to its adapter position; it is cleared and refilled together with the
     * container on every rebuild.
     */
    private Map<View, Integer> mViewPos = new HashMap<>();
    /**
     * Natural size of item 0, recorded only while both width and height are still zero.
     */
    private int mChildWidth;
    private int mChildHeight;


    public HnbHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshes the container reference after each measure pass.
        this.mContainer = (LinearLayout) getChildAt(0);
    }

    public void initDatas(BaseAdapter adapter) {
        this.mAdapter = adapter;
        this.mContainer = (LinearLayout)this.getChildAt(0);
        // Item 0 is built and attached only to be measured; initFirstScreenChildren removes it
        // again.
        View view = this.mAdapter.getView(0, (View)null, this.mContainer);
        this.mContainer.addView(view);

        if(this.mChildWidth == 0 && this.mChildHeight == 0) {
            // UNSPECIFIED in both directions lets the view report its natural, unconstrained size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.mChildHeight = view.getMeasuredHeight();
            this.mChildWidth = view.getMeasuredWidth();
            Log.e(TAG, view.getMeasuredWidth() + "," + view.getMeasuredHeight());
            this.mChildHeight = view.getMeasuredHeight();
        }

        this.initFirstScreenChildren(this.mAdapter.getCount());
    }

    private void initFirstScreenChildren(int count) {
        this.mContainer = (LinearLayout)this.getChildAt(0);
        // Clearing the container and the map together keeps them in step, so stale views never
        // resolve to positions.
        this.mContainer.removeAllViews();
        this.mViewPos.clear();
        for(int i = 0; i < count; ++i) {
            View view = this.mAdapter.getView(i, (View)null, this.mContainer);
            // Routing every item's click here is what lets onClick translate the view into a
            // position.
            view.setOnClickListener(this);
            this.mContainer.addView(view);
            this.mViewPos.put(view, Integer.valueOf(i));
        }
    }

    @Override
    public void onClick(View v) {
        if(this.mOnClickListener != null) {
            // The position comes from the map filled in initFirstScreenChildren.
            this.mOnClickListener.onClick(v, this.mViewPos.get(v).intValue());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
