/*
 * Arrow animation helpers for expandable filter menus.
 */
package com.albetix.migrate.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.migrate.R;

public class PopUtils {
    //让箭头动一下
    public static void arrowAnim(View arrowView, boolean isExpanded){
        ObjectAnimator arrowAnim;
        if(isExpanded){
            // 180-360 is -180, so expanding turns the arrow to -180 degrees; collapsing returns it
            // to 0. Both start from its current rotation.
            arrowAnim = ObjectAnimator.ofFloat(arrowView, "rotation", arrowView.getRotation(), 180-360);
        }else{
            arrowAnim = ObjectAnimator.ofFloat(arrowView, "rotation", arrowView.getRotation(), 0);
        }
        arrowAnim.setDuration(300);
        arrowAnim.start();
    }

    public static void dropFilterArrowAnim(ImageView arrowView, boolean isExpand, TextView filterTxt) {
        if (isExpand) {
            // Colour and icon change only when expanding; collapsing just plays the rotation.
            filterTxt.setTextColor(filterTxt.getContext().getResources().getColor(R.color.color_58A2F8));
            arrowView.setImageResource(R.drawable.image_map_search_filter_arrow_select);
        }
        PopUtils.arrowAnim(arrowView, isExpand);
    }
}
