/*
 * Turns a row into a horizontally swipeable strip. The content sits at the origin, the left menu
 * at negative x and the right menu just past the right edge, and swiping changes scrollX within
 * [-leftWidth, rightWidth] to reveal them. onInterceptTouchEvent steals the gesture once it is
 * clearly horizontal. onTouchEvent follows the finger and, on release, calls settle to choose open
 * or closed from fling speed or distance. OverScroller and computeScroll animate the settle, and
 * scrollX alone records whether a menu is open.
 */
package com.albetix.migrate.view.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;

/**
 * 可侧滑的一行：中间是内容，左菜单排在内容左边、右菜单排在内容右边，
 * 横向拖动时整体scrollX移动把菜单露出来；松手后超过一半（或快速滑动）就打开，否则收回
 * 布局里直接使用时：SwipeMenuView中id为swipe_right的是右菜单，其它SwipeMenuView是左菜单，其余第一个子View是内容
 */
public class SwipeMenuLayout extends FrameLayout {

    /**
     * Length of the settle and close animations in milliseconds.
     */
    private static final int DURATION = 200;

    private View mContentView;
    private SwipeMenuView mLeftMenu;
    private SwipeMenuView mRightMenu;

    private final OverScroller mScroller;
    /**
     * Obtained lazily on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinVelocity;
    private final int mMaxVelocity;

    /**
     * mDownX and mDownY anchor the slop test; mLastX holds the previous x during a drag, so each
     * move scrolls by the finger's delta.
     */
    private int mDownX;
    private int mDownY;
    private int mLastX;
    private boolean mDragging;
    //按下时菜单是开着的且按在内容上：抬起时只关菜单
    private boolean mCloseOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    /**
     * 代码包装一行：左菜单、内容、右菜单
     */
    SwipeMenuLayout(Context context, View contentView) {
        this(context);
        mLeftMenu = new SwipeMenuView(context);
        mRightMenu = new SwipeMenuView(context);
        mRightMenu.setId(R.id.swipe_right);
        mContentView = contentView;
        // Keeps the content's existing size and margins. MarginLayoutParams is checked first so
        // margins are kept, and content with no params fills the width and wraps its height.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        LayoutParams contentParams;
        if (lp instanceof MarginLayoutParams) {
            contentParams = new LayoutParams((MarginLayoutParams) lp);
        } else if (lp != null) {
            contentParams = new LayoutParams(lp);
        } else {
            contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Child order is left menu, content, right menu, but onLayout places them by field, not by
        // order.
        addView(mLeftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(contentView, contentParams);
        addView(mRightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The row gets RecyclerView params so it can be used directly as an item view.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any SwipeMenuView without the swipe_right id becomes the left menu, and with several the
        // last one wins. The first non-menu child is the content, and later non-menu children are
        // not tracked.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuView) {
                if (child.getId() == R.id.swipe_right) {
                    mRightMenu = (SwipeMenuView) child;
                } else {
                    mLeftMenu = (SwipeMenuView) child;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    /**
     * 按SwipeMenuCreator给出的菜单生成两侧按钮
     */
    void createMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, RecyclerView.ViewHolder holder, SwipeMenuItemClickListener listener) {
        // In an inflated layout either side may be absent; the SwipeMenu passed for a missing side
        // is then dropped.
        if (mLeftMenu != null) {
            mLeftMenu.createMenu(leftMenu, this, holder, listener);
        }
        if (mRightMenu != null) {
            mRightMenu.createMenu(rightMenu, this, holder, listener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int paddingTop = getPaddingTop();
        if (mContentView != null) {
            // This cast relies on FrameLayout's params extending MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int l = getPaddingLeft() + lp.leftMargin;
            int t = paddingTop + lp.topMargin;
            mContentView.layout(l, t, l + mContentView.getMeasuredWidth(), t + mContentView.getMeasuredHeight());
        }
        //左菜单在内容左侧之外，右菜单在右侧之外
        if (mLeftMenu != null) {
            // At rest the menus lie outside the visible bounds and show only once scrollX shifts
            // the drawing. Example: a 160px right menu on a 1080px row spans 1080..1240 and is
            // fully shown at scrollX 160.
            mLeftMenu.layout(-mLeftMenu.getMeasuredWidth(), paddingTop, 0, paddingTop + mLeftMenu.getMeasuredHeight());
        }
        if (mRightMenu != null) {
            mRightMenu.layout(width, paddingTop, width + mRightMenu.getMeasuredWidth(), paddingTop + mRightMenu.getMeasuredHeight());
        }
    }

    private int leftMenuWidth() {
        // An empty menu counts as width 0 even if it has a measured size, so a side with no
        // buttons cannot be swiped open.
        return mLeftMenu == null || mLeftMenu.getChildCount() == 0 ? 0 : mLeftMenu.getWidth();
    }

    private int rightMenuWidth() {
        return mRightMenu == null || mRightMenu.getChildCount() == 0 ? 0 : mRightMenu.getWidth();
    }

    private boolean hasMenu() {
        return leftMenuWidth() > 0 || rightMenuWidth() > 0;
    }

    boolean isMenuOpen() {
        // A negative scrollX means the left menu is showing; a positive one means the right menu
        // is showing.
        return getScrollX() != 0;
    }

    /**
     * 触点（View坐标）是否落在内容上
     */
    private boolean isInContent(float x) {
        if (mContentView == null) {
            return false;
        }
        // Adding scrollX maps a visible touch into content coordinates. Example: with the right
        // menu open at scrollX 160, a tap at x 950 maps to 1110, past content right 1080, so it
        // lands on the menu.
        float scrolledX = x + getScrollX();
        return scrolledX >= mContentView.getLeft() && scrolledX <= mContentView.getRight();
    }

    private boolean startDragIfNeeded(int x, int y) {
        int dx = x - mDownX;
        int dy = y - mDownY;
        // Needs horizontal movement past the slop that outweighs vertical movement, plus something
        // to drag: a menu to open or an open one to close. Vertical gestures are left to the list.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (hasMenu() || isMenuOpen())) {
            mDragging = true;
            mLastX = x;
            //横向拖动时不让RecyclerView抢走事件
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Stays true for the rest of the gesture, because mDragging is reset only on down, on up
        // after a drag, and on cancel.
        return mDragging;
    }

    /**
     * 按下：记下起点，停下滑动动画；菜单开着时点在内容上，抬起时关闭菜单
     */
    private void onDown(int x, int y) {
        mDownX = mLastX = x;
        mDownY = y;
        mDragging = false;
        // Grabbing a row mid-animation freezes it at the current scrollX, so the drag continues
        // from there.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Recorded at down so that a tap on the visible content of an open row only closes the row
        // and does not reach the content's click handling.
        mCloseOnUp = isMenuOpen() && isInContent(x);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y);
                //菜单开着时点内容：拦下来，抬起时关闭菜单
                if (mCloseOnUp) {
                    // Intercepting at down sends this and all later events of the gesture to
                    // onTouchEvent, so children see none of it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(x, y)) {
                    // Returning true sends children a cancel and routes later moves to
                    // onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down or when interception already happened;
                // onDown then repeats with the same values.
                onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Covers the case where this view itself received the down, so interception never
                // ran the slop check.
                if (!mDragging && startDragIfNeeded(x, y)) {
                    //开始拖动，取消按下状态（避免触发点击、长按）
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // This cancel only resets this view's own pressed and long-press state.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // A rightward move gives a positive delta and lowers scrollX, pulling the left
                    // menu in. Example: scrollX 100 and a 30px move right give 70, then the result
                    // is clamped to the menu widths.
                    scrollTo(clampScrollX(getScrollX() - (x - mLastX)), 0);
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in pixels per second, capped at the system maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    settle(mVelocityTracker.getXVelocity());
                    releaseTracker();
                    mDragging = false;
                    return true;
                }
                if (mCloseOnUp) {
                    smoothCloseMenu();
                    releaseTracker();
                    mCloseOnUp = false;
                    return true;
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled drag settles by position only, with zero velocity.
                    settle(0);
                    mDragging = false;
                }
                releaseTracker();
                break;
        }
        // Claims the gesture when the row has a menu or is open, so moves keep arriving after a
        // down on empty space; a row with neither falls back to the default handling.
        return super.onTouchEvent(ev) || hasMenu() || isMenuOpen();
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int clampScrollX(int scrollX) {
        // Example: a 120px left menu and a 160px right menu clamp scrollX to -120..160; a side
        // with no buttons clamps to 0 on that side.
        return Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), scrollX));
    }

    /**
     * 松手：快速滑动按方向开/关，否则超过菜单宽度一半就打开
     */
    private void settle(float velocityX) {
        int scrollX = getScrollX();
        int target = 0;
        if (scrollX > 0) {
            int width = rightMenuWidth();
            // For the right menu, a fling faster than the system minimum opens it when leftward
            // (negative velocity) and closes it when rightward. Otherwise it opens past half its
            // width; for example, width 160 opens at scrollX 81 and closes at 80.
            boolean open = Math.abs(velocityX) > mMinVelocity ? velocityX < 0 : scrollX > width / 2;
            target = open ? width : 0;
        } else if (scrollX < 0) {
            int width = leftMenuWidth();
            // The left menu mirrors this: a rightward fling opens it, and -scrollX is compared
            // with half its width.
            boolean open = Math.abs(velocityX) > mMinVelocity ? velocityX > 0 : -scrollX > width / 2;
            target = open ? -width : 0;
        }
        smoothScrollTo(target);
    }

    private void smoothScrollTo(int targetX) {
        int scrollX = getScrollX();
        // Any running animation is dropped so the new one starts from the current position.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // No animation is started when already at the target, so computeScroll has nothing to
        // step.
        if (targetX == scrollX) {
            return;
        }
        mScroller.startScroll(scrollX, 0, targetX - scrollX, 0, DURATION);
        // Starts the frames: each computeScroll advances scrollX and requests the next frame until
        // the scroller finishes.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * 动画收起菜单
     */
    void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    /**
     * 立即收起（行被复用重新绑定时）
     */
    void closeMenuNow() {
        // Jumps without animation, so a rebound row does not show a leftover open menu or a
        // finishing animation.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
    }
}
