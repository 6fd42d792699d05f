/*
 * Gives a ViewPager exactly three pages, each a new FoodFragment built with the same argument.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.home.FoodFragment;

public class FoodHomePagerAdapter extends FragmentPagerAdapter {

	public FoodHomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// The position is ignored, so all three pages are built the same way.
		return FoodFragment.newInstance("");
	}

	@Override
	public int getCount() {
		return 3;
	}
}
