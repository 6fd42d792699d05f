/*
 * The vertical form of HorizontalDividerItemDecoration. Its Builder inherits color and size, and
 * its build makes an instance with vertical set to true, which draws lines to the right of each
 * item.
 */
package com.evritor.community.adapter.itemdecoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Divider line right of each item of a horizontal list.
 */
public class VerticalDividerItemDecoration extends HorizontalDividerItemDecoration {

    VerticalDividerItemDecoration(Builder builder) {
        super(builder, true);
    }

    public static class Builder extends HorizontalDividerItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
