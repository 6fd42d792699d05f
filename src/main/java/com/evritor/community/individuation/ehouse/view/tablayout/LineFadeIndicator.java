/*
 * Draws the selection line for a DachshundTabLayout as two rounded bars under the current tab and
 * the next one, with their alphas split by the scroll offset. Each setter asks the layout to
 * redraw.
 */
package com.evritor.community.individuation.ehouse.view.tablayout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/** Line under the selected tab that fades to the next tab while the pager scrolls. */
public class LineFadeIndicator {
    private final DachshundTabLayout mTabLayout;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mHeight;
    private int mEdgeRadius;

    public LineFadeIndicator(DachshundTabLayout tabLayout) {
        mTabLayout = tabLayout;
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mHeight = height;
        mTabLayout.invalidate();
    }

    public void setEdgeRadius(int radius) {
        mEdgeRadius = radius;
        mTabLayout.invalidate();
    }

    void draw(Canvas canvas, int position, float offset) {
        ViewGroup strip = (ViewGroup) mTabLayout.getChildAt(0);
        int color = mTabLayout.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, Color.BLACK);
        // Position 2 at offset 0.25 draws tab 2 at alpha 0.75 and tab 3 at 0.25; at offset 0 only
        // tab 2 is drawn.
        drawLine(canvas, strip, strip.getChildAt(position), color, 1 - offset);
        drawLine(canvas, strip, strip.getChildAt(position + 1), color, offset);
    }

    private void drawLine(Canvas canvas, View strip, View tab, int color, float alpha) {
        // getChildAt gives null past the last tab, so that bar is skipped.
        if (tab == null || alpha <= 0) {
            return;
        }
        mPaint.setColor(color);
        mPaint.setAlpha((int) (Color.alpha(color) * alpha));
        int bottom = mTabLayout.getHeight();
        // Tab bounds are relative to the strip, so the strip's left is added; the bar covers the
        // bottom mHeight pixels of the layout.
        mRect.set(strip.getLeft() + tab.getLeft(), bottom - mHeight, strip.getLeft() + tab.getRight(), bottom);
        canvas.drawRoundRect(mRect, mEdgeRadius, mEdgeRadius, mPaint);
    }
}
