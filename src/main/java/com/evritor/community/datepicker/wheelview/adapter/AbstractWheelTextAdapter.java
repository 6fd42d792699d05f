/*
 * Supplies a wheel's item texts and one shared text style: subclasses give the count and the raw
 * value at each index, and getItemText appends the label. The size is kept in sp and converted to
 * pixels only when asked.
 */
package com.evritor.community.datepicker.wheelview.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Items of a WheelView as text, each followed by the label, drawn in one colour and size. */
public abstract class AbstractWheelTextAdapter {
    protected final Context mContext;
    private String mLabel = "";
    /**
     * Opaque dark grey as ARGB, used until setTextColor is called.
     */
    private int mTextColor = 0xFF333333;
    private int mTextSize = 18;

    protected AbstractWheelTextAdapter(Context context) {
        mContext = context;
    }

    public abstract int getItemsCount();

    protected abstract String getItemValue(int index);

    public String getItemText(int index) {
        return getItemValue(index) + mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setTextColor(int colorRes) {
        // Takes a colour resource id, not a colour value, and stores the resolved ARGB.
        mTextColor = ContextCompat.getColor(mContext, colorRes);
    }

    public void setTextSize(int sp) {
        mTextSize = sp;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public float getTextSizePx() {
        // Scales by the user's font scale as well, e.g. 18 sp at a scaledDensity of 2.0 gives 36
        // px.
        return mTextSize * mContext.getResources().getDisplayMetrics().scaledDensity;
    }
}
