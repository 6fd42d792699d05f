/*
 * Rebuilds its whole row of dot images each time update runs, which happens on every page
 * selection and on every style change. setViewPager must come first, since update reads the pager
 * and its adapter. With zero or one page the row stays empty.
 */
package com.evritor.community.supero.view.viewpagerlayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Row of dot images, one per page, the current page's dot showing the selected image. */
public class ViewPagerIndicator extends LinearLayout {

    public enum IndicatorVisibility {Visible, Invisible}

    private ViewPager mPager;
    private int mSelectedRes, mUnselectedRes;

    /**
     * Created once per indicator; setViewPager registers this same listener, so each page
     * selection triggers update.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update();
        }
    };

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
    }

    void setStyleResource(int selected, int unselected) {
        mSelectedRes = selected;
        mUnselectedRes = unselected;
        update();
    }

    void update() {
        // Clears the old dots first so the row always matches the current page count instead of
        // growing on each call.
        removeAllViews();
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        // 3 dp on each side of a dot; at density 2.0 that is 6 px left and right.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // count > 1 ends the loop at once for zero or one page, so a count of 1 gives no dots.
        for (int i = 0; count > 1 && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == mPager.getCurrentItem() ? mSelectedRes : mUnselectedRes);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
    }
}
