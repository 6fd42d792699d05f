/*
 * Binds SubscribeRateActivity's views by id: the constructor looks up the loading view, the
 * container and the list, assigns them to the activity's fields and sends clicks on the loading
 * view to reload through a debouncing listener. unbind nulls those fields and removes the click
 * listener.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class SubscribeRateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private SubscribeRateActivity target;

  private View viewLoadingStatus;

  @UiThread
  public SubscribeRateActivity_ViewBinding(SubscribeRateActivity target) {
    // With only the activity, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeRateActivity_ViewBinding(final SubscribeRateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept so unbind can remove the click listener.
    viewLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_evaluate_activity_subscribe_rate, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mListView = null;

    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
  }
}
