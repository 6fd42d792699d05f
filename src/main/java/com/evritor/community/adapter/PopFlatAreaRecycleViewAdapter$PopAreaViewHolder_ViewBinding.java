/*
 * Wires the area row holder's text view and selection divider from the inflated item view, and
 * clears them again on unbind.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PopFlatAreaRecycleViewAdapter$PopAreaViewHolder_ViewBinding implements Unbinder {
    private PopFlatAreaRecycleViewAdapter.PopAreaViewHolder target;

    @UiThread
    public PopFlatAreaRecycleViewAdapter$PopAreaViewHolder_ViewBinding(PopFlatAreaRecycleViewAdapter.PopAreaViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws with the field name when the id is absent from the layout, so
        // the layout and the holder must agree.
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mDividerSelect = Utils.findRequiredView(source, R.id.divider_select, "field 'mDividerSelect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PopFlatAreaRecycleViewAdapter.PopAreaViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvArea = null;
        target.mDividerSelect = null;
    }
}
