/*
 * Wraps one content child with a pull-down refresh gesture. Once the content cannot scroll up, a
 * further downward drag raises an offset that slides a header container down from above the top
 * edge, and moves the content too if targetScrollWithLayout is set. The offset lives in
 * mCurrentOffset and changes only through setOffset, called from touch moves and from the
 * ValueAnimator that settles or springs back; each change re-lays out the children and reports to
 * the listener. Releasing at or past the refresh height enters the refreshing state, which lasts
 * until setRefreshing(false).
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：内容View滑到顶部后继续下拉，露出自定义头部（setHeaderView）；
 * 拉过头部高度松手开始刷新，setRefreshing(false) 后收起。
 * 下拉过程中回调拉动距离和是否已可刷新。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    //手指移动距离与下拉距离的比例
    private static final float DRAG_RATE = 0.5f;
    /**
     * Duration in ms of both settling at the refresh height and springing back.
     */
    private static final int ANIMATE_DURATION = 300;
    //没有头部高度时的默认刷新距离(dp)
    private static final int DEFAULT_HEADER_HEIGHT = 64;

    /**
     * Added as a child in the constructor and measured to the header's own height; its bottom edge
     * follows mCurrentOffset.
     */
    private final FrameLayout mHeadViewContainer;
    /**
     * First child that is not the header container, chosen once and then kept.
     */
    private View mTarget;
    private final int mTouchSlop;
    private int mHeaderHeight;
    /**
     * Current pull distance in px; 0 means the header is fully hidden above the top.
     */
    private int mCurrentOffset = 0;
    private boolean mRefreshing = false;
    private boolean targetScrollWithLayout = true;
    private boolean mIsBeingDragged = false;
    private float mInitialDownY;
    /**
     * Finger Y that maps to offset 0; later moves are measured from here.
     */
    private float mInitialMotionY;
    private int mActivePointerId = -1;
    /**
     * Last threshold state sent to onPullEnable, so that callback fires only when the state
     * changes.
     */
    private boolean mPullEnable = false;
    private ValueAnimator mAnimator;
    private OnPullRefreshListener mListener;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadViewContainer = new FrameLayout(context);
        addView(mHeadViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置下拉时露出的头部
     */
    public void setHeaderView(View child) {
        if (child == null) {
            return;
        }
        mHeadViewContainer.removeAllViews();
        mHeadViewContainer.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        requestLayout();
    }

    /**
     * true：内容随下拉一起下移；false：内容不动，头部盖在内容上
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * 代码设置刷新状态（不回调onRefresh）
     */
    public void setRefreshing(boolean refreshing) {
        // Starting is a no-op when already refreshing; stopping always animates back, which
        // changes nothing when the offset is already 0.
        if (refreshing && !mRefreshing) {
            mRefreshing = true;
            animateOffsetTo(getRefreshHeight());
        } else if (!refreshing) {
            mRefreshing = false;
            animateOffsetTo(0);
        }
    }

    private int getRefreshHeight() {
        // mHeaderHeight stays 0 until a header is set and measured, so the 64dp default applies
        // without one.
        return mHeaderHeight > 0 ? mHeaderHeight : dp(DEFAULT_HEADER_HEIGHT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeadViewContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // The container was added first in the constructor, so inflated children come after it;
        // bringToFront moves it to the end of the child list so it draws last.
        super.onFinishInflate();
        //头部在内容上面绘制
        mHeadViewContainer.bringToFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base call only sets this view's own size from the specs; the children are measured
        // explicitly below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        // Unspecified height lets the header report its natural height, which is cached as the
        // refresh threshold.
        mHeadViewContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeadViewContainer.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int width = getMeasuredWidth();
        if (mTarget != null) {
            int targetTop = getPaddingTop() + (targetScrollWithLayout ? mCurrentOffset : 0);
            mTarget.layout(getPaddingLeft(), targetTop, getPaddingLeft() + mTarget.getMeasuredWidth(),
                    targetTop + mTarget.getMeasuredHeight());
        }
        //头部底边跟随下拉距离
        int headTop = mCurrentOffset - mHeadViewContainer.getMeasuredHeight();
        // At offset 0 the header lies entirely above the view, e.g. a 150px header spans -150 to
        // 0; at offset 150 it is fully shown. It ignores padding.
        mHeadViewContainer.layout(0, headTop, width, mCurrentOffset);
    }

    //内容是否还能向上滚动（没到顶）
    private boolean canChildScrollUp() {
        return mTarget != null && canViewScrollUp(mTarget);
    }

    private boolean canViewScrollUp(View view) {
        // A negative direction asks about scrolling toward the top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        //内容外面还包了一层时看里面可见的子View
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canViewScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // In any of these cases the child keeps the gesture; while an animation runs no new drag
        // can start.
        if (!isEnabled() || mRefreshing || canChildScrollUp() || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                startDragging(ev.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the content.
        return mIsBeingDragged;
    }

    private void startDragging(float y) {
        //只处理向下拉
        if (y - mInitialDownY > mTouchSlop && !mIsBeingDragged) {
            // Example: slop 8px, down at 100; a move to 105 does nothing, and a move to 120 starts
            // dragging with mInitialMotionY = 108, so the first offset is (120 - 108) * 0.5 = 6px
            // rather than a jump by the slop.
            mInitialMotionY = mInitialDownY + mTouchSlop;
            mIsBeingDragged = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on the down event means the rest of that gesture is not delivered here.
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                startDragging(y);
                if (mIsBeingDragged) {
                    // Example: refresh height 192px caps the offset at 384px, which takes 768px of
                    // finger travel past mInitialMotionY.
                    float overScroll = (y - mInitialMotionY) * DRAG_RATE;
                    // Moving back above the start hides the header, but the drag state stays set,
                    // so moving down again resumes the pull.
                    if (overScroll <= 0) {
                        setOffset(0);
                        return false;
                    }
                    //最多拉到刷新高度的两倍
                    setOffset((int) Math.min(overScroll, getRefreshHeight() * 2));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                mActivePointerId = ev.getPointerId(ev.getActionIndex());
                // Rebases on the new finger so the offset does not jump: with offset 50 and the
                // finger at 400, mInitialMotionY becomes 300, and (400 - 300) * 0.5 gives 50
                // again.
                mInitialMotionY = ev.getY(ev.getActionIndex()) - mCurrentOffset / DRAG_RATE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel always springs back; only a real release at or past the threshold starts
                // refreshing and calls onRefresh.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    //拉过刷新高度松手：开始刷新
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentOffset >= getRefreshHeight()) {
                        mRefreshing = true;
                        animateOffsetTo(getRefreshHeight());
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        animateOffsetTo(0);
                    }
                }
                mActivePointerId = -1;
                // Returning false here ends handling of the gesture; other events return true to
                // keep the stream coming.
                return false;
        }
        return true;
    }

    private void setOffset(int offset) {
        // Skipping equal values avoids extra layouts and duplicate callbacks, e.g. an animation
        // from 0 to 0.
        if (offset == mCurrentOffset) {
            return;
        }
        mCurrentOffset = offset;
        requestLayout();
        if (mListener != null) {
            // Reported for every change, including animated settling and spring-back.
            mListener.onPullDistance(offset);
            boolean enable = offset >= getRefreshHeight();
            if (enable != mPullEnable) {
                mPullEnable = enable;
                mListener.onPullEnable(enable);
            }
        }
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            // Cancelling first keeps two animators from writing the offset at once; the new one
            // starts from the current offset.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mCurrentOffset, target);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> setOffset((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // Stops the animator from calling setOffset and requestLayout on a detached view.
            mAnimator.cancel();
        }
    }

    public interface OnPullRefreshListener {
        //松手开始刷新
        void onRefresh();

        //下拉距离(px)
        void onPullDistance(int distance);

        //是否已拉到可刷新的距离
        void onPullEnable(boolean enable);
    }
}
