/*
 * Lays ViewPager pages out as a stack. The current page and pages to its left slide left by a
 * third of their width per unit of position, while pages to the right shrink and are pulled back
 * toward the current page. Each page must hold a view with id iv_img_top, whose visibility and
 * alpha depend on how far right the page is.
 */
package com.albetix.migrate.view.hnb3D;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;

public class HnbPageTransformer implements ViewPager.PageTransformer {
    private final int mOffset;

    public HnbPageTransformer() {
        // Pixels taken off the width per unit of position for right-hand pages.
        mOffset = 100;
    }

    @Override
    public void transformPage(View page, float position) {
        View iv_img_top = page.findViewById(R.id.iv_img_top);

        // position <= 0：当前页面及其左侧页面；position > 0：右侧页面
        if (position <= 0) {
            // getWidth()/3 is integer division, so a 500px page at position -1 moves 166px left.
            page.setTranslationX((page.getWidth()/3 * position));
            iv_img_top.setVisibility(View.GONE);
        } else if (position > 0) {
            // 右侧页面按偏移量逐渐缩小并向左平移叠放
            float sacleSize= (page.getWidth() - mOffset * position) / page.getWidth();
            page.setScaleX(sacleSize);
            page.setScaleY(sacleSize);
            page.setTranslationX(-page.getWidth() * position + 80 * position);
            iv_img_top.setVisibility(View.GONE);

            // At exactly 0.5 neither branch runs, so iv_img_top stays hidden from the line above;
            // above 0.5 it shows with alpha equal to the position.
            if (position < 0.5) {
                iv_img_top.setVisibility(View.GONE);
                iv_img_top.setAlpha(1-position);
            }else if (position > 0.5){
                iv_img_top.setVisibility(View.VISIBLE);
                iv_img_top.setAlpha(position);
            }
        }
    }
}
