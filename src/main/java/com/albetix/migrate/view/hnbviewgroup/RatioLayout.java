/*
 * Gives the FrameLayout a height from the image in its first ImageView child when the parent fixes
 * the width but not the height. Otherwise it measures as a normal FrameLayout.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 按宽高比确定高度的FrameLayout：宽度确定、高度不确定时，
 * 高度 = 宽度 × 第一个ImageView子View图片的高宽比（图片未加载时按普通FrameLayout测量）
 */
public class RatioLayout extends FrameLayout {

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float ratio = getImageRatio();
        // A ratio of 0 means no usable image, so measuring keeps the incoming specs.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Padding is taken off the width before scaling and added back to the height: width
            // 1000 with 20px side padding and a 690x230 image gives 960 / 3 = 320, plus vertical
            // padding.
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            //例：宽1000px，图片 690x230，高为 1000/3
            int height = (int) (contentWidth / ratio + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //宽/高，取不到时返回0
    private float getImageRatio() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                Drawable drawable = ((ImageView) child).getDrawable();
                if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                }
                // Only the first ImageView is consulted; if its drawable is missing or has no
                // intrinsic size, later ImageViews are not checked.
                return 0;
            }
        }
        return 0;
    }
}
