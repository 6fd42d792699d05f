/*
 * Tracks the attached pager's current page and scroll fraction and hands them to a
 * LineFadeIndicator on each draw. setupWithViewPager registers this layout as the pager's page
 * change listener, onPageScrolled stores position and offset and requests a redraw, and
 * dispatchDraw paints the indicator over the tabs.
 */
package com.evritor.community.individuation.ehouse.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** TabLayout whose selection line is drawn by an animated indicator that follows the pager. */
public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private LineFadeIndicator mIndicator;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedIndicator(LineFadeIndicator indicator) {
        mIndicator = indicator;
        // Zero height hides TabLayout's built-in indicator, so only the custom line is visible.
        setSelectedTabIndicatorHeight(0);
        invalidate();
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Detaching from the previous pager first keeps an old pager from still moving the
        // indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            mPosition = viewPager.getCurrentItem();
            mOffset = 0;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Halfway from tab 1 to tab 2 gives position 1 and offset 0.5.
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndicator != null) {
            mIndicator.draw(canvas, mPosition, mOffset);
        }
    }
}
