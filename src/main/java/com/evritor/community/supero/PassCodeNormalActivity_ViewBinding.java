/*
 * Binds PassCodeNormalActivity's views. The constructor finds the required btn_back view in the
 * source and assigns it to the activity's btnBack field, and unbind clears that field.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

/**
 * Binds the back button.
 */
public class PassCodeNormalActivity_ViewBinding implements Unbinder {
  private PassCodeNormalActivity target;

  @UiThread
  public PassCodeNormalActivity_ViewBinding(PassCodeNormalActivity target) {
    // With no source given, views are looked up in the activity's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassCodeNormalActivity_ViewBinding(PassCodeNormalActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeNormalActivity target = this.target;
    // Unbinding works once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
  }
}
