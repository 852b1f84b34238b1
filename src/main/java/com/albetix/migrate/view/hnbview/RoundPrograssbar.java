/*
 * A square progress bar drawn as a ring with a percentage label in its centre. Radius, stroke
 * width and colours come from styled attributes, with the field values as defaults. onMeasure fits
 * the square to the smaller of the allowed width and height, then recomputes mRadius from that
 * size, so the ring follows the layout rather than the attribute. onDraw shifts the canvas by the
 * padding plus half the paint width. It then draws the full track circle, an arc whose sweep is
 * the progress share of 360 degrees, and finally the text.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

/**
 * 圆形中带progerss的progressbar
 *
 */
public class RoundPrograssbar extends ProgressBar {
    private int mRadius = 60; // 半径
    private int mStrokeWidth = 8; // 线宽
    private Paint mPaint;
    private int mTextSize = 16; // 字体
    protected int mReachedProgressBarHeight = 15; // 已到达的线宽
    protected int mUnReachedProgressBarHeight = 15; // 未到达的线宽
    private int mMaxPaintWidth; // 最大的线宽
    private int mTextColor, mReachedColor, mUnReachedColor; // 文字的颜色、已到达颜色、未到达颜色
    public RoundPrograssbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the styleable, and dimensions are truncated to whole
        // pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundPrograssbar);
        mRadius = (int) typedArray.getDimension(
                0, mRadius);
        mStrokeWidth = (int) typedArray.getDimension(
                2, mStrokeWidth);
        mTextColor = typedArray
                .getColor(3, Color.BLACK);
        mReachedColor = typedArray.getColor(
                1, Color.BLUE);
        mUnReachedColor = typedArray
                .getColor(4, Color.TRANSPARENT);
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setDither(true); // 防抖动
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 笔触为圆
    }
    public RoundPrograssbar(Context context) {
        this(context, null);
    }
    public RoundPrograssbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * 宽高 测量
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mMaxHeight = mReachedProgressBarHeight > mReachedProgressBarHeight ? mReachedProgressBarHeight : mReachedProgressBarHeight;
        this.mMaxPaintWidth = Math.max(mMaxHeight, mMaxHeight);
        // Example: radius 60, paint width 15 and no padding give an expected size of 135. If the
        // parent allows at most 100, the view becomes 100 by 100 and mRadius becomes (100 - 15) /
        // 2 = 42.
        int exceptSize = (mRadius * 2 + mMaxPaintWidth + getPaddingLeft() + getPaddingRight());
        // Each dimension is resolved against its own spec and the smaller result is kept, which
        // keeps the view square.
        int desiredWidth = Math.min(resolveSize(exceptSize, widthMeasureSpec), resolveSize(exceptSize, heightMeasureSpec));
        // mRadius is overwritten on every measure, so later draws use this fitted radius.
        mRadius = (desiredWidth - getPaddingLeft() - getPaddingRight() - mMaxPaintWidth) / 2;
        setMeasuredDimension(desiredWidth, desiredWidth);
    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgress() + "%"; // 文本内容
        mPaint.setTextSize(DensityUtil.sp2px(getContext(), mTextSize));
        float textWidth = mPaint.measureText(text); //文本宽度
        // Half the sum of descent and ascent is negative, so subtracting it below moves the
        // baseline down and centres the text vertically.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2f;//文本高度
        canvas.save(); // 保存画布
        canvas.translate(getPaddingLeft() + mMaxPaintWidth / 2, // 将画布原点按内边距和半个线宽偏移
                getPaddingTop() + mMaxPaintWidth / 2);
        // 绘制unReachedBar
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mUnReachedColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        mPaint.setColor(mReachedColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        // Example: progress 25 of max 100 gives a 90 degree sweep. It starts at 0 degrees, the
        // three o'clock position, and runs clockwise.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360; // 根据进度画弧线
        // The oval spans the translated square, so the arc lies on top of the track circle.
        RectF oval = new RectF(0, 0, mRadius * 2, mRadius * 2);
        canvas.drawArc(oval, 0, sweepAngle, false, mPaint);
        // 绘制文字
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        // The x position centres the measured text width on the circle's centre.
        canvas.drawText(text, mRadius - textWidth / 2, mRadius - textHeight, mPaint);
        canvas.restore();
    }
}
