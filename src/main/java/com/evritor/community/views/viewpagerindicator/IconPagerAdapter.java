package com.evritor.community.views.viewpagerindicator;

/** A pager adapter whose pages have an icon for TabPageIndicator. */
public interface IconPagerAdapter {
    int getIconResId(int index);

    /** The normal and selected images of a tab that shows remote pictures, or null. */
    String[] getIconPath(int index);

    int getCount();
}
