/*
 * Binds the list fragment's loading view and RecyclerView by id. A tap on the loading view is
 * routed to the fragment's onClick. Clearing the fields on unbind also removes that click
 * listener.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HouseBuildingFragment_ViewBinding implements Unbinder {
  private HouseBuildingFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View loadingView;

  @UiThread
  public HouseBuildingFragment_ViewBinding(final HouseBuildingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The message names both the field and the click method that
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    // Throws if the found view is not a LoadStateView.
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    loadingView = view;
    // The debouncing listener ignores further clicks until the one already accepted has been
    // handled, limiting retry spam.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from keeping the fragment alive through the anonymous
    // listener.
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
