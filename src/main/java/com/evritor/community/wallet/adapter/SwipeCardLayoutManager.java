/*
 * Lays out at most the first four items as a centred stack. Each card is shifted down by mOffset
 * and shrunk 5% more than the card above it.
 */
package com.evritor.community.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards out as a stack: the first card on top, up to three more peeking out below it.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW = 4;
    private final int mOffset;

    public SwipeCardLayoutManager(Context context) {
        // Eight density-independent pixels converted to screen pixels; for example, 24 at density
        // 3.
        mOffset = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW);
        // Views are added from the last shown position back to 0, so position 0 is added last and
        // drawn on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int left = (getWidth() - width) / 2;
            int top = position * mOffset;
            layoutDecoratedWithMargins(view, left, top, left + width, top + getDecoratedMeasuredHeight(view));
            // Position 3 gets scale 0.85, while position 0 keeps full width.
            view.setScaleX(1 - position * 0.05f);
        }
    }
}
