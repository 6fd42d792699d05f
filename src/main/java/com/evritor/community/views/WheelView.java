/*
 * Scroll view holding one column of equal-height text rows, padded with a blank row at each end.
 * The scroll offset maps to an item index as scrollY divided by the row height, and the row at
 * that index plus OFFSET sits in the middle and is drawn dark. When a finger lifts, a polling task
 * waits for the fling to stop, snaps to the nearest row and reports a changed selection. setItems
 * must run first, since it sets the row height that measuring, snapping and highlighting use.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing three items. After a scroll it snaps to the middle item and reports it.
 */
public class WheelView extends ScrollView {

    /**
     * Blank rows above and below the items, so the first and last can reach the middle.
     */
    private static final int OFFSET = 1;

    private final LinearLayout mItemsView;
    private final List<String> mItems = new ArrayList<>();
    private int mItemHeight;
    private int mSelectedIndex;
    private int mLastScrollY;
    private OnWheelViewListener mListener;

    /**
     * Runs until the scroll has stopped, then snaps to the nearest item.
     */
    private final Runnable mSnapTask = new Runnable() {
        @Override
        public void run() {
            // Polls every 50 ms; the scroll counts as stopped only when two polls in a row read
            // the same offset.
            int y = getScrollY();
            if (y != mLastScrollY) {
                mLastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // Rounds to the nearest row: with 40 px rows, scrollY 130 gives 3.25, index 3, snapped
            // to 120.
            int index = Math.round(y / (float) mItemHeight);
            smoothScrollTo(0, index * mItemHeight);
            // Reports only a change; the size check keeps mItems.get from reading past the end of
            // the list.
            if (index != mSelectedIndex && index < mItems.size()) {
                mSelectedIndex = index;
                if (mListener != null) {
                    mListener.onSelected(index, mItems.get(index));
                }
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mItemsView = new LinearLayout(context);
        mItemsView.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsView);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mItemsView.removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // Builds OFFSET blank rows before and after the items; two items yield four rows, with i
        // of -1 and 2 left empty.
        for (int i = -OFFSET; i < items.size() + OFFSET; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setPadding(0, padding, 0, padding);
            // measure(0, 0) is an unspecified measure giving the row's natural height; all rows
            // share text size and padding, and the height of the last one is kept.
            tv.measure(0, 0);
            mItemHeight = tv.getMeasuredHeight();
            mItemsView.addView(tv);
        }
        requestLayout();
        // Colours the rows for the current offset at once, without waiting for a scroll.
        highlight(getScrollY());
    }

    /**
     * Scrolls to the item without reporting it.
     */
    public void setSeletion(final int position) {
        // Stores the index first so the snap task sees no change and stays silent; the scroll is
        // posted to run after the pending layout, since ScrollView clamps scrollTo to the laid-out
        // content.
        mSelectedIndex = position;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * mItemHeight);
                highlight(getScrollY());
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private void highlight(int scrollY) {
        // Middle row is the rounded item index plus OFFSET: scrollY 80 with 40 px rows lights
        // child 3, which is item 2; with no row height yet, child 0 is lit.
        int middle = mItemHeight == 0 ? 0 : Math.round(scrollY / (float) mItemHeight) + OFFSET;
        for (int i = 0; i < mItemsView.getChildCount(); i++) {
            ((TextView) mItemsView.getChildAt(i)).setTextColor(i == middle ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight > 0) {
            // Forces the height to exactly three rows, OFFSET above, the middle and OFFSET below,
            // whatever the layout asks; before setItems the normal measure applies.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        highlight(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mItemHeight > 0) {
            // The first poll compares against -1, so unless the offset is -1 it records the offset
            // and checks again 50 ms later before snapping.
            mLastScrollY = -1;
            postDelayed(mSnapTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
