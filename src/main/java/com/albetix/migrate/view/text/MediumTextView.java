/*
 * Thickens text by drawing each glyph's outline as well as its fill; it is on from construction
 * and toggled with setMedium.
 */
package com.albetix.migrate.view.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗体TextView：用描边加粗，比普通字体粗、比bold细；默认开启
 */
public class MediumTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels, applied as is without density scaling.
     */
    private static final float STROKE_WIDTH = 0.8f;

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        // The default style attribute keeps normal TextView theming when the view is inflated from
        // layout.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMedium(true);
    }

    public void setMedium(boolean medium) {
        Paint paint = getPaint();
        if (medium) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(STROKE_WIDTH);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        // Paint changes do not redraw the view by themselves, hence the invalidate.
        invalidate();
    }
}
