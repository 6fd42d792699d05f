/*
 * Routes taps on the loading-state view to StationListFragment.onClick through a
 * DebouncingOnClickListener, and removes that listener again in unbind. The target and view
 * references are held only until unbind clears them.
 */
package com.evritor.community.ework2.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class StationListFragment_ViewBinding implements Unbinder {
  private StationListFragment target;

  private View view2131494325;

  @UiThread
  public StationListFragment_ViewBinding(final StationListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if layout_loading_status is absent from source; the string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'onClick'");
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
