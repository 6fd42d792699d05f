/*
 * Connects ReserveDeskDetailActivity's view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each id inside a source view and assigns the match to
 * the activity field. Utils.findRequiredViewAsType fails, naming the quoted field description,
 * when an id is missing or its view has another type. unbind() nulls the same fields and the
 * stored target, so it can run only once per binding; a second call throws.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ReserveDeskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as a sign that the
   * bindings were already cleared.
   */
  private ReserveDeskDetailActivity target;

  @UiThread
  public ReserveDeskDetailActivity_ViewBinding(ReserveDeskDetailActivity target) {
    // Searches the window's decor view, which holds the activity's content. This form works only
    // after the content view has been set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDeskDetailActivity_ViewBinding(ReserveDeskDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent, so every id here must exist in the layout
    // under source, including the three *_action_bar_top ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.tv_reserve_desk_name = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_name, "field 'tv_reserve_desk_name'", TextView.class);
    target.tv_reserve_desk_price_fwp = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_price_fwp, "field 'tv_reserve_desk_price_fwp'", TextView.class);
    target.tv_reserve_desk_price_rmb = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_price_rmb, "field 'tv_reserve_desk_price_rmb'", TextView.class);
    target.tv_reserve_desk_use_times = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_use_times, "field 'tv_reserve_desk_use_times'", TextView.class);
    target.tv_reserve_desk_kind_name = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_kind_name, "field 'tv_reserve_desk_kind_name'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Field names and ids differ in places: mLlAliPay reads ll_aliy_pay, mLocation reads
    // ll_location, and mKindFwp/mKindRmb read tv_reserve_desk_fwp/tv_reserve_desk_rmb. When
    // renaming an id, find it here by the id rather than by the field name.
    target.mLlChooseLocation = Utils.findRequiredViewAsType(source, R.id.ll_choose_location, "field 'mLlChooseLocation'", LinearLayout.class);
    target.mLlFwpPay = Utils.findRequiredViewAsType(source, R.id.ll_fwp_pay, "field 'mLlFwpPay'", LinearLayout.class);
    target.mLlWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'mLlWxPay'", LinearLayout.class);
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliy_pay, "field 'mLlAliPay'", LinearLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLocation'", LinearLayout.class);
    target.tv_desk_name = Utils.findRequiredViewAsType(source, R.id.tv_desk_name, "field 'tv_desk_name'", TextView.class);
    target.tv_desk_addr = Utils.findRequiredViewAsType(source, R.id.tv_desk_addr, "field 'tv_desk_addr'", TextView.class);
    target.mKindFwp = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_fwp, "field 'mKindFwp'", TextView.class);
    target.mKindRmb = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_rmb, "field 'mKindRmb'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mButtonGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'mButtonGoPay'", Button.class);
    // Each payment row's checkbox is bound separately from its LinearLayout row. Code that changes
    // a row and code that changes its checkbox reach them through different fields.
    target.mCbFwpPay = Utils.findRequiredViewAsType(source, R.id.cb_fwp_pay, "field 'mCbFwpPay'", CheckBox.class);
    target.mCbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'mCbWxPay'", CheckBox.class);
    target.mCbAliyPay = Utils.findRequiredViewAsType(source, R.id.cb_aliy_pay, "field 'mCbAliyPay'", CheckBox.class);
    target.mLlBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_begin_time, "field 'mLlBeginTime'", LinearLayout.class);
    target.ll_payment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'll_payment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below still has the
    // activity to write to.
    ReserveDeskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() hits the check above and throws instead of
    // running again.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there also needs a line
    // here, or the activity keeps holding that view after unbinding.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvSub = null;
    target.tv_reserve_desk_name = null;
    target.tv_reserve_desk_price_fwp = null;
    target.tv_reserve_desk_price_rmb = null;
    target.tv_reserve_desk_use_times = null;
    target.tv_reserve_desk_kind_name = null;
    target.tv_begin_time = null;
    target.tv_end_time = null;
    target.mLlChooseLocation = null;
    target.mLlFwpPay = null;
    target.mLlWxPay = null;
    target.mLlAliPay = null;
    target.mLocation = null;
    target.tv_desk_name = null;
    target.tv_desk_addr = null;
    target.mKindFwp = null;
    target.mKindRmb = null;
    target.mTvMoney = null;
    target.mButtonGoPay = null;
    target.mCbFwpPay = null;
    target.mCbWxPay = null;
    target.mCbAliyPay = null;
    target.mLlBeginTime = null;
    target.ll_payment = null;
  }
}
