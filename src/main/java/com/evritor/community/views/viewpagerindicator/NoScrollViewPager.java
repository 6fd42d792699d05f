/*
 * Turns off drag paging while mScroll is false, its default: both touch hooks then return false
 * without passing the event to ViewPager, so the pager never starts a drag.
 */
package com.evritor.community.views.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager that ignores swipes unless setScroll(true); pages still change by setCurrentItem. */
public class NoScrollViewPager extends ViewPager {
    private boolean mScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the && short-circuit, super never sees the event while scrolling is off.
        return mScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScroll && super.onTouchEvent(ev);
    }
}
