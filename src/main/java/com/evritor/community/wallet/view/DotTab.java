package com.evritor.community.wallet.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots; the dot of the current page is highlighted.
 */
public class DotTab extends LinearLayout {

    public DotTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot per page, width and height in pixels, margin between dots; the first is current.
     */
    public void generateDots(int count, int width, int height, int margin) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams(width, height);
            lp.setMargins(margin / 2, 0, margin / 2, 0);
            addView(new View(getContext()), lp);
        }
        setPositionDotOnclick(0);
    }

    public void setPositionDotOnclick(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFF3A8DFF : 0xFFCCCCCC);
            getChildAt(i).setBackground(dot);
        }
    }
}
