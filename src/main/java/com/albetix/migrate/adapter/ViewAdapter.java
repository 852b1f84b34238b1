package com.albetix.migrate.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a list the caller owns. The pager must be told after the list changes.
 */
public class ViewAdapter extends PagerAdapter {
    private List<View> datas;

    public ViewAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Identity comparison works only because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    /**
     * 将当前view添加到ViewGroup容器中
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = datas.get(position);
        container.addView(v);
        return v;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view itself, so the list need not still hold it at that index when the
        // page is destroyed.
        container.removeView((View) object);
    }
}
