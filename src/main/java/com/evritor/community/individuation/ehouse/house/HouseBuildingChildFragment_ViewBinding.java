/*
 * Fills the fragment's loading view and recycler view from the given root view and clears them on
 * unbind. A second unbind throws.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * Binds the state view and the list of the child level.
 */
public class HouseBuildingChildFragment_ViewBinding implements Unbinder {
  private HouseBuildingChildFragment target;

  @UiThread
  public HouseBuildingChildFragment_ViewBinding(HouseBuildingChildFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another type, rather than leaving the
    // field null.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second call fail at the check above.
    this.target = null;

    target.mLoadingView = null;
    target.mRecyclerView = null;
  }
}
