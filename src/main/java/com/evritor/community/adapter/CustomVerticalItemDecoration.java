/*
 * Hands the context and orientation straight to the support library's DividerItemDecoration and
 * adds no behaviour of its own.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class CustomVerticalItemDecoration extends DividerItemDecoration {

    public CustomVerticalItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
