/*
 * Feeds a FragmentPagerAdapter from two parallel lists, one of fragments and one of page titles,
 * which addFragment and removeAllFragment keep index-aligned. setFragments takes the old fragments
 * out of the FragmentManager, installs the new lists and signals a change. Because getItemPosition
 * reports POSITION_NONE for every page, each notifyDataSetChanged makes the pager rebuild all
 * pages.
 */
package com.albetix.migrate.adapter.ticket;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class AdBase extends FragmentPagerAdapter {
        private  List<Fragment> fragments;
        private String[] titles = {"\u672a\u4f7f\u7528(0)", "\u5df2\u8fc7\u671f(0)", "\u5df2\u4f7f\u7528(0)"};

        private  List<String> mFragmentTitles  ;
        private FragmentManager fm;
        public AdBase(FragmentManager fm ) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.mFragmentTitles = new ArrayList<>();
            this.fm = fm;
        }
        /**
         * Appends to both lists together so that title i labels fragment i, which getPageTitle
         * relies on.
         */
        public void addFragment(Fragment fragment,String title) {
            this.fragments.add(fragment);
            this.mFragmentTitles.add(title);
        }
        public void removeAllFragment() {
            this.fragments.clear();
            this.mFragmentTitles.clear();
        }

        // Drops the current fragments from the manager before swapping in the new lists
        public void setFragments( List<Fragment> fragments,  List<String> mFragmentTitles) {
            // The old fragments are removed and the transaction is run at once, so they leave the
            // manager before the pager asks for pages again; otherwise the pager could find an old
            // fragment by its tag and reattach it instead of calling getItem.
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }

            // The caller's lists are kept by reference, not copied, so later changes the caller
            // makes to them reach the adapter.
            this.fragments = fragments;
            this.mFragmentTitles = mFragmentTitles;
            notifyDataSetChanged();
        }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages; setFragments can install one.
        return fragments == null?0:fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects the title list to have at least as many entries as getCount reports.
        return mFragmentTitles.get(position);
    }
    public Fragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
