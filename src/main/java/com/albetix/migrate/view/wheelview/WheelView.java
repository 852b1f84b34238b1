/*
 * A vertical picker view that draws a list of strings around a fixed center row. The user drags or
 * flings through it, and when motion stops it snaps so one item sits exactly in the center. Two
 * fields hold the shared state: mOffset (pixels scrolled) and mSelected (the index nearest the
 * center). Touch moves and Scroller animation both go through scrollToOffset, which clamps the
 * offset, recomputes the selection and reports each change through selecting. computeScroll drives
 * fling and snap animations, and when one ends, or a slow release occurs, settle either starts a
 * short snap or, if already aligned, reports endSelect.
 */
package com.albetix.migrate.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下滑动（可快速滑动）选择一项，停下时对齐到中间一行
 * 滚动中选中项变化回调selecting，停下后回调endSelect
 */
public class WheelView extends View {

    /**
     * Sets both the measured height (five rows) and the drawing range: half = 5 / 2 + 1 = 3, so
     * onDraw covers mSelected - 3 to mSelected + 3, one row beyond the visible band so rows partly
     * scrolled in still appear.
     */
    private static final int VISIBLE_COUNT = 5;//可见行数
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    /**
     * setData stores the caller's list itself and getData returns that same object.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * After each scrollToOffset this equals round(mOffset / mItemHeight); it stays 0 for empty
     * data.
     */
    private int mSelected;
    //滚动距离 像素，0表示第一项在中间
    private int mOffset;
    /**
     * Item i is exactly centered when mOffset == i * mItemHeight.
     */
    private final int mItemHeight;
    private final float mSelectedTextSize;
    private final float mNormalTextSize;

    private final Paint mTextPaint;
    private final Paint mLinePaint;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinVelocity;
    private final int mMaxVelocity;
    private float mLastY;

    private OnSelectListener mListener;

    public interface OnSelectListener {
        /**
         * 停止滚动后选中的项
         */
        void endSelect(int id, String text);

        /**
         * 滚动中经过中间一行的项
         */
        void selecting(int id, String text);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 44dp row height is converted to pixels and truncated to int, so all offsets stay
        // integral.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        // The center row uses 18sp text and other rows 16sp; onDraw interpolates between the two
        // by distance from the center.
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mNormalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint();
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(1);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // A release slower than the minimum velocity snaps instead of flinging; the maximum caps
        // the measured velocity.
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    /**
     * A null list becomes an empty one. Any running fling is stopped and the view returns to the
     * first item without calling the listener.
     */
    public void setData(ArrayList<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        mScroller.forceFinished(true);
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * 设置默认选中项，超出范围的忽略
     */
    public void setDefault(int index) {
        // Any index is ignored when there is no data.
        if (index < 0 || index >= mData.size()) {
            return;
        }
        mScroller.forceFinished(true);
        mSelected = index;
        // Jumps straight to the aligned offset; neither selecting nor endSelect is called.
        mOffset = index * mItemHeight;
        invalidate();
    }

    /**
     * 当前选中的文字，没有数据时为null
     */
    public String getSelectedText() {
        if (mSelected < 0 || mSelected >= mData.size()) {
            return null;
        }
        return mData.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows plus vertical padding (5 × 44dp = 220dp plus padding); resolveSize
        // lets an exact or smaller parent limit win.
        int height = resolveSize(mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Center of the padded content area; the selection band and row positions are measured
        // from centerY.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        //中间一行上下两条线
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        // Only the rows near the selection are iterated, and indexes outside the list are skipped.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = mSelected - half; i <= mSelected + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            // Example with mItemHeight 100 and mOffset 150: item 1 is centered 50px above centerY,
            // and item 2 is centered 50px below it.
            float itemCenterY = centerY + i * mItemHeight - mOffset;
            //离中间越远字越小越淡
            float distance = Math.abs(itemCenterY - centerY) / mItemHeight;
            float scale = Math.max(0f, 1f - distance);
            mTextPaint.setTextSize(mNormalTextSize + (mSelectedTextSize - mNormalTextSize) * scale);
            // Color switches at half a row. Alpha fades over half = 3 rows, so a distance of 1.5
            // gives 255 × 0.5 = 127.
            mTextPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            mTextPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance / half)));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so this baseline centers the glyph box vertically on
            // itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mData.get(i), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches get default handling and no tracker is created.
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Obtained lazily for each gesture and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling so the finger catches the wheel. Blocking parent
                // interception keeps enclosing scroll containers from taking the vertical drag.
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Dragging down (y grows) lowers the offset, bringing earlier items toward the
                // center.
                scrollToOffset(mOffset - (int) (y - mLastY));
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocityY) > mMinVelocity) {
                    // The velocity is negated because the offset grows as content moves up. The
                    // fling is bounded to the range 0 to maxOffset, and computeScroll applies it
                    // frame by frame.
                    mScroller.fling(0, mOffset, 0, -velocityY, 0, 0, 0, maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // A fling stops at an arbitrary offset, so its first settle starts a snap scroll. When
        // that snap finishes, the second settle finds the offset aligned and reports endSelect.
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private int maxOffset() {
        // The offset at which the last item is centered; 0 for empty or single-item data.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    /**
     * 移动到某个滚动距离，中间一行变了就回调selecting
     */
    private void scrollToOffset(int offset) {
        // Example with mItemHeight 100: offset 249 gives round(2.49) = 2, while 250 gives
        // round(2.5) = 3.
        mOffset = Math.max(0, Math.min(maxOffset(), offset));
        int selected = Math.round((float) mOffset / mItemHeight);
        if (selected != mSelected && selected < mData.size()) {
            mSelected = selected;
            if (mListener != null) {
                mListener.selecting(mSelected, mData.get(mSelected));
            }
        }
        // Redraws on every move, even when the selection did not change.
        invalidate();
    }

    /**
     * 对齐到最近的一行；已对齐则回调endSelect
     */
    private void settle() {
        int target = mSelected * mItemHeight;
        if (target == mOffset) {
            if (mListener != null && mSelected < mData.size()) {
                mListener.endSelect(mSelected, mData.get(mSelected));
            }
            return;
        }
        // A 200ms snap to the aligned offset. computeScroll calls settle again afterwards, which
        // then fires endSelect.
        mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
        postInvalidateOnAnimation();
    }
}
