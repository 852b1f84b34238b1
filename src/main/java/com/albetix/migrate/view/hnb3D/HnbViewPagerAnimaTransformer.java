/*
 * Lays ViewPager pages out as a stack: pages ahead shrink and slide left behind the current one,
 * pages behind grow and slide right. Each page must contain a topImgs view, shown only once a page
 * has moved far enough left.
 */
package com.albetix.migrate.view.hnb3D;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;

public class HnbViewPagerAnimaTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 1f;

    @Override
    public void transformPage(View view, float position) {
        View topImgView = view.findViewById(R.id.topImgs);
        if(position < -1 || position > 1) { //超出屏幕隐藏掉
            topImgView.setVisibility(View.GONE);
            if (position < -1) {
                // Far-left pages grow: at position -2, s = 1.4, and the shift of -width/3*position
                // moves them right by two thirds of the width.
                float s = 1-0.2f* position;
                view.setScaleX(s);
                view.setScaleY(s);
                view.setTranslationX(-view.getWidth()/3* position);
            }else{
                float s = 1-0.16f* position;
                view.setScaleX(s);
                view.setScaleY(s);
                view.setTranslationX(-view.getWidth()/2.2f* position);
            }
        }else if (position <= 1) { //[-1,1]
            if (position < 0) { //[-1,0)，即页面O向左慢慢滑动至消失
                view.setScaleX(1);
                // Only height shrinks here, e.g. 0.9 at -0.5, while translation of -1.85 widths
                // per unit pushes the page right, 832.5 px for a 900 px page.
                view.setScaleY(0.2f* position+1);
                view.setTranslationX(-view.getWidth()*1.85f* position);
                // Once set visible, topImgs stays so until the page reaches a branch that hides
                // it.
                if (position < -0.3){
                    topImgView.setVisibility(View.VISIBLE);
                }
            } else {  //[0,1] 页面1向左慢慢出现至完全展现
                float s = 1-0.16f* position;
                view.setScaleX(s);
                view.setScaleY(s);
                // At position 1 the page is scaled to 0.84 and pulled left 360 px on a 900 px
                // page, so it peeks behind.
                view.setTranslationX(-view.getWidth()/2.5f* position);
                topImgView.setVisibility(View.GONE);
            }
        }

    }
}
