/*
 * Wires ReservationTimeFragment's loading-state view and RecyclerView from the inflated root view,
 * and sends clicks on the loading view to reload through a debouncing listener. The fragment keeps
 * the returned Unbinder and calls unbind in onDestroyView, which nulls both fields and removes the
 * listener. Calling unbind a second time throws IllegalStateException.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ReservationTimeFragment_ViewBinding implements Unbinder {
  private ReservationTimeFragment target;

  private View view2131494325;

  @UiThread
  public ReservationTimeFragment_ViewBinding(final ReservationTimeFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id, and the description string names the field in
    // the error.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'reload'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // Rapid repeated taps trigger reload once, because the listener ignores further clicks until
    // its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLoadingStatus = null;
    target.mRecyclerview = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
