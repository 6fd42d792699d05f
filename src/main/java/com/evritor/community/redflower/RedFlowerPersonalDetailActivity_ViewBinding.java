/*
 * Connects the detail activity's view fields to the views in its layout by id, and sends taps on
 * the load-state view to reload(). unbind clears those fields and removes that click listener.
 * Each lookup names the field in its description so a failed lookup can report which binding
 * failed.
 */
package com.evritor.community.redflower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class RedFlowerPersonalDetailActivity_ViewBinding implements Unbinder {
  private RedFlowerPersonalDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewLoadingStatus;

  @UiThread
  public RedFlowerPersonalDetailActivity_ViewBinding(RedFlowerPersonalDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedFlowerPersonalDetailActivity_ViewBinding(final RedFlowerPersonalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    // The same view fills the mLoadStateView field and also serves as the click source for reload.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLoadingStatus = view;
    // Taps go through a debouncing listener before reaching target.reload().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedFlowerPersonalDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.pullToRefreshRecyclerView = null;
    target.imgBack = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
  }
}
