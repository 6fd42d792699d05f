/*
 * Finds the holder's price text view and selection divider by id in the row view and stores them
 * in its fields; unbind sets both back to null.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PopFlatRentalRecycleViewAdapter$PopRentalViewHolder_ViewBinding implements Unbinder {
  private PopFlatRentalRecycleViewAdapter.PopRentalViewHolder target;

  @UiThread
  public PopFlatRentalRecycleViewAdapter$PopRentalViewHolder_ViewBinding(PopFlatRentalRecycleViewAdapter.PopRentalViewHolder target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvPrice'", TextView.class);
    target.mDividerSelect = Utils.findRequiredView(source, R.id.divider_select, "field 'mDividerSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call sees target already null and throws IllegalStateException, so each binding can
    // be released only once.
    PopFlatRentalRecycleViewAdapter.PopRentalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mDividerSelect = null;
  }
}
