/*
 * Routes taps on the owner, family, renter and cancel views of the identity sheet to the
 * fragment's onClick(View), keeping each view so unbind can remove its listener. None of these
 * views is stored in the fragment, so unbind clears only the listeners and this binder's own
 * references, and it may run once.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HouseIdentitySelectFragment_ViewBinding implements Unbinder {
  private HouseIdentitySelectFragment target;

  private View view2131495750;

  private View view2131495491;

  private View view2131495914;

  private View view2131495291;

  @UiThread
  public HouseIdentitySelectFragment_ViewBinding(final HouseIdentitySelectFragment target,
      View source) {
    this.target = target;

    View view;
    // Only a listener is bound; a missing id fails the lookup with a description naming onClick.
    view = Utils.findRequiredView(source, R.id.tv_owner, "method 'onClick'");
    view2131495750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onClick can map its id to an identity code.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "method 'onClick'");
    view2131495491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renter, "method 'onClick'");
    view2131495914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131495291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Tests the field directly, since no fragment fields need clearing; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means taps after unbind no longer post events for a sheet whose view
    // is gone.
    view2131495750.setOnClickListener(null);
    view2131495750 = null;
    view2131495491.setOnClickListener(null);
    view2131495491 = null;
    view2131495914.setOnClickListener(null);
    view2131495914 = null;
    view2131495291.setOnClickListener(null);
    view2131495291 = null;
  }
}
