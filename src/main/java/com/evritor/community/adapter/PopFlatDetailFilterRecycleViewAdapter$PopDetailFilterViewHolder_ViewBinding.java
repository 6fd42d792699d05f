/*
 * Looks up the holder's filter name text view and selection divider by id in the given row view
 * and stores them in the holder's fields; unbind later sets both fields back to null.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PopFlatDetailFilterRecycleViewAdapter$PopDetailFilterViewHolder_ViewBinding implements Unbinder {
  private PopFlatDetailFilterRecycleViewAdapter.PopDetailFilterViewHolder target;

  /**
   * Each lookup throws with the quoted field name if the row layout lacks that id, so the layout
   * must contain both views.
   */
  @UiThread
  public PopFlatDetailFilterRecycleViewAdapter$PopDetailFilterViewHolder_ViewBinding(PopFlatDetailFilterRecycleViewAdapter.PopDetailFilterViewHolder target, View source) {
    this.target = target;

    target.mTvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'mTvFilterName'", TextView.class);
    target.mDividerSelect = Utils.findRequiredView(source, R.id.divider_select, "field 'mDividerSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopFlatDetailFilterRecycleViewAdapter.PopDetailFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterName = null;
    target.mDividerSelect = null;
  }
}
