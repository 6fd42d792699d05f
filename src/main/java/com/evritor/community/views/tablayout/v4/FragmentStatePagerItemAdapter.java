/*
 * Serves the same FragmentPagerItems pages as FragmentPagerItemAdapter, but on the state-saving
 * base adapter, which removes off-screen fragments. instantiateItem records each live page's
 * fragment by position and destroyItem removes that entry, so getPage answers only for pages that
 * are currently attached. Weak references keep the map from holding fragments in memory.
 */
package com.evritor.community.views.tablayout.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Saves and drops off-screen pages; getPage gives a live page's fragment or null. */
public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {
    private final FragmentPagerItems mPages;
    /**
     * Keyed by page index, with one entry per page that is currently instantiated.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> mHolder = new SparseArrayCompat<>();

    public FragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mPages.get(position).instantiate(mPages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base returns either the fragment it already holds or a new one from getItem, and
        // either one is recorded.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            mHolder.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base destroys the page, so getPage returns null as soon
        // as the page leaves the window.
        mHolder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return mPages.get(position).getWidth();
    }

    public Fragment getPage(int position) {
        WeakReference<Fragment> ref = mHolder.get(position);
        // Null when the page was never made, has been destroyed, or its fragment has been
        // collected.
        return ref != null ? ref.get() : null;
    }
}
