/*
 * A RelativeLayout that stacks a ViewPagerEx filling it and a row of dot indicators anchored at
 * the bottom. Pages come from mSliders through an inner PagerAdapter that calls getView on the
 * page's BaseSliderView. Every change to the list notifies the adapter and rebuilds the dots, and
 * page selection also rebuilds them to mark the current page. Auto cycling posts a runnable on
 * this view that advances one page, wraps to the first, and reposts itself every four seconds
 * until stopAutoCycle removes it.
 */
package com.evritor.community.views.slider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.slider.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/** Image slider: a pager of BaseSliderView pages with dot indicators and optional auto cycling. */
public class SliderLayout extends RelativeLayout {

    public enum PresetIndicators {Center_Bottom, Right_Bottom}

    /**
     * Delay in milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 4000;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final ViewPagerEx mPager;
    private final LinearLayout mIndicator;
    private final int mDotSize;
    /**
     * Kept so that setting a new listener removes the previous one; the internal indicator
     * listener is separate and stays attached.
     */
    private ViewPager.OnPageChangeListener mPageListener;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so adding or clearing
            // sliders shows up in the pager.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned view is the key that isViewFromObject compares against and that
            // destroyItem removes.
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing changes, but the runnable still reposts itself, so
            // cycling continues if more pages are added later.
            if (mSliders.size() > 1) {
                // Wraps around: with 3 pages, index 2 goes to (2+1)%3 = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size());
            }
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels, used for the dot size, dot spacing and indicator margins.
        mDotSize = (int) (6 * getResources().getDisplayMetrics().density);
        mPager = new ViewPagerEx(context);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator);
        // The default placement is centred at the bottom.
        setPresetIndicator(PresetIndicators.Center_Bottom);
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Right_Bottom aligns to the right; Center_Bottom centres horizontally.
        lp.addRule(preset == PresetIndicators.Right_Bottom ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        lp.setMargins(mDotSize, mDotSize, mDotSize, mDotSize);
        mIndicator.setLayoutParams(lp);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageListener != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPageListener = listener;
        if (listener != null) {
            mPager.addOnPageChangeListener(listener);
        }
    }

    public void startAutoCycle() {
        // Removing first keeps repeated calls from queueing more than one cycle.
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY);
    }

    public void stopAutoCycle() {
        removeCallbacks(mCycle);
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        int count = mSliders.size();
        // With zero or one slider the loop body never runs, so no dots are shown.
        for (int i = 0; count > 1 && i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot of the pager's current item gets a different colour from the rest.
            dot.setColor(i == mPager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mDotSize, mDotSize);
            lp.setMargins(mDotSize / 2, 0, mDotSize / 2, 0);
            mIndicator.addView(view, lp);
        }
    }
}
