/*
 * Lays out adapter-supplied tag views left to right, starting a new line when the next tag would
 * pass the available width, and tracks a selection flag per position. setAdapter registers an
 * observer so each notifyDataSetChanged calls reloadData, which recreates all tag views and resets
 * selection from OnInitSelectedPosition. Clicks are handled by the check mode read at click time:
 * mode none only reports the click, while the other modes update the selection array and report
 * the selected positions. Child index and adapter position stay equal because reloadData adds
 * exactly one child per position.
 */
package com.albetix.migrate.view.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：一行放不下自动换行；标签由adapter提供，支持不选 / 单选 / 多选
 */
public class FlowTagLayout extends ViewGroup {

    //不可选，只响应点击
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    //单选
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    //多选
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Read during reloadData for initial selection and on every click; changing it does not
     * rebuild existing tags.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    //各位置的选中状态
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an unspecified width there is no limit, so all tags stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int resultWidth = 0;
        int resultHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing the parent's own specs lets measureChildWithMargins subtract padding and
            // margins itself, so no child is measured wider than the inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //放不下时换行
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is never closed inside the loop, so it is added here.
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        // Exact specs win, at-most specs cap the content size, and unspecified uses the content
        // size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(resultWidth, widthMode == MeasureSpec.AT_MOST ? widthSize : resultWidth),
                heightMode == MeasureSpec.EXACTLY ? heightSize : Math.min(resultHeight, heightMode == MeasureSpec.AT_MOST ? heightSize : resultHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, after the right padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure; left being past the left padding means the line already
            // holds a tag.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            // The child sits inside its margins, while the margins count toward line width and
            // height.
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }

    /**
     * @param tagMode 0 不可选，1 单选，2 多选
     */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * adapter数据变化（notifyDataSetChanged）时重新生成标签
     */
    public void setAdapter(ListAdapter adapter) {
        // The old observer is removed first so the previous adapter can no longer rebuild this
        // layout.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // With a null adapter the layout is simply left empty.
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    private void reloadData() {
        removeAllViews();
        // Selection is reset on every rebuild, so tags chosen by clicks are lost on
        // notifyDataSetChanged unless the adapter reports them through OnInitSelectedPosition.
        mCheckedTagArray.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convert view is passed, so each rebuild creates fresh tag views.
            final View childView = mAdapter.getView(i, null, this);
            //初始选中状态由adapter决定
            boolean isSelected = mTagCheckMode != FLOW_TAG_CHECKED_NONE
                    && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mCheckedTagArray.put(i, isSelected);
            childView.setSelected(isSelected);
            addView(childView);
            // This replaces any click listener the adapter set on the tag view.
            childView.setOnClickListener(v -> onTagClick(childView, position));
        }
    }

    private void onTagClick(View childView, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, childView, position);
            }
            return;
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Example: with tag 1 selected, tapping 2 clears all and selects 2; tapping 2 again
            // clears it, leaving no tag selected.
            boolean checked = mCheckedTagArray.get(position);
            //单选：再次点击取消，否则取消其他只选中当前
            for (int i = 0; i < mCheckedTagArray.size(); i++) {
                mCheckedTagArray.put(mCheckedTagArray.keyAt(i), false);
            }
            mCheckedTagArray.put(position, !checked);
        } else {
            // Multi mode, and any mode value other than 0 and 1, toggles only the tapped position.
            mCheckedTagArray.put(position, !mCheckedTagArray.get(position));
        }
        //标签数量不变时刷新显示；notifyDataSetChanged后会重建
        List<Integer> selectedList = new ArrayList<>();
        // Child i is adapter position i, so selection maps straight onto the views and the list
        // comes out in ascending order.
        for (int i = 0; i < getChildCount(); i++) {
            boolean checked = mCheckedTagArray.get(i);
            getChildAt(i).setSelected(checked);
            if (checked) {
                selectedList.add(i);
            }
        }
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}
