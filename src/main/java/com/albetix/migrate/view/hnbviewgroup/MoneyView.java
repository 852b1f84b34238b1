/*
 * Draws a prefix, an amount and a suffix as three text runs on one shared baseline, centred in the
 * view, with an optional line through them. Each run has its own Paint, and its width is cached by
 * measureText for use by both onMeasure and onDraw. Text setters only refresh that cache, so
 * callers call requestlayout() afterwards to resize and redraw.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 金额显示：前缀（如¥）+ 金额（大字）+ 后缀（单位，如万），三段底部对齐；
 * 可加删除线显示原价（灰色小字）
 */
public class MoneyView extends View {

    private String prefixText = "";
    private String moneyText = "";
    private String suffixText = "";
    /**
     * When true, the amount uses the same 12sp size and regular weight as the prefix and suffix,
     * all three take the other colour, and a line is drawn through the runs.
     */
    private boolean needStrikethrough = false;

    private final Paint prefixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moneyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint suffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Widths cached by measureText; they go stale until it runs after a text or style change.
     */
    private float prefixWidth;
    private float moneyWidth;
    private float suffixWidth;

    public MoneyView(Context context) {
        this(context, null);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // Runs from the constructor and from setNeedStrikethrough, and re-measures at the end
        // because text sizes may have changed.
        int color = needStrikethrough ? Color.parseColor("#999999") : Color.parseColor("#333333");
        prefixPaint.setColor(color);
        prefixPaint.setTextSize(sp(12));
        moneyPaint.setColor(color);
        //原价与前后缀同样大小，不加粗
        moneyPaint.setTextSize(needStrikethrough ? sp(12) : sp(18));
        moneyPaint.setTypeface(needStrikethrough ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        suffixPaint.setColor(color);
        suffixPaint.setTextSize(sp(12));
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(1));
        measureText();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void measureText() {
        prefixWidth = prefixPaint.measureText(prefixText);
        moneyWidth = moneyPaint.measureText(moneyText);
        suffixWidth = suffixPaint.measureText(suffixText);
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText == null ? "" : prefixText;
        measureText();
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText == null ? "" : moneyText;
        measureText();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText == null ? "" : suffixText;
        measureText();
    }

    public void setNeedStrikethrough(boolean needStrikethrough) {
        this.needStrikethrough = needStrikethrough;
        initPaint();
    }

    /**
     * 文字改变后重新测量
     */
    public void requestlayout() {
        measureText();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes only from the amount paint, whose font is never smaller than the others.
        // Example: widths 8.2 + 30.5 + 8.1 = 46.8 round up to 47px, plus horizontal padding.
        int width = (int) Math.ceil(prefixWidth + moneyWidth + suffixWidth) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = moneyPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = prefixWidth + moneyWidth + suffixWidth;
        //水平居中
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        Paint.FontMetrics fm = moneyPaint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the amount font's ascent-to-descent box vertically; ascent is negative. Example:
        // content height 40, ascent -17, descent 5 gives a box of 22, a gap of (40 - 22) / 2 = 9
        // and a baseline of 9 + 17 = 26.
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        // All three runs share the baseline, so the smaller prefix and suffix line up with the
        // bottom of the amount.
        canvas.drawText(prefixText, x, baseline, prefixPaint);
        canvas.drawText(moneyText, x + prefixWidth, baseline, moneyPaint);
        canvas.drawText(suffixText, x + prefixWidth + moneyWidth, baseline, suffixPaint);
        if (needStrikethrough && contentWidth > 0) {
            //删除线位于文字中部
            float lineY = baseline + (fm.ascent + fm.descent) / 2f;
            // With the numbers above, lineY = 26 + (-17 + 5) / 2 = 20, the middle of the amount's
            // font box.
            canvas.drawLine(x, lineY, x + contentWidth, lineY, linePaint);
        }
    }
}
