/*
 * Finds the holder's filter name text view by id in the row view and stores it; unbind clears that
 * field and the target.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PopFlatRoomConfigRecycleViewAdapter$PopRoomConfigViewHolder_ViewBinding implements Unbinder {
  private PopFlatRoomConfigRecycleViewAdapter.PopRoomConfigViewHolder target;

  @UiThread
  public PopFlatRoomConfigRecycleViewAdapter$PopRoomConfigViewHolder_ViewBinding(PopFlatRoomConfigRecycleViewAdapter.PopRoomConfigViewHolder target, View source) {
    this.target = target;

    target.mTvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'mTvFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopFlatRoomConfigRecycleViewAdapter.PopRoomConfigViewHolder target = this.target;
    // Once target is null, a repeat call throws, so each binding is released only once; the
    // constructor's lookup instead throws if the id is missing from the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterName = null;
  }
}
