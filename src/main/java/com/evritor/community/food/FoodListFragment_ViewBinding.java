/*
 * Connects the fragment's loading-state view to its reload method through a debouncing click
 * listener; unbind removes that listener and drops the target.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class FoodListFragment_ViewBinding implements Unbinder {
  private FoodListFragment target;

  private View view2131494325;

  @UiThread
  public FoodListFragment_ViewBinding(final FoodListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'reload'");
    view2131494325 = view;
    // The debouncing listener drops a click that follows another too closely, so quick repeated
    // taps call reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
