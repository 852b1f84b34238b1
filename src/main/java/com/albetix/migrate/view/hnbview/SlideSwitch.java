/*
 * Draws a pill-shaped toggle whose track colour and white knob position both follow one progress
 * value, from 0 for off to 1 for on. A touch either drags the knob, once the finger passes the
 * touch slop, or counts as a tap. On release, moveTo animates progress to 0 or 1 and, only when
 * the logical state changes, updates isOpen and notifies the SlideListener. setState jumps to a
 * state without animating and notifies every time.
 */
package com.albetix.migrate.view.hnbview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滑动开关：点击或左右拖动切换，状态改变时回调 open() / close()
 */
public class SlideSwitch extends View {

    private static final int COLOR_OPEN = Color.parseColor("#3FA2FF");
    private static final int COLOR_CLOSE = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF backRect = new RectF();
    private final int touchSlop;
    private boolean isOpen = false;
    //滑块位置 0(关)~1(开)
    private float progress = 0;
    private float downX;
    /**
     * Progress at ACTION_DOWN. Drag offsets are added to where the knob started, not to its
     * current animated position.
     */
    private float downProgress;
    private boolean isDragging;
    /**
     * The running knob animation. It is cancelled by setState and by each new touch so that an old
     * animation cannot overwrite progress.
     */
    private ValueAnimator animator;
    private SlideListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * 直接设置开关状态（不做动画），并回调监听
     */
    public void setState(boolean isOpen) {
        if (animator != null) {
            animator.cancel();
        }
        this.isOpen = isOpen;
        progress = isOpen ? 1 : 0;
        invalidate();
        // Unlike moveTo, this calls the listener even when the state did not change.
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            if (isOpen) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //默认 50dp x 28dp
        int width = resolveSize((int) dp(50) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Each dimension goes through resolveSize. The 50x28dp default plus padding is used when
        // the parent gives no limit or a larger one, it is capped by an AT_MOST limit, and an
        // EXACTLY size replaces it.
        int height = resolveSize((int) dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // A corner radius of half the content height makes both ends of the track semicircles.
        float radius = height / 2f;
        backRect.set(left, top, right, bottom);
        //底色在关和开之间过渡
        paint.setColor(blendColor(COLOR_CLOSE, COLOR_OPEN, progress));
        canvas.drawRoundRect(backRect, radius, radius, paint);
        float gap = dp(2);
        // The knob is inset 2dp from the track edge on every side.
        float knobRadius = radius - gap;
        float minX = left + radius;
        float maxX = right - radius;
        // The knob centre moves between the centres of the two end semicircles. For example, with
        // no padding and a 100x56px view, minX is 28 and maxX is 72, so progress 0.5 puts the knob
        // at x = 50.
        float cx = minX + (maxX - minX) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    /**
     * Interpolates each RGB channel linearly and truncates; alpha is always opaque. At ratio 0.5,
     * red goes from 221 to 63 and gives 221 + (63 - 221) * 0.5 = 142.
     */
    private int blendColor(int from, int to, float ratio) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The distance the knob centre can travel: content width minus content height, the same as
        // maxX - minX in onDraw.
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - (getHeight() - getPaddingTop() - getPaddingBottom());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downX = event.getX();
                downProgress = progress;
                isDragging = false;
                if (getParent() != null) {
                    // Keeps parents such as a scroll view from taking over the gesture once the
                    // switch has the down event.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!isDragging && Math.abs(dx) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging && track > 0) {
                    // Each pixel of finger travel moves progress by 1/track, and the result is
                    // clamped to [0, 1]. With a track of 44px, dragging 22px right from 0 gives
                    // 0.5. A track of 0 or less leaves progress unchanged.
                    progress = Math.max(0, Math.min(1, downProgress + dx / track));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                //拖过一半算切换，点击直接切换
                boolean newState = isDragging ? progress > 0.5f : !isOpen;
                // A tap toggles the state. A drag decides by which half the knob ended in, and
                // exactly 0.5 counts as off.
                moveTo(newState);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture animates back to the current state, and no listener call is
                // made.
                moveTo(isOpen);
                return true;
        }
        return super.onTouchEvent(event);
    }

    //动画移到目标状态，状态变化时回调
    private void moveTo(final boolean open) {
        // Starting from the current progress means a partly dragged knob only animates the
        // remaining distance. The animation always lasts 200 ms, whatever the distance.
        animator = ValueAnimator.ofFloat(progress, open ? 1 : 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // isOpen and the listener change at once, before the animation finishes.
        if (open != isOpen) {
            isOpen = open;
            notifyListener();
        }
    }

    public interface SlideListener {
        void open();

        void close();
    }
}
