/*
 * Fills ServiceMerchantActivity's view fields from a layout and later empties them. The
 * constructor looks up each of the nineteen views by resource id, checks its type and stores it in
 * the matching activity field. unbind() sets those same fields back to null and drops its own
 * reference to the activity, so each binding object can be unbound only once.
 */
package com.evritor.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ServiceMerchantActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null once unbind() has run, which is how a second unbind
   * is detected.
   */
  private ServiceMerchantActivity target;

  @UiThread
  public ServiceMerchantActivity_ViewBinding(ServiceMerchantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMerchantActivity_ViewBinding(ServiceMerchantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it is not of
    // the given class; the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mCdCommit = Utils.findRequiredViewAsType(source, R.id.cd_commit, "field 'mCdCommit'", CardView.class);
    target.mGoToPay = Utils.findRequiredViewAsType(source, R.id.ll_go_to_pay, "field 'mGoToPay'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
    target.mEtWriteAsk = Utils.findRequiredViewAsType(source, R.id.et_write_ask, "field 'mEtWriteAsk'", EditText.class);
    target.mEtLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'mEtLinkman'", EditText.class);
    target.mEtLinkKind = Utils.findRequiredViewAsType(source, R.id.et_link_kind, "field 'mEtLinkKind'", EditText.class);
    target.mEtAddr = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddr'", EditText.class);
    target.mLlCompanyAddr = Utils.findRequiredViewAsType(source, R.id.ll_company_addr, "field 'mLlCompanyAddr'", LinearLayout.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mLlGrogShop = Utils.findRequiredViewAsType(source, R.id.ll_grog_shop, "field 'mLlGrogShop'", LinearLayout.class);
    target.mTvEnterDate = Utils.findRequiredViewAsType(source, R.id.tv_enter_date, "field 'mTvEnterDate'", TextView.class);
    target.mTvLeaveDate = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'mTvLeaveDate'", TextView.class);
    target.mTvHouseKind = Utils.findRequiredViewAsType(source, R.id.tv_house_kind, "field 'mTvHouseKind'", TextView.class);
    target.mLlEnterDate = Utils.findRequiredViewAsType(source, R.id.ll_enter_date, "field 'mLlEnterDate'", LinearLayout.class);
    target.mLlLeaveDate = Utils.findRequiredViewAsType(source, R.id.ll_leave_date, "field 'mLlLeaveDate'", LinearLayout.class);
    target.mLlHouseKind = Utils.findRequiredViewAsType(source, R.id.ll_house_kind, "field 'mLlHouseKind'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides unbind must call this version so the fields here are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceMerchantActivity target = this.target;
    // A second call lands here because the reference was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mCdCommit = null;
    target.mGoToPay = null;
    target.mTvMoney = null;
    target.mTvGoPay = null;
    target.mEtWriteAsk = null;
    target.mEtLinkman = null;
    target.mEtLinkKind = null;
    target.mEtAddr = null;
    target.mLlCompanyAddr = null;
    target.mBtnCommit = null;
    target.mLlGrogShop = null;
    target.mTvEnterDate = null;
    target.mTvLeaveDate = null;
    target.mTvHouseKind = null;
    target.mLlEnterDate = null;
    target.mLlLeaveDate = null;
    target.mLlHouseKind = null;
  }
}
