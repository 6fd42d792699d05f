/*
 * Lists an arithmetic run of integers as wheel items: the count comes from the range and step, and
 * each index maps to min plus index times step, formatted with String.format when a pattern is
 * set.
 */
package com.evritor.community.datepicker.wheelview.adapter;

import android.content.Context;

/** The numbers min, min + step, ... up to max, each formatted with the format when one is given. */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int mMin;
    private final int mMax;
    private final int mStep;
    private final String mFormat;

    public NumericWheelAdapter(Context context, int min, int max) {
        this(context, min, max, 1, null);
    }

    public NumericWheelAdapter(Context context, int min, int max, String format) {
        this(context, min, max, 1, format);
    }

    public NumericWheelAdapter(Context context, int min, int max, int step, String format) {
        super(context);
        mMin = min;
        mMax = max;
        mStep = step;
        mFormat = format;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a partial last step, e.g. min 0, max 10, step 3 gives 10 / 3 + 1
        // = 4 items: 0, 3, 6 and 9.
        return (mMax - mMin) / mStep + 1;
    }

    @Override
    protected String getItemValue(int index) {
        int value = mMin + index * mStep;
        // With the format "%02d", the value 5 becomes "05"; without a format it stays "5".
        return mFormat != null ? String.format(mFormat, value) : Integer.toString(value);
    }
}
