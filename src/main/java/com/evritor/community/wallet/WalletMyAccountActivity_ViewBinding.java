/*
 * Connects WalletMyAccountActivity's annotated fields to the views with matching ids, and routes
 * clicks on the loading-state view to reload. The constructor looks up every view under the given
 * root and throws if a required view is missing or has the wrong type. unbind sets every field to
 * null, detaches that click listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.view.DotTab;
import com.module.oplus.R;

public class WalletMyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to detect a second call.
   */
  private WalletMyAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewLoadingStatus;

  @UiThread
  public WalletMyAccountActivity_ViewBinding(WalletMyAccountActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMyAccountActivity_ViewBinding(final WalletMyAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so the exception for a missing view or wrong type
    // says which binding failed.
    target.mImgBackActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvSaveActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop'", TextView.class);
    target.mTvSubscribeActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'mTvSubscribeActionBarTop'", TextView.class);
    target.mTvMoreActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_more_action_bar_top, "field 'mTvMoreActionBarTop'", TextView.class);
    target.mTvInviteActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_invite_action_bar_top, "field 'mTvInviteActionBarTop'", TextView.class);
    target.mImgDeleteActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_delete_action_bar_top, "field 'mImgDeleteActionBarTop'", ImageView.class);
    target.mImgMoreActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_more_action_bar_top, "field 'mImgMoreActionBarTop'", ImageView.class);
    target.mHaveMessage = Utils.findRequiredViewAsType(source, R.id.have_message, "field 'mHaveMessage'", ImageView.class);
    target.mImgShareActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_share_action_bar_top, "field 'mImgShareActionBarTop'", ImageView.class);
    target.mImgShoppingTrolleyActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_shopping_trolley_action_bar_top, "field 'mImgShoppingTrolleyActionBarTop'", ImageView.class);
    target.mTvNumberTrolleyActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'mTvNumberTrolleyActionBarTop'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvHideOrShow = Utils.findRequiredViewAsType(source, R.id.iv_hide_or_show, "field 'mIvHideOrShow'", ImageView.class);
    target.mTvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'mTvAddBankCard'", TextView.class);
    target.mDotTab = Utils.findRequiredViewAsType(source, R.id.dot_tab, "field 'mDotTab'", DotTab.class);
    target.mFlMoneyTop = Utils.findRequiredViewAsType(source, R.id.fl_money_top, "field 'mFlMoneyTop'", FrameLayout.class);
    // The loading view is looked up once for both the field and the reload method, then cast
    // separately to LoadStateView.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLoadingStatus = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mIvAddCard = Utils.findRequiredViewAsType(source, R.id.iv_add_card, "field 'mIvAddCard'", ImageView.class);
    target.mRvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'mRvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMyAccountActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvSaveActionBarTop = null;
    target.mTvSubscribeActionBarTop = null;
    target.mTvMoreActionBarTop = null;
    target.mTvInviteActionBarTop = null;
    target.mImgDeleteActionBarTop = null;
    target.mImgMoreActionBarTop = null;
    target.mHaveMessage = null;
    target.mImgShareActionBarTop = null;
    target.mImgShoppingTrolleyActionBarTop = null;
    target.mTvNumberTrolleyActionBarTop = null;
    target.mToolbar = null;
    target.mTvMoney = null;
    target.mIvHideOrShow = null;
    target.mTvAddBankCard = null;
    target.mDotTab = null;
    target.mFlMoneyTop = null;
    target.mLoadStateView = null;
    target.mIvAddCard = null;
    target.mRvBankCard = null;

    // Removing the listener stops the view holding a reference to the activity through the click
    // callback.
    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
  }
}
