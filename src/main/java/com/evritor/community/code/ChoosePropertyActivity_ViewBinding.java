/*
 * Binds ChoosePropertyActivity's annotated fields with ButterKnife. The constructor looks up
 * required views in the decor view or a given root and assigns mLoadStateView and mUIContainer. It
 * also sends debounced clicks on the loading view to reload. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChoosePropertyActivity_ViewBinding implements Unbinder {
  private ChoosePropertyActivity target;

  private View layoutLoadingStatusView;

  @UiThread
  public ChoosePropertyActivity_ViewBinding(ChoosePropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePropertyActivity_ViewBinding(final ChoosePropertyActivity target, View source) {
    this.target = target;

    // One lookup serves both the field and the click binding; findRequiredView throws with this
    // description if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    layoutLoadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUIContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUIContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePropertyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUIContainer = null;

    // The listener is removed so the view no longer keeps a reference to the activity.
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}
