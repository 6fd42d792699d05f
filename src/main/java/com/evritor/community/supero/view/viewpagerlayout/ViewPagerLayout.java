/*
 * Builds a full-size pager and an indicator as its two children in the constructor, then routes
 * adapter, style, visibility and position calls to them. The indicator is added after the pager,
 * so it draws on top of it. It starts invisible and anchored bottom-right until callers change it.
 * setAdapter refreshes the dots so they match the new page count.
 */
package com.evritor.community.supero.view.viewpagerlayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A ViewPager with a ViewPagerIndicator laid over its bottom. */
public class ViewPagerLayout extends RelativeLayout {

    public enum PresetIndicators {Center_Bottom, Right_Bottom}

    private final ViewPager mPager;
    private final ViewPagerIndicator mIndicator;

    public ViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new ViewPagerIndicator(context);
        mIndicator.setViewPager(mPager);
        // INVISIBLE keeps the indicator's space in the layout, unlike GONE; it shows only after
        // setIndicatorVisibility is called with Visible.
        mIndicator.setVisibility(INVISIBLE);
        addView(mIndicator);
        setPresetIndicator(PresetIndicators.Right_Bottom);
    }

    public void setPresetIndicator(PresetIndicators preset) {
        // A fresh params object replaces the old one, so rules from an earlier preset do not carry
        // over.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Center_Bottom centers horizontally; any other preset, here Right_Bottom, aligns right.
        lp.addRule(preset == PresetIndicators.Center_Bottom ? CENTER_HORIZONTAL : ALIGN_PARENT_RIGHT);
        // 8 dp on all sides; at density 3.0 that is 24 px.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        mIndicator.setLayoutParams(lp);
    }

    public void setIndicatorStyleResource(int selectedRes, int unselectedRes) {
        mIndicator.setStyleResource(selectedRes, unselectedRes);
    }

    public void setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility visibility) {
        mIndicator.setVisibility(visibility == ViewPagerIndicator.IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
        // Rebuilds the dots for the new adapter's page count, since the indicator otherwise
        // refreshes only on page selection or a style change.
        mIndicator.update();
    }
}
