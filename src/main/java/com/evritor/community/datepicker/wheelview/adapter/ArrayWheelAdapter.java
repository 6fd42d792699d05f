/*
 * Shows the elements of a fixed array as wheel items, one per index, each turned into text with
 * String.valueOf, so a null element shows as "null".
 */
package com.evritor.community.datepicker.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    protected String getItemValue(int index) {
        return String.valueOf(mItems[index]);
    }
}
