/*
 * Hosts one draggable floating view inside a full-size FrameLayout. setmFloatView builds the view
 * from a FloatViewImpl, places it after layout, and routes its touches to onFloatViewTouch, which
 * tracks a drag as offsets from the down point. On release, a tap posts VideoClickEvent. A drop
 * with the view's centre below the container bottom hides the container and posts VideoExitEvent.
 * Any other drop animates to the nearer side. onTouchEvent decides whether the empty area around
 * the view swallows touches.
 */
package com.albetix.migrate.view.moveview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.albetix.migrate.model.VideoClickEvent;
import com.albetix.migrate.model.VideoExitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 可拖动的悬浮播放按钮容器：松手后自动贴到左右边缘；
 * 点击发送 VideoClickEvent，拖出底部边缘（超过一半）关闭并发送 VideoExitEvent
 */
public class FloatViewLayout extends FrameLayout {

    private View mFloatView;
    private int sideOffset;
    private boolean enableBackground;
    /**
     * Distance in pixels a finger must travel before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;

    /**
     * Finger position in screen coordinates and view position, both captured at ACTION_DOWN; each
     * move is applied as an offset from these rather than from the previous move.
     */
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private boolean isDragging;

    public FloatViewLayout(Context context) {
        this(context, null);
    }

    public FloatViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setmFloatView(FloatViewImpl floatViewImpl) {
        // A new config removes the previous view first, so the layout holds at most one floating
        // view.
        if (mFloatView != null) {
            removeView(mFloatView);
        }
        mFloatView = floatViewImpl.createFloatView();
        sideOffset = dp(floatViewImpl.setFloatViewSideOffset());
        enableBackground = floatViewImpl.setEnableBackground();
        // A null view still updates the offset and the background flag, but it leaves no floating
        // view and no touch handling.
        if (mFloatView == null) {
            return;
        }
        addView(mFloatView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mFloatView.setOnTouchListener(this::onFloatViewTouch);
        //初始位置：右侧，三分之二高度处
        post(() -> {
            // Posted because getWidth and getHeight are zero until layout. Example: a 1080x1920
            // container, a 150x150 view and a 30px offset give x=900 and y=1280-75=1205.
            mFloatView.setX(getWidth() - mFloatView.getWidth() - sideOffset);
            mFloatView.setY(getHeight() * 2f / 3 - mFloatView.getHeight() / 2f);
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean onFloatViewTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = v.getX();
                downViewY = v.getY();
                isDragging = false;
                // Stops a running stick-to-side animation so it does not fight the new drag.
                v.animate().cancel();
                // Keeps ancestors from intercepting the gesture once the floating view has it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the finger leaves the slop circle, the gesture stays a drag until the next
                // down, even if the finger moves back.
                if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    //水平方向限制在容器内，竖直方向可拖出底部
                    float x = Math.max(0, Math.min(getWidth() - v.getWidth(), downViewX + dx));
                    float y = Math.max(0, downViewY + dy);
                    v.setX(x);
                    v.setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A press that never passed the slop is a tap.
                if (!isDragging) {
                    EventBus.getDefault().post(new VideoClickEvent());
                } else if (v.getY() + v.getHeight() / 2f > getHeight()) {
                    //拖出底部一半以上：关闭
                    setVisibility(GONE);
                    EventBus.getDefault().post(new VideoExitEvent());
                    moveBack(v);
                } else {
                    stickToSide(v);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither clicks nor closes; the view just returns to an edge.
                stickToSide(v);
                return true;
        }
        return false;
    }

    //贴到较近的一侧
    private void stickToSide(View v) {
        float centerX = v.getX() + v.getWidth() / 2f;
        // The side is chosen by the view centre against the container midline. Example: width 1080
        // and a 150px view at x=400 give centre 475 < 540, so the view goes to x=sideOffset.
        float targetX = centerX < getWidth() / 2f ? sideOffset : getWidth() - v.getWidth() - sideOffset;
        // Pulls a view dropped partly below the bottom back inside vertically; the top is already
        // held at zero by the drag clamp.
        float targetY = Math.min(v.getY(), getHeight() - v.getHeight());
        v.animate().x(targetX).y(targetY).setDuration(200).start();
    }

    //关闭后放回初始位置，下次显示时可见
    private void moveBack(View v) {
        v.setX(getWidth() - v.getWidth() - sideOffset);
        v.setY(getHeight() * 2f / 3 - v.getHeight() / 2f);
    }

    /**
     * Only touches not consumed by the floating view reach here. Returning true when
     * enableBackground is false blocks the page underneath; otherwise the default View handling
     * decides.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //悬浮View以外的区域：允许背景操作时不消费
        return !enableBackground || super.onTouchEvent(event);
    }
}
