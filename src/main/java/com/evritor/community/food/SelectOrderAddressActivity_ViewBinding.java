/*
 * Connects SelectOrderAddressActivity's fields to views found by id and routes clicks on the back
 * button, the load-state view and the add-address row to its onClick. unbind reverses all of this.
 * The two-argument constructor searches a given source view, and the one-argument form uses the
 * activity's window decor view. Each clickable view is kept in its own field, because unbind needs
 * it after the target's fields are cleared to remove the listener.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class SelectOrderAddressActivity_ViewBinding implements Unbinder {
  private SelectOrderAddressActivity target;

  /**
   * Holds the back button so unbind can remove its click listener; the two fields below do the
   * same for the state view and the add-address row.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131494852;

  @UiThread
  public SelectOrderAddressActivity_ViewBinding(SelectOrderAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrderAddressActivity_ViewBinding(final SelectOrderAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listviewPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'listviewPullToRefresh'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_new_address, "field 'rlAddNewAddress' and method 'onClick'");
    target.rlAddNewAddress = Utils.castView(view, R.id.rl_add_new_address, "field 'rlAddNewAddress'", RelativeLayout.class);
    view2131494852 = view;
    // As with the other two clickable views, quick repeat clicks are suppressed before onClick
    // receives the view, which onClick then tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrderAddressActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.loadStateView = null;
    target.listviewPullToRefresh = null;
    target.rlAddNewAddress = null;
    target.mUiContainer = null;

    // Listeners are removed last, using the stored views, so none of them keeps a reference to the
    // released activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131494852.setOnClickListener(null);
    view2131494852 = null;
  }
}
