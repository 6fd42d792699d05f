/*
 * Describes one pager page as a title, a fragment class name and an argument bundle, and makes a
 * new fragment for it on demand with the page index added to its arguments, so the fragment can
 * read its position back through getPosition.
 */
package com.evritor.community.views.tablayout.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/** Title, fragment class and arguments of one pager page. */
public class FragmentPagerItem {
    private static final String KEY_POSITION = "key_fragment_pager_item_position";
    private final CharSequence mTitle;
    private final String mClassName;
    private final Bundle mArgs;

    private FragmentPagerItem(CharSequence title, String className, Bundle args) {
        mTitle = title;
        mClassName = className;
        mArgs = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        // Uses an empty bundle so that instantiate always has something to copy.
        return of(title, clazz, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, clazz.getName(), args);
    }

    /** The page position of a fragment made by instantiate, read from its arguments. */
    public static int getPosition(Bundle args) {
        // Gives 0 for null arguments and for a missing key, so these cases cannot be told apart
        // from page 0.
        return args != null ? args.getInt(KEY_POSITION) : 0;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public float getWidth() {
        // 1 makes each page fill the whole pager width.
        return 1f;
    }

    public Fragment instantiate(Context context, int position) {
        // Copies the arguments so that the position key is never written into the shared bundle
        // kept by this item.
        Bundle args = new Bundle(mArgs);
        args.putInt(KEY_POSITION, position);
        return Fragment.instantiate(context, mClassName, args);
    }
}
