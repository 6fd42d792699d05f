/*
 * Feeds a ViewPager from a FragmentPagerItems list: the count, titles and widths come from the
 * items, and getItem asks the item at that index to make a new fragment. FragmentPagerAdapter
 * calls getItem only when its FragmentManager holds no fragment for that position.
 */
package com.evritor.community.views.tablayout.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** Keeps every page's fragment once made. */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems mPages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the position so the new fragment's arguments carry its page index.
        return mPages.get(position).instantiate(mPages.getContext(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return mPages.get(position).getWidth();
    }
}
