/*
 * Animates ViewPager pages by position. Pages more than one slot away are scaled and shifted, the
 * page moving off to the left is squashed vertically and slid right, and the page coming in from
 * the right shrinks slightly. Each page must contain a view with id topImgs; it is shown only once
 * a page passes -0.3 on its way to -1.
 */
package com.albetix.migrate.view.hnb3D;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;

public class HnbHouseViewPagerAnimaTransformer implements ViewPager.PageTransformer {
   private static final float MIN_SCALE = 0.8F;
   private static final float MIN_ALPHA = 1.0F;

    @Override
    public void transformPage(View view, float position) {
        View topImgs = view.findViewById(R.id.topImgs);

        if (position < -1 || position > 1) {
            topImgs.setVisibility(View.GONE);
            if (position < -1) {
                // Left of -1 the scale grows with distance, e.g. position -2 gives 1.4. getWidth()
                // / 3 is integer division, so a 300px page at -2 shifts by 200px.
                float scaleFactor = 1 - 0.2f * position;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setTranslationX(-view.getWidth() / 3 * position);
            } else {
                // Right of 1 the page shrinks, e.g. position 2 gives 0.68 and a shift of two page
                // widths.
                float scaleFactor = 1 - 0.16f * position;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setTranslationX(view.getWidth() * position);
            }
        } else if (position <= 1) {
            if (position < 0) {
                view.setScaleX(1f);
                // Only the height shrinks here: position -0.5 gives scaleY 0.9 and a rightward
                // shift of 0.715 page widths. From -0.3 up to 0, topImgs keeps whatever visibility
                // it already had.
                view.setScaleY(1 + 0.20f* position);
                view.setTranslationX(-view.getWidth() * 1.43f * position);
                if (position < -0.3){
                    topImgs.setVisibility(View.VISIBLE);
                }
            } else {
                // Position 0.5 gives a scale of 0.92, plus a small rightward shift of width/100.8
                // per unit of position.
                float scaleFactor = 1 - 0.16f  * position;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setTranslationX(view.getWidth() / 100.8f * position);
                topImgs.setVisibility(View.GONE);
            }
        }
    }

}
