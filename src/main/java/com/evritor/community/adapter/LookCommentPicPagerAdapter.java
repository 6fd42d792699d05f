/*
 * Pages through comment pictures, with one LookCommentPicFragment per entry of paths and a page
 * count equal to the array length.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.personal.LookCommentPicFragment;

public class LookCommentPicPagerAdapter extends FragmentPagerAdapter {

    private String[] paths;

    public LookCommentPicPagerAdapter(FragmentManager supportFragmentManager, String[] paths) {
        super(supportFragmentManager);
        this.paths = paths;
    }

    @Override
    public Fragment getItem(int i) {
        // Page i builds its fragment from paths[i], so paths must be non-null.
        return LookCommentPicFragment.getInstance(paths[i]);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

}
