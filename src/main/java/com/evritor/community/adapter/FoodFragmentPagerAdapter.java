/*
 * Supplies a fixed number of pages to a ViewPager, each a FoodListFragment made from its page
 * index.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.food.FoodListFragment;

public class FoodFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Set once in the constructor; there is no setter, so the page count stays fixed.
	 */
	private int mCount	   = 0;
	
	public FoodFragmentPagerAdapter(FragmentManager fm, int count) {
		super(fm);
		mCount = count;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter asks for a new fragment only for a position that has none yet, and
		// the index goes to the new instance.
		return FoodListFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return mCount;
	}
}
