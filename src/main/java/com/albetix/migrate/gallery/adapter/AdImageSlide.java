/*
 * Builds one image-slide fragment per path passed to the constructor, all up front, and hands them
 * to a state-saving pager. A position-keyed map tracks the fragments the pager has live, and
 * removeItem shrinks the list and forces every page to rebuild.
 */
package com.albetix.migrate.gallery.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.albetix.migrate.gallery.ui.FragImageSlide;

import java.util.ArrayList;
import java.util.List;

public class AdImageSlide extends FragmentStatePagerAdapter {
	private List<Fragment> frags = new ArrayList<Fragment>();

	/**
	 * Filled in instantiateItem and emptied per position in destroyItem, so it only holds pages
	 * the pager currently keeps alive.
	 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public AdImageSlide(FragmentManager fm, List<String> list) {
		super(fm);
		frags.clear();
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				frags.add(FragImageSlide.newInstance(list.get(i), ""));
			}
		}
	}

	@Override
	public Fragment getItem(int pos) {
		return frags.get(pos);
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
		return "OBJECT " + (position + 1);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container,
				position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	public void removeItem(int index) {
		frags.remove(index);
		notifyDataSetChanged();

	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes the pager re-instantiate all pages after removeItem,
		// so later pages pick up their shifted fragments.
		return POSITION_NONE;
	}

}
