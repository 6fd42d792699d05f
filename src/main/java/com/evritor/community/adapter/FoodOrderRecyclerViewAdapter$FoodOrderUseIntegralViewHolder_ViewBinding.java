/*
 * Looks up the two views of the points row holder by id in the source view and stores them in that
 * holder's fields. unbind clears both fields and drops the holder reference, so the object can be
 * unbound only once.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class FoodOrderRecyclerViewAdapter$FoodOrderUseIntegralViewHolder_ViewBinding implements Unbinder {
  private FoodOrderRecyclerViewAdapter.FoodOrderUseIntegralViewHolder target;

  @UiThread
  public FoodOrderRecyclerViewAdapter$FoodOrderUseIntegralViewHolder_ViewBinding(FoodOrderRecyclerViewAdapter.FoodOrderUseIntegralViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type,
    // and the quoted field name appears in that error.
    target.tvIngegralDes = Utils.findRequiredViewAsType(source, R.id.tv_ingegral_des, "field 'tvIngegralDes'", TextView.class);
    target.cbUseIntegral = Utils.findRequiredViewAsType(source, R.id.cb_use_integral, "field 'cbUseIntegral'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOrderRecyclerViewAdapter.FoodOrderUseIntegralViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIngegralDes = null;
    target.cbUseIntegral = null;
  }
}
