// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): written from this app's calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener. A tap on a data row of a BaseQuickAdapter is
 * reported as onSimpleItemClick, or as onItemChildClick when it lands on a view the row
 * registered with BaseViewHolder.addOnClickListener. Positions are data indexes (headers not
 * counted); taps on header, footer, empty and load-more rows are ignored.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private float downX;
    private float downY;
    private boolean tapping;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        track(rv, e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        track(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void track(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) tapping = false;
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    tap(rv, e.getX(), e.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                break;
            default:
                break;
        }
    }

    private void tap(RecyclerView rv, float x, float y) {
        View row = rv.findChildViewUnder(x, y);
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(row);
        if (!(viewHolder instanceof BaseViewHolder)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = viewHolder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return;
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        for (Integer id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child != null && child.isShown() && child.isEnabled() && contains(rv, child, x, y)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onSimpleItemClick(adapter, row, position);
    }

    private static boolean contains(RecyclerView rv, View child, float x, float y) {
        Rect bounds = new Rect(0, 0, child.getWidth(), child.getHeight());
        rv.offsetDescendantRectToMyCoords(child, bounds);
        return bounds.contains((int) x, (int) y);
    }
}
