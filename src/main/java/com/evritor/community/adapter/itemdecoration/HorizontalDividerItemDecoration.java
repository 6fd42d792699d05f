/*
 * Draws a solid line after each RecyclerView child: below it when mVertical is false, and to its
 * right when true. getItemOffsets reserves exactly that strip, so onDraw paints into the gap and
 * does not cover the item. Instances come from a Builder, whose colour and thickness are copied at
 * construction. The subclass's Builder passes true to get the vertical form.
 */
package com.evritor.community.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line below each row of a vertical list.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    /**
     * True draws vertical lines to the right of items; false draws horizontal lines below them.
     */
    private final boolean mVertical;

    HorizontalDividerItemDecoration(Builder builder, boolean vertical) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, size 2 with mVertical false reserves 2 pixels below each item and none to
        // its right.
        outRect.set(0, 0, mVertical ? mSize : 0, mVertical ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mVertical) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            } else {
                // The line spans only the child's width, so unlike the grid divider there is no
                // corner fill.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * The defaults are light grey and 1 pixel, and the size is not scaled by screen density.
         */
        private int mColor = 0xFFE5E5E5;
        private int mSize = 1;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * @param colorId colour resource
         */
        public Builder color(int colorId) {
            // The colour is resolved at once, so only the final colour value is kept, not the
            // resource id.
            mColor = ContextCompat.getColor(mContext, colorId);
            return this;
        }

        /**
         * @param size line thickness in pixels
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            // This Builder always yields the horizontal-line form.
            // VerticalDividerItemDecoration.Builder overrides build to get the vertical one.
            return new HorizontalDividerItemDecoration(this, false);
        }
    }
}
