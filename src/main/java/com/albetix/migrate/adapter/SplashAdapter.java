/*
 * Pages a fixed list of ready-made views through a ViewPager: the page count is the list size,
 * each page's key object is the view itself, and views are added to and removed from the pager by
 * position.
 */
package com.albetix.migrate.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class SplashAdapter extends PagerAdapter {
    private List<? extends View> views;

    public SplashAdapter(List<? extends View> views) {
        this.views = views;
    }

    /**
     * 返回页卡数量
     */
    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 判断view和obj对应的Object是不是同一个对象
     */
    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }

    /**
     * 将当前view添加到ViewGroup容器中
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires the container to be a ViewPager; any other ViewGroup throws
        // ClassCastException here and in destroyItem.
        ViewPager pViewPager = ((ViewPager) container);
        //添加页卡
        pViewPager.addView(views.get(position));

        return views.get(position);

    }

    /**
     * 从ViewGroup中移出当前View
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }
}
