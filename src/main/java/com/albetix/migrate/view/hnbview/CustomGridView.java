/*
 * Makes a GridView that, when its layout height is wrap_content, measures tall enough for all its
 * rows rather than being limited by the height its parent offers.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mHeightSpec = heightMeasureSpec;
        if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE shifted right by 2 is
            // the largest size that fits; AT_MOST with that bound lets GridView grow to its full
            // content height.
            mHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, mHeightSpec);
    }

}
