/*
 * Wires the city row holder's location text and selection divider from the inflated item view, and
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

public class PopFlatCityRecycleViewAdapter$PopCityViewHolder_ViewBinding implements Unbinder {
    private PopFlatCityRecycleViewAdapter.PopCityViewHolder target;

    @UiThread
    public PopFlatCityRecycleViewAdapter$PopCityViewHolder_ViewBinding(PopFlatCityRecycleViewAdapter.PopCityViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws with the field name when the id is missing from the layout, so
        // the layout and the holder must agree.
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mDividerSelect = Utils.findRequiredView(source, R.id.divider_select, "field 'mDividerSelect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PopFlatCityRecycleViewAdapter.PopCityViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvLocation = null;
        target.mDividerSelect = null;
    }
}
