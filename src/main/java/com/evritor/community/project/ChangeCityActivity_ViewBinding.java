/*
 * Binds the two annotated views of ChangeCityActivity to their layout ids and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup is required and
 * typed, so a missing id or a view of another class fails binding. unbind nulls both fields and
 * may run only once.
 */
package com.evritor.community.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChangeCityActivity_ViewBinding implements Unbinder {
  private ChangeCityActivity target;

  @UiThread
  public ChangeCityActivity_ViewBinding(ChangeCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCityActivity_ViewBinding(ChangeCityActivity target, View source) {
    this.target = target;

    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mUIContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mUIContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChangeCityActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUIContainer = null;
  }
}
