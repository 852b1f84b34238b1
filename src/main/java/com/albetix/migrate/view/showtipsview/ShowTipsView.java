/*
 * Full-window overlay that dims the activity, cuts a highlight around a target view and places an
 * optional guide image beside it. Settings arrive through package-private setters from
 * ShowTipsBuilder. show adds the overlay to the decor view, after an optional delay, and posts
 * locate to the target so positions are read after layout. locate fills the shared highlight rect
 * and places the image. dispatchDraw paints the mask, clears the highlight and strokes its border
 * beneath the children. Any click on the overlay removes it.
 */
package com.albetix.migrate.view.showtipsview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 新手引导遮罩：半透明背景上挖出目标View的高亮区域，旁边显示引导图片，点击任意处关闭
 */
public class ShowTipsView extends FrameLayout {

    private View target;
    private int imageResId;
    private int circleColor = Color.WHITE;
    /**
     * Alpha of the black mask painted in dispatchDraw, from 0 to 255.
     */
    private int backgroundAlpha = 110;
    private boolean isCircle = false;
    private int radius = 0;
    private boolean alignRight = false;
    private boolean alignCenter = false;
    private boolean isCustomer = false;
    private int customWidth = 0;
    private int delay = 0;

    //高亮区域（相对本View）
    private final RectF highlight = new RectF();
    /**
     * False until locate runs, so the frames between show and locate draw the mask without a hole.
     */
    private boolean hasHighlight = false;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView guideImage;

    public ShowTipsView(Context context) {
        super(context);
        setWillNotDraw(false);
        //遮罩层需要单独图层才能挖空
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        guideImage = new ImageView(context);
        // Stays hidden until locate positions it; with no image resource it stays hidden.
        guideImage.setVisibility(INVISIBLE);
        addView(guideImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //点击任意处关闭
        setOnClickListener(v -> dismiss());
    }

    void setTarget(View target) {
        this.target = target;
    }

    void setImageResource(int imageResId) {
        this.imageResId = imageResId;
        // The drawable is set at once so locate can measure its size later.
        guideImage.setImageResource(imageResId);
    }

    void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    void setCircle(boolean circle) {
        isCircle = circle;
    }

    void setRadius(int radius) {
        this.radius = radius;
    }

    void setAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
    }

    void setAlignCenter(boolean alignCenter) {
        this.alignCenter = alignCenter;
    }

    void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    void setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
    }

    void setDelay(int delay) {
        this.delay = delay;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 加到页面最上层显示
     */
    public void show(final Activity activity) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        postDelayedOrNow(decorView, () -> {
            // Skips if the activity is finishing when the delay ends, or if the overlay was
            // already added, so repeated show calls add it only once.
            if (activity.isFinishing() || getParent() != null) {
                return;
            }
            decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //目标View布局完成后再计算位置
            if (target != null) {
                // Without a target, the overlay is a plain mask with no hole and the image stays
                // hidden.
                target.post(this::locate);
            }
        });
    }

    private void postDelayedOrNow(View view, Runnable runnable) {
        if (delay > 0) {
            view.postDelayed(runnable, delay);
        } else {
            view.post(runnable);
        }
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        // A second call finds no parent and does nothing.
        if (parent != null) {
            parent.removeView(this);
        }
    }

    //计算高亮区域和引导图位置
    private void locate() {
        if (getParent() == null || target == null) {
            return;
        }
        int[] targetLocation = new int[2];
        int[] selfLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(selfLocation);
        // Both locations are window coordinates, so subtracting the overlay's origin makes the
        // highlight relative to this view. Example: a target at (40,300) and the overlay at (0,0)
        // give left 40 and top 300.
        float left = targetLocation[0] - selfLocation[0];
        float top = targetLocation[1] - selfLocation[1];
        // The height always comes from the target; only the width may be overridden.
        float width = isCustomer && customWidth > 0 ? customWidth : target.getWidth();
        // Without alignCenter, a custom width keeps the target's left edge and extends to the
        // right.
        if (isCustomer && customWidth > 0 && alignCenter) {
            //自定义宽度时以目标中心为中心
            left = left + target.getWidth() / 2f - width / 2f;
        }
        highlight.set(left, top, left + width, top + target.getHeight());
        if (isCircle) {
            //圆形：以目标中心为圆心，包住目标
            float r = (float) Math.hypot(highlight.width(), highlight.height()) / 2f;
            float cx = highlight.centerX();
            float cy = highlight.centerY();
            highlight.set(cx - r, cy - r, cx + r, cy + r);
        }
        hasHighlight = true;
        invalidate();
        if (imageResId != 0) {
            // Measured here because the image may not have been laid out yet; AT_MOST caps it at
            // the overlay's size.
            guideImage.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            int imageWidth = guideImage.getMeasuredWidth();
            int imageHeight = guideImage.getMeasuredHeight();
            float x;
            // alignRight takes priority over alignCenter, and the clamp below keeps the image
            // inside the overlay horizontally.
            if (alignRight) {
                x = highlight.right - imageWidth;
            } else if (alignCenter) {
                x = highlight.centerX() - imageWidth / 2f;
            } else {
                x = highlight.left;
            }
            x = Math.max(0, Math.min(x, getWidth() - imageWidth));
            //目标在上半屏时图片放下面，否则放上面
            float y = highlight.centerY() < getHeight() / 2f ? highlight.bottom + dp(5) : highlight.top - imageHeight - dp(5);
            guideImage.setX(x);
            // Clamped only at the top; an image placed below the highlight can still extend past
            // the bottom edge.
            guideImage.setY(Math.max(0, y));
            guideImage.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The color is rebuilt on each draw, so an alpha change applies at the next invalidate.
        maskPaint.setColor(Color.argb(backgroundAlpha, 0, 0, 0));
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (hasHighlight) {
            borderPaint.setColor(circleColor);
            if (isCircle) {
                // locate makes a circular highlight square, so half its width is the radius.
                float r = highlight.width() / 2f;
                // The hole is cleared first and the border is then stroked on the same outline, so
                // the stroke straddles the hole's edge.
                canvas.drawCircle(highlight.centerX(), highlight.centerY(), r, clearPaint);
                canvas.drawCircle(highlight.centerX(), highlight.centerY(), r, borderPaint);
            } else {
                float rr = dp(radius);
                canvas.drawRoundRect(highlight, rr, rr, clearPaint);
                canvas.drawRoundRect(highlight, rr, rr, borderPaint);
            }
        }
        // Children draw after the mask, so the guide image appears above the dimming.
        super.dispatchDraw(canvas);
    }
}
