/*
 * Binds twenty-four view fields of WalletSaveMoneyFirstActivity and wires a click on the
 * loading-status view to the activity's reload method. The loading view is first looked up
 * untyped, so the same View can be cast into the field and also given the listener. It is kept in
 * viewLoadStateView so unbind can detach that listener after clearing the fields. Every lookup is
 * required, so the layout must contain each listed id.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class WalletSaveMoneyFirstActivity_ViewBinding implements Unbinder {
  private WalletSaveMoneyFirstActivity target;

  /**
   * Reference to the loading view kept only so unbind can remove its click listener; target's own
   * field is nulled before that point.
   */
  private View viewLoadStateView;

  @UiThread
  public WalletSaveMoneyFirstActivity_ViewBinding(WalletSaveMoneyFirstActivity target) {
    // The decor view is the search root, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSaveMoneyFirstActivity_ViewBinding(final WalletSaveMoneyFirstActivity target,
      View source) {
    this.target = target;

    View view;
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
    // The money input, submit button, four preset-amount check boxes, bank card selector, bank
    // icon, card text and clear icon follow the same required, typed lookup as the top-bar
    // widgets.
    target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.cb_recharge_one_hundred = Utils.findRequiredViewAsType(source, R.id.cb_recharge_one_hundred, "field 'cb_recharge_one_hundred'", CheckBox.class);
    target.cb_recharge_two_hundred = Utils.findRequiredViewAsType(source, R.id.cb_recharge_two_hundred, "field 'cb_recharge_two_hundred'", CheckBox.class);
    target.cb_recharge_five_hundred = Utils.findRequiredViewAsType(source, R.id.cb_recharge_five_hundred, "field 'cb_recharge_five_hundred'", CheckBox.class);
    target.cb_recharge_one_thousand = Utils.findRequiredViewAsType(source, R.id.cb_recharge_one_thousand, "field 'cb_recharge_one_thousand'", CheckBox.class);
    target.mFlSelectBankCard = Utils.findRequiredViewAsType(source, R.id.fl_select_bank_card, "field 'mFlSelectBankCard'", FrameLayout.class);
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvBankCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_info, "field 'mTvBankCardInfo'", TextView.class);
    target.mIvClearMoney = Utils.findRequiredViewAsType(source, R.id.iv_clear_money, "field 'mIvClearMoney'", ImageView.class);
    // The description names both the field and the reload method, so the exception for a missing
    // id mentions both.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    // castView throws if the found view is not a LoadStateView.
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLoadStateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click, so a quick double tap on the loading view calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter captured by the listener, not this.target.
        // Nulling the field in unbind therefore does not stop the call; removing the listener
        // does.
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSaveMoneyFirstActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mEtInputMoney = null;
    target.mBtnSubmit = null;
    target.cb_recharge_one_hundred = null;
    target.cb_recharge_two_hundred = null;
    target.cb_recharge_five_hundred = null;
    target.cb_recharge_one_thousand = null;
    target.mFlSelectBankCard = null;
    target.mIvBankIcon = null;
    target.mTvBankCardInfo = null;
    target.mIvClearMoney = null;
    target.mLoadStateView = null;

    // Removing the listener frees the view from the anonymous listener, which holds the activity
    // through the captured target. Nulling the field then drops the binding's last reference to
    // the view.
    viewLoadStateView.setOnClickListener(null);
    viewLoadStateView = null;
  }
}
