/*
 * Binds clicks on the OrderTableActivity loading-status view to its reload method and removes that
 * listener on unbind.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderTableActivity_ViewBinding implements Unbinder {
  private OrderTableActivity target;

  private View view2131494325;

  @UiThread
  public OrderTableActivity_ViewBinding(OrderTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTableActivity_ViewBinding(final OrderTableActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view; the debouncing listener turns quick repeated taps into
    // one reload call.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'reload'");
    view2131494325 = view;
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
    OrderTableActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
