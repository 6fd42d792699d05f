/*
 * Connects the activity's annotated fields to their views and wires the loading view's click to
 * reload. Construction finds each required view by id in the source view, and unbind reverses
 * this.
 */
package com.evritor.community.most.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChooseAddrActivity_ViewBinding implements Unbinder {
  private ChooseAddrActivity target;

  /**
   * Holds the loading view so unbind can remove the click listener it set.
   */
  private View view2131494325;

  @UiThread
  public ChooseAddrActivity_ViewBinding(ChooseAddrActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddrActivity_ViewBinding(final ChooseAddrActivity target, View source) {
    this.target = target;

    View view;
    // Both the mLoadStateView field and the reload click handler use this one view. The
    // description text appears in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener drops rapid repeat taps before they reach reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_choose_addr, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddrActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mRecyclerView = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
