/*
 * Binds ChooseAreaDetailsActivity's back button, loading-status view and UI container by id from a
 * root view, and fails if any of them is absent or of the wrong type. It attaches no click
 * handlers. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * the fields and throws if it is called a second time.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChooseAreaDetailsActivity_ViewBinding implements Unbinder {
  private ChooseAreaDetailsActivity target;

  @UiThread
  public ChooseAreaDetailsActivity_ViewBinding(ChooseAreaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaDetailsActivity_ViewBinding(ChooseAreaDetailsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks these bindings as cleared for any later unbind call.
    this.target = null;

    target.btnBack = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
  }
}
