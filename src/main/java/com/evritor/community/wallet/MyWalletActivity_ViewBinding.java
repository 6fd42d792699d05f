/*
 * Binds the views of a wallet screen to the fields of a MyWalletActivity and clears them again on
 * unbind. The constructor looks up each view by id under a root view, the window's decor view when
 * none is passed, and Butter Knife's helpers throw if a required view is missing or has the wrong
 * type. The loading-state view also gets a click listener that calls reload() on the activity.
 * That view is kept in a field so unbind can detach the listener. unbind works once; a second call
 * throws.
 */
package com.evritor.community.wallet;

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
import com.youth.banner.Banner;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private MyWalletActivity target;

  /**
   * Holds the loading-state view only so unbind can remove its click listener later.
   */
  private View view2131494325;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no root given, views are searched from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLlContainer'", LinearLayout.class);
    // Looked up as a plain View first because the same object needs both the cast field and the
    // click listener. The description names both so a lookup failure reports what it was for.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // Butter Knife's debouncing listener drops a click that arrives too quickly after another, so
    // reload is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.ll_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    target.ll_wallet_more = Utils.findRequiredViewAsType(source, R.id.ll_wallet_more, "field 'll_wallet_more'", LinearLayout.class);
    target.ll_exec_optimization = Utils.findRequiredViewAsType(source, R.id.ll_exec_optimization, "field 'll_exec_optimization'", LinearLayout.class);
    target.ll_parking_pay = Utils.findRequiredViewAsType(source, R.id.ll_parking_pay, "field 'll_parking_pay'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Reading the field into a local first lets the method null it while still clearing the
    // target's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mLlContainer = null;
    target.mLoadStateView = null;
    target.mBanner = null;
    target.pullToRefreshRecyclerView = null;
    target.ll_account = null;
    target.tv_account = null;
    target.ll_qr_code = null;
    target.ll_wallet_more = null;
    target.ll_exec_optimization = null;
    target.ll_parking_pay = null;
    target.ll_head = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener, which refers to target.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
