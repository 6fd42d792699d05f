package com.evritor.community.views.slider.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The pager inside SliderLayout; its OnPageChangeListener is the ViewPager one. */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }
}
