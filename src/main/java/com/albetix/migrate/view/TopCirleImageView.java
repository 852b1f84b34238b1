/*
 * Draws the image as usual, then rounds its top-left and top-right corners with a 10dp radius and
 * leaves the bottom corners square. onSizeChanged rebuilds the corner path for the current size.
 * onDraw paints the image into an offscreen layer and erases everything outside that path with a
 * DST_OUT paint.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 上方两个角为圆角的ImageView（弹窗顶部图片）
 */
public class TopCirleImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public TopCirleImageView(Context context) {
        this(context, null);
    }

    public TopCirleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCirleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // DST_OUT removes destination pixels wherever this paint draws. Filling the inverse of the
        // rounded path therefore erases only the corners outside the shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        // The radii array holds x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the first four values are nonzero.
        maskPath.reset();
        //左上、右上圆角，下方直角
        maskPath.addRoundRect(rect, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        //反向填充：抹掉圆角以外的部分
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The separate layer keeps the DST_OUT erase on the image pixels just drawn rather than on
        // whatever lies under the view. restoreToCount then composites the masked result back onto
        // the canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
