/*
 * Shows one tab per page of a ViewPager in a horizontally scrolling strip and draws a bar under
 * the current tab that slides as the pager scrolls. setViewPager attaches the internal listener,
 * which stores the page position and scroll offset. updateIndicator turns those into bar bounds
 * from the tab views' positions, scrolls so the bar is centered, and redraws; onDraw then paints
 * the bar. onPageSelected switches the tabs' selected state, and every callback is passed on to
 * the optional outside listener. Tabs are rebuilt from the adapter whenever the pager or the
 * distribute mode changes.
 */
package com.evritor.community.views.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

/** Scrollable page titles of a ViewPager, with a line under the current one following the pager. */
public class SmartTabLayout extends HorizontalScrollView {
    /**
     * Holds the TextView tabs, and a child's index is its page index, which updateIndicator and
     * onPageSelected rely on.
     */
    private final LinearLayout mStrip;
    private final Paint mPaint = new Paint();
    private final ColorStateList mTextColors;
    /**
     * 16dp in pixels (32 at density 2); tabs use it as side padding and half of it as top and
     * bottom padding, and the bar is an eighth of it tall.
     */
    private final int mPadding;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private boolean mDistributeEvenly = true;
    private int mPosition;
    /**
     * mPosition is the page at the left of the current scroll and mOffset the fraction 0..1 toward
     * the next one; mLeft and mRight are the bar's x bounds inside the strip.
     */
    private float mOffset, mLeft, mRight;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mOffset = positionOffset;
            updateIndicator();
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < mStrip.getChildCount(); i++) {
                mStrip.getChildAt(i).setSelected(i == position);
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

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        int selected = ContextCompat.getColor(context, R.color.theme_color);
        mPaint.setColor(selected);
        // The selected state set is listed first because the empty set matches every state and
        // would win if it came earlier.
        mTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selected, ContextCompat.getColor(context, R.color.views1_tab_normal)});
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
        // Rebuilds the tabs so the new weight takes effect; with no pager set this only clears the
        // strip.
        populateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaching from the old pager keeps its scrolls from moving this indicator.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        // Tab positions are not known until the next layout, where onLayout calls updateIndicator
        // with the position set here.
        populateTabs();
    }

    private void populateTabs() {
        mStrip.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mPadding, mPadding / 2, mPadding, mPadding / 2);
            tab.setTextColor(mTextColors);
            tab.setText(adapter.getPageTitle(i));
            tab.setSelected(i == mViewPager.getCurrentItem());
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // With weight 1 the strip's spare width is shared among the tabs, and setFillViewport
            // keeps the strip at least as wide as this view; with weight 0 tabs keep their text
            // width and the strip scrolls.
            mStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, mDistributeEvenly ? 1 : 0));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab left and right edges only exist after layout, so the bar is placed again here.
        updateIndicator();
    }

    private void updateIndicator() {
        View tab = mStrip.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        mLeft = tab.getLeft();
        mRight = tab.getRight();
        View next = mStrip.getChildAt(mPosition + 1);
        if (next != null) {
            // Interpolates toward the next tab: tab 0 spanning 0..100, tab 1 spanning 100..250 and
            // offset 0.4 give a bar from 40 to 160.
            mLeft += (next.getLeft() - mLeft) * mOffset;
            mRight += (next.getRight() - mRight) * mOffset;
        }
        // Centers the bar in the view: for a bar at 40..160 in a 400px view the target is (200 -
        // 400) / 2 = -100, which HorizontalScrollView clamps to 0.
        scrollTo((int) ((mLeft + mRight - getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is already in scrolled content coordinates, so the strip-relative bounds are
        // used as they are; the bar is mPadding / 8 tall, 4px at density 2.
        canvas.drawRect(mLeft, getHeight() - mPadding / 8f, mRight, getHeight(), mPaint);
    }
}
