/*
 * Draws a text view whose left compound drawable and text are centered together as one block.
 * Before each draw it measures the current text, adds the drawable padding and the drawable's
 * intrinsic width, and shifts the canvas right by half of the unused width.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义textview,可以让drawable+content整体居中
 */
public class DrawableCenterTextView extends AppCompatTextView {

    private String text;

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initial snapshot; it is refreshed from the current text before each centered draw.
        text = getText().toString();
        if (text == null) text = "";
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterTextView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is the left drawable; with no left drawable the view draws normally,
            // untranslated.
            Drawable drawable = drawables[0];
            if (drawable != null) {
                text = getText().toString();
                float textWidth = getPaint().measureText(text);
                float drawableWidth = drawable.getIntrinsicWidth();
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableWidth;
                // Example: width 300, text 120, padding 8, drawable 32 gives a body of 160, so the
                // canvas moves right by (300 - 160) / 2 = 70.
                canvas.translate((getMeasuredWidth() - bodyWidth) / 2f, 0);
            }
        }

        // The superclass draws text and drawable on the already shifted canvas.
        super.onDraw(canvas);
    }
}
