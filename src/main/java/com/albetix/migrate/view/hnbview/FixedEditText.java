package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

public class FixedEditText extends AppCompatEditText {
    private String fixedText;
    private OnClickListener mListener;
    private int basePaddingLeft = -1;

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedText(String str) {
        fixedText = str;
        if (basePaddingLeft < 0) {
            basePaddingLeft = getPaddingLeft();
        }
        // Grow the left padding by the prefix width plus 10dp so typed text starts after the
        // prefix. Each call starts from the padding the view had before the first call.
        setPadding((int)getPaint().measureText(fixedText) + basePaddingLeft + DensityUtil.dip2px(getContext(),10), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    public void setDrawableClk(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(fixedText)) {
            TextPaint tp = new TextPaint(getPaint());
            // This is a copy of the view's paint, so the color and size set here do not change
            // the typed text.
            tp.setColor(DensityUtil.getColorResId(R.color.lbl_name));
            tp.setTextSize(DensityUtil.sp2px(getContext(), 16));
            int start = 0 + DensityUtil.dip2px(getContext(), 10);
            // Baseline is the text size plus half the leftover height, e.g. height 100 and size 40
            // give 40 + 30 = 70.
            float bottom = tp.getTextSize() + ((this.getMeasuredHeight() - tp.getTextSize()) / 2);
            canvas.drawText(fixedText, start, bottom, tp);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener != null && getCompoundDrawables()[2] != null) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                // Index 2 is the right drawable; a press right of its left edge, measured from the
                // full width, counts as a click on it.
                int right = this.getMeasuredWidth() - getCompoundDrawables()[2].getIntrinsicWidth();
                if (event.getX() > right) {
                    mListener.onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
