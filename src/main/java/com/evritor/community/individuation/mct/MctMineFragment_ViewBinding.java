/*
 * Wires the views of a MctMineFragment's inflated layout into its fields and routes clicks on the
 * loading-status view to the fragment's reload method. The constructor looks up each view by id
 * under the source root and casts it to the field's type. Later, unbind clears those fields and
 * the click listener, and it may run only once per binding.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MctMineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null here as proof that the bindings were already released.
   */
  private MctMineFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been nulled.
   */
  private View mLoadingStatusView;

  @UiThread
  public MctMineFragment_ViewBinding(final MctMineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure from a missing view
    // points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    mLoadingStatusView = view;
    // Rapid repeated clicks are debounced by this listener before any of them reach reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvPhone'", TextView.class);
    target.iv_message_red_point = Utils.findRequiredViewAsType(source, R.id.iv_message_red_point, "field 'iv_message_red_point'", ImageView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MctMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.mRecyclerView = null;
    target.tvPhone = null;
    target.iv_message_red_point = null;
    target.ll_message = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which is
    // captured as a final parameter.
    mLoadingStatusView.setOnClickListener(null);
    mLoadingStatusView = null;
  }
}
