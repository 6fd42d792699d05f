/*
 * Connects ElegantFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup throws if the id is absent or the view is of another
 * type, so a layout change must keep these ids and types.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ElegantFragment_ViewBinding implements Unbinder {
  private ElegantFragment target;

  @UiThread
  public ElegantFragment_ViewBinding(ElegantFragment target, View source) {
    this.target = target;

    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElegantFragment target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial unbind marks these bindings as
    // released.
    this.target = null;

    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.recyclerView = null;
  }
}
