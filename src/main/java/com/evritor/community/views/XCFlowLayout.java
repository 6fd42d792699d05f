/*
 * Flow container: onMeasure and onLayout each run one row-wrapping pass over the measured
 * children, the first to find the height and widest row, the second to place each child. Rows and
 * neighbouring children are separated by a fixed 8 dp gap. setLabels fills it with checkable
 * labels whose text colour and background come from resources, so the checked state can restyle
 * them.
 */
package com.evritor.community.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.module.oplus.R;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit.
 */
public class XCFlowLayout extends ViewGroup {

    private final int mSpacing;
    /**
     * Written by every flow pass and read by onMeasure right after its own pass, so it holds the
     * content width just measured.
     */
    private int mFlowWidth;

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(8);
    }

    /**
     * Replaces the children with one checkable label per text.
     */
    public void setLabels(String[] labels) {
        removeAllViews();
        for (String label : labels) {
            CheckedTextView tv = new CheckedTextView(getContext());
            tv.setText(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.flow_label_text));
            tv.setBackgroundResource(R.drawable.bg_flow_label);
            tv.setPadding(dp(10), dp(4), dp(10), dp(4));
            addView(tv);
        }
    }

    public void clear() {
        removeAllViews();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width means no wrapping, a single row; otherwise rows wrap at the width
        // inside padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within an AT_MOST limit and gives way to an EXACTLY
        // one.
        setMeasuredDimension(resolveSize(mFlowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps by the laid-out inner width, which can differ from the measured limit; children
        // keep their measured sizes.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the visible children row by row, placing them when layout is true. Returns the height
     * used and keeps the widest row in mFlowWidth.
     */
    private int flow(int maxWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        mFlowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test keeps a child wider than maxWidth on the current row when it is
            // empty. With maxWidth 300, a 16 px gap and children 120 wide: x goes 0, 136, then 272
            // + 120 > 300 wraps the third.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            // Counts the child but not the gap after it, so trailing spacing never widens the
            // measure.
            mFlowWidth = Math.max(mFlowWidth, x + w);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // Height is the rows plus the gaps between them; no visible children gives 0.
        return y + rowHeight;
    }
}
