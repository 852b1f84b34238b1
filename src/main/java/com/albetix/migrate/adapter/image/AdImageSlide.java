/*
 * Pages through a list of images, with one FragImageSlide per image path, all built in the
 * constructor. instantiateItem and destroyItem keep a map of the fragments attached right now, so
 * callers can reach them by position. removeItem drops a page and relies on getItemPosition
 * reporting every page as gone, so the pager rebuilds them.
 */
package com.albetix.migrate.adapter.image;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.albetix.migrate.gallery.bean.Image;
import com.albetix.migrate.gallery.ui.FragImageSlide;

import java.util.ArrayList;
import java.util.List;

public class AdImageSlide extends FragmentStatePagerAdapter {


    private List<Fragment> frags;
    /**
     * Holds only pages that are instantiated right now; destroyItem removes them, so a lookup of a
     * detached page returns null.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();


    public AdImageSlide(FragmentManager fm, List<Image> images) {
        super(fm);
        this.frags = new ArrayList<>();
        this.frags.clear();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                this.frags.add(FragImageSlide.newInstance(images.get(i).path, ""));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }


    @Override
    public int getCount() {
        if (frags.size() > 0) {
            return frags.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from one, so position 2 gives "OBJECT 3".
        return "OBJECT " + (position + 1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, f);
        return f;
    }


    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public void removeItem(int position) {
        // Pages after this position shift down one place before the pager is told to refresh.
        frags.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
