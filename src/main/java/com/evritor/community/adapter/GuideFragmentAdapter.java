/*
 * Pages through the guide screens, with one GuideFragment for each drawable id in ICONS, in array
 * order.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.guide.GuideFragment;
import com.evritor.community.utils.ConfigUtils;

/**
 * The guide pages: one a picture of the project's guide list.
 */
public class GuideFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Filled once, when the class loads. Its length is the page count, and every adapter instance
     * shares this same array.
     */
    public static final int[] ICONS = ConfigUtils.initGuideList();

    public GuideFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GuideFragment.newInstance(ICONS[position]);
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }
}
