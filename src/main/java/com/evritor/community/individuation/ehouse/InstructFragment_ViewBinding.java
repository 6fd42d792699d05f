/*
 * Binds four required views from the fragment's root view into fields of an InstructFragment and
 * clears them again. The constructor looks up each id and casts the view to the field's type,
 * failing if a view is missing or of another type. unbind must follow once; after it, the fields
 * are null.
 */
package com.evritor.community.individuation.ehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class InstructFragment_ViewBinding implements Unbinder {
  private InstructFragment target;

  @UiThread
  public InstructFragment_ViewBinding(InstructFragment target, View source) {
    this.target = target;

    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.fl_ui_container, "field 'uiContainer'", FrameLayout.class);
    target.toast_container = Utils.findRequiredViewAsType(source, R.id.toast_container, "field 'toast_container'", RelativeLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InstructFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so the binding counts as spent from this
    // point on.
    this.target = null;

    target.uiContainer = null;
    target.toast_container = null;
    target.mLoadStateView = null;
    target.pullToRefreshView = null;
  }
}
