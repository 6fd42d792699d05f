/*
 * Builds a row of equal-width tabs, one per pager page, each with the page title and, when the
 * adapter implements IconPagerAdapter, an icon above the title. setViewPager attaches the internal
 * listener and builds the tabs; the listener marks the selected tab and passes every callback on
 * to the optional outside listener. A tap changes the page without animation, and
 * notifyDataSetChanged rebuilds the row after the adapter's pages change.
 */
package com.evritor.community.views.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

/** Equal tabs, one per page, with the page icon (IconPagerAdapter) above the title. */
public class TabPageIndicator extends LinearLayout {
    private final ColorStateList mTextColors;
    /**
     * 4dp in pixels, used as the top and bottom padding of each tab.
     */
    private final int mPadding;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The selected state sets the text color through mTextColors, and TextView also passes
            // it to the compound drawables, so a state-list icon switches with it.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = (int) (4 * getResources().getDisplayMetrics().density);
        // The selected color comes first because the empty state set after it matches every state.
        mTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.theme_color),
                        ContextCompat.getColor(context, R.color.views1_tab_normal)});
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        // Builds the tabs only after the listener is attached, so later selections reach the new
        // tabs.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // Requires setViewPager to have been called first; with no pager this line throws
        // NullPointerException.
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, mPadding, 0, mPadding);
            tab.setTextColor(mTextColors);
            tab.setText(adapter.getPageTitle(i));
            if (adapter instanceof IconPagerAdapter) {
                // Top drawable only; a resource id of 0 leaves that side empty.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, ((IconPagerAdapter) adapter).getIconResId(i), 0, 0);
            }
            tab.setSelected(i == mViewPager.getCurrentItem());
            final int position = i;
            // false jumps straight to the page, and onPageSelected still fires and updates the
            // tabs.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position, false));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
