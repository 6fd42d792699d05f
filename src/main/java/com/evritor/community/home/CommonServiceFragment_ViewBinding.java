/*
 * Connects CommonServiceFragment's view fields to views looked up by ID in the given root view,
 * and sends clicks on the loading-status view to the fragment's onClick. unbind undoes all of
 * this. The constructor runs on the UI thread and takes the fragment's inflated layout as source.
 * unbind may run only once: it nulls the target, so a second call throws IllegalStateException.
 */
package com.evritor.community.home;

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
import com.evritor.community.wallet.view.DotTab;
import com.module.oplus.R;
import com.youth.banner.Banner;

public class CommonServiceFragment_ViewBinding implements Unbinder {
  private CommonServiceFragment target;

  /**
   * Keeps the loading-status view in its own field so unbind can still detach its click listener
   * after the fragment's fields are cleared.
   */
  private View view2131494325;

  @UiThread
  public CommonServiceFragment_ViewBinding(final CommonServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same instance becomes both the typed
    // mLoadStateView field and the click source. findRequiredView throws if the ID is missing from
    // source, and the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_service_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarState1 = Utils.findRequiredViewAsType(source, R.id.rl_state1, "field 'mToolbarState1'", RelativeLayout.class);
    target.mTvServiceFinish = Utils.findRequiredViewAsType(source, R.id.tv_service_finish, "field 'mTvServiceFinish'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mIvBack'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mDotTab = Utils.findRequiredViewAsType(source, R.id.dot_tab, "field 'mDotTab'", DotTab.class);
    target.ll_banner_dottab = Utils.findRequiredViewAsType(source, R.id.ll_banner_dottab, "field 'll_banner_dottab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field. The statements below can still reach
    // the fragment, while any later call finds null and throws.
    CommonServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;
    target.mToolbarState1 = null;
    target.mTvServiceFinish = null;
    target.mIvBack = null;
    target.tv_cancel = null;
    target.mBanner = null;
    target.mDotTab = null;
    target.ll_banner_dottab = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so a
    // view that outlives the binding no longer holds on to it.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
