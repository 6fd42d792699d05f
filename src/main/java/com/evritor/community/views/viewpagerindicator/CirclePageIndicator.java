/*
 * Draws a centered row of gray dots, one per adapter page, then draws the current page's dot over
 * them in the theme color. The pager listener keeps mScrolled as a fractional page position and
 * mSelected as the selected page, and setSnap chooses which one places the highlighted dot.
 * onMeasure sizes the row from the page count and the dot radius.
 */
package com.evritor.community.views.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.module.oplus.R;

/** One dot per page; the current dot slides with the pager, or jumps on selection when snapping. */
public class CirclePageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels; both the dot size and the spacing are derived from it.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private boolean mSnap;
    private int mSelected;
    private float mScrolled;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Position 1 with offset 0.25 gives 1.25, which puts the highlighted dot a quarter
            // step past dot 1.
            mScrolled = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mSelected = position;
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        mSelected = viewPager.getCurrentItem();
        // Both values start at the current page, so the highlight is correct before any scroll
        // happens.
        mScrolled = mSelected;
        // The page count affects the measured width, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    private int getCount() {
        // Zero without a pager or an adapter; then nothing is drawn and the width collapses to the
        // padding plus 1.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot is 2r wide with a 2r gap, so n dots span (4n - 2)r; 3 dots with r = 6 need
        // 60px. max keeps the span from going negative when there are no pages.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, getCount() * 4 - 2) * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = 4 * mRadius;
        // Left edge of a centered row plus one radius gives the first dot's center; each next
        // center is one step of 4r further.
        float x = (getWidth() - (count * 4 - 2) * mRadius) / 2 + mRadius;
        float y = getHeight() / 2f;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.views1_indicator_normal));
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, mRadius, mPaint);
        }
        if (count > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            // Drawn after the normal dots so it covers the dot beneath it.
            canvas.drawCircle(x + (mSnap ? mSelected : mScrolled) * step, y, mRadius, mPaint);
        }
    }
}
