/*
 * Binds ChosenAreaActivity's mLoadStateView and mUiContainer with ButterKnife, from the decor view
 * or a given root. unbind nulls both fields. Calling unbind a second time throws.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChosenAreaActivity_ViewBinding implements Unbinder {
  private ChosenAreaActivity target;

  @UiThread
  public ChosenAreaActivity_ViewBinding(ChosenAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosenAreaActivity_ViewBinding(ChosenAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LoadStateView.
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosenAreaActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
  }
}
