/*
 * A text view that can clip its content to a rounded rectangle and draw a border on top.
 * Attributes supply the corner radius, the border width and colour, and whether a border is
 * wanted. The radius builds a clip path that onLayout sizes to the measured bounds. draw clips
 * first, runs the normal text view drawing, then strokes the outline, so the border sits over the
 * content.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.albetix.migrate.R;

public class ShapeView extends AppCompatTextView {
    private float roundLayoutRadius;
    private Path roundPath ;
    private RectF rectF;
    private boolean needStroker;
    private float strokerWidth;
    private int borderColor;

    private float leftTopRadius, leftBottomRadius, rightTopRadius, rightBottomRadiu;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        needStroker = typedArray.getBoolean(3,true);
        // The border width falls back to 4 px when the attribute is absent.
        strokerWidth = typedArray.getDimensionPixelOffset(6,4);
        borderColor=typedArray.getColor(0,
                getResources().getColor(R.color.bkg_default_blue));
        roundLayoutRadius = typedArray.getDimensionPixelSize(7, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(2, 0);
        leftBottomRadius = typedArray.getDimensionPixelSize(1, 0);
        rightTopRadius = typedArray.getDimensionPixelSize(5, 0);
        rightBottomRadiu = typedArray.getDimensionPixelSize(4, 0);
        typedArray.recycle();
        init();
    }

    private void init() {
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        // All eight values are the same radius, giving an x and a y radius for each of the four
        // corners.
        float radius[] = {
                roundLayoutRadius, roundLayoutRadius,
                roundLayoutRadius, roundLayoutRadius,
                roundLayoutRadius, roundLayoutRadius,
                roundLayoutRadius, roundLayoutRadius};
        roundPath.reset();
        roundPath.addRoundRect(rectF, radius, Path.Direction.CW);
    }
    /**
     * Rebuilds the path at once from the current bounds. Before the first layout those bounds are
     * empty.
     */
    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        setRoundPath();
        // postInvalidate lets this setter be called from a non-UI thread.
        postInvalidate();
    }
    public void addStroke(Canvas canvas){
        Paint paint=new Paint();
        paint.setStrokeWidth(strokerWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(borderColor);
        // The filter turns on anti-aliasing and bitmap filtering for later draws on this canvas,
        // including the stroke below.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0
                ,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the view's edge, so roughly only the inner half of its width is
        // visible.
        RectF outerRectf=new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
        // No border is drawn when the radius is 0, even if needStroker is true.
        if(roundLayoutRadius>0) {
            canvas.drawRoundRect(outerRectf, roundLayoutRadius, roundLayoutRadius, paint);
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The path is resized to the measured size after every layout, so clipping follows size
        // changes.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }
    @Override
    public void draw(Canvas canvas) {
        if (roundLayoutRadius > 0) {
            // The clip applies to everything super.draw paints, including the background.
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
        if(needStroker){
            addStroke(canvas);
        }
    }
}
