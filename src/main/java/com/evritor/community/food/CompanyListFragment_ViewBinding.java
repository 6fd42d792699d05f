/*
 * Connects the load state view in CompanyListFragment's layout to the fragment's onClick(). The
 * constructor finds the required view and installs a debouncing click listener. unbind() removes
 * that listener and clears both references, and throws if the bindings are already cleared.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  private View view2131494325;

  @UiThread
  public CompanyListFragment_ViewBinding(final CompanyListFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no R.id.layout_loading_status; the text names the bound method in
    // that failure.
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
    // target is set to null on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
