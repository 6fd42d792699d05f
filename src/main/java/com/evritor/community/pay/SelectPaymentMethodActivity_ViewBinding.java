/*
 * Binds the views of a payment-method screen to fields of the activity and routes clicks on seven
 * of them to the activity's single onClick(View). Each clickable view is found once, cast into its
 * field where it has one, kept in a private view field and given a debounced listener. unbind
 * later nulls the activity fields, detaches those seven listeners and drops the kept views. All
 * seven listeners call the same method, so the activity must tell the clicked view apart by its
 * id.
 */
package com.evritor.community.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value afterwards marks the binding as
   * spent.
   */
  private SelectPaymentMethodActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its listener;
   * nothing else reads them.
   */
  private View viewImgBack;

  private View viewSelectWalletpay;

  private View viewSelectBankCardPay;

  private View viewChooseAnotherCard;

  private View viewSelectWechatpay;

  private View viewSelectAlpay;

  private View viewConfirmPay;

  @UiThread
  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click source, so it is looked up once and then cast
    // separately. findRequiredView and castView throw IllegalStateException with the given
    // description when the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable posted by the previous click. That flag is shared by all such listeners, so a
    // quick tap on a second row is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain display views get no listener, so each is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Each payment row below follows this pattern: a FrameLayout that is both field and click
    // source, with its CheckBox bound separately and given no listener.
    view = Utils.findRequiredView(source, R.id.fl_select_walletpay, "field 'fl_select_walletpay' and method 'onClick'");
    target.fl_select_walletpay = Utils.castView(view, R.id.fl_select_walletpay, "field 'fl_select_walletpay'", FrameLayout.class);
    viewSelectWalletpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_wallet_pay = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay, "field 'tv_wallet_pay'", TextView.class);
    target.cb_select_walletpay = Utils.findRequiredViewAsType(source, R.id.cb_select_walletpay, "field 'cb_select_walletpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_select_bank_card_pay, "field 'fl_select_bank_card_pay' and method 'onClick'");
    target.fl_select_bank_card_pay = Utils.castView(view, R.id.fl_select_bank_card_pay, "field 'fl_select_bank_card_pay'", FrameLayout.class);
    viewSelectBankCardPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_bank_card = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'iv_bank_card'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.cb_select_bank_card = Utils.findRequiredViewAsType(source, R.id.cb_select_bank_card, "field 'cb_select_bank_card'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_choose_another_card, "field 'fl_choose_another_card' and method 'onClick'");
    target.fl_choose_another_card = Utils.castView(view, R.id.fl_choose_another_card, "field 'fl_choose_another_card'", FrameLayout.class);
    viewChooseAnotherCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_select_wechatpay, "field 'fl_select_wechatpay' and method 'onClick'");
    target.fl_select_wechatpay = Utils.castView(view, R.id.fl_select_wechatpay, "field 'fl_select_wechatpay'", FrameLayout.class);
    viewSelectWechatpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbSelectWeichatpay = Utils.findRequiredViewAsType(source, R.id.cb_select_weichatpay, "field 'cbSelectWeichatpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_select_alpay, "field 'fl_select_alpay' and method 'onClick'");
    target.fl_select_alpay = Utils.castView(view, R.id.fl_select_alpay, "field 'fl_select_alpay'", FrameLayout.class);
    viewSelectAlpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbSelectAlipay = Utils.findRequiredViewAsType(source, R.id.cb_select_alipay, "field 'cbSelectAlipay'", CheckBox.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // The confirm button gets only a listener and no activity field, so viewConfirmPay is the only
    // reference to it kept here.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onClick'");
    viewConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentMethodActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, so a field added there must
    // also be cleared here.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.tvTotalMoney = null;
    target.fl_select_walletpay = null;
    target.tv_wallet_pay = null;
    target.cb_select_walletpay = null;
    target.fl_select_bank_card_pay = null;
    target.iv_bank_card = null;
    target.tv_bank_name = null;
    target.cb_select_bank_card = null;
    target.fl_choose_another_card = null;
    target.fl_select_wechatpay = null;
    target.cbSelectWeichatpay = null;
    target.fl_select_alpay = null;
    target.cbSelectAlipay = null;
    target.mLoadStateView = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // which the view would otherwise keep for as long as the view lives.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSelectWalletpay.setOnClickListener(null);
    viewSelectWalletpay = null;
    viewSelectBankCardPay.setOnClickListener(null);
    viewSelectBankCardPay = null;
    viewChooseAnotherCard.setOnClickListener(null);
    viewChooseAnotherCard = null;
    viewSelectWechatpay.setOnClickListener(null);
    viewSelectWechatpay = null;
    viewSelectAlpay.setOnClickListener(null);
    viewSelectAlpay = null;
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
  }
}
