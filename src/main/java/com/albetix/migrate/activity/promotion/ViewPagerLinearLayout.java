/*
 * LinearLayout that exposes the RecyclerView of the page its ViewPager child is showing, read
 * through the adapter's currentFragment.
 */
package com.albetix.migrate.activity.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerLinearLayout extends LinearLayout {
    public ViewPagerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView getCurrentRecycleView() {
        RecyclerView currentRecycleView=null;
        try {
            // Expects the ViewPager as the second child with an AdPromotionPagerAdapter; any
            // failure, such as a cast error or no visible fragment yet, is caught and null is
            // returned.
            ViewPager view = (ViewPager) this.getChildAt(1);
            FragmentPagerAdapter FragmentAdapter = (FragmentPagerAdapter) view.getAdapter();
            currentRecycleView = ((AtPromotionMore.AdPromotionPagerAdapter) FragmentAdapter).currentFragment.getRecyclerView();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentRecycleView;
    }
}
