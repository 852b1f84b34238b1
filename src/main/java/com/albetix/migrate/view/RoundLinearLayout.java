/*
 * A LinearLayout whose drawing is wrapped by a RoundViewDelegate. After each layout pass the
 * delegate receives the current width and height. Each draw is bracketed: the delegate prepares
 * the canvas before normal drawing, and the canvas is restored afterwards.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {


    private RoundViewDelegate mRoundViewDelegate;


    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor creates the delegate, because onLayout and draw both use it without a
        // null check.
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = new RoundViewDelegate(this, getContext());
        }
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = new RoundViewDelegate(this, getContext());
        }
    }

    public RoundLinearLayout(Context context) {
        super(context);
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = new RoundViewDelegate(this, getContext());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = getWidth();
        int h = getHeight();
        // Sizes are read after super.onLayout, so they reflect the final bounds.
        mRoundViewDelegate.roundRectSet(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        mRoundViewDelegate.canvasSetLayer(canvas);
        super.draw(canvas);
        // canvas.restore pops the most recent save, so it must balance a save made by
        // canvasSetLayer; Canvas throws on an unmatched restore.
        canvas.restore();
    }

}
