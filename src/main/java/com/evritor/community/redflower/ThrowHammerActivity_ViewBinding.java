/*
 * Connects ThrowHammerActivity's seven view fields to views in its layout by id, and unbind sets
 * them back to null. No listeners are set here, so unbind only has to clear the fields and the
 * target reference.
 */
package com.evritor.community.redflower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

import fj.edittextcount.lib.FJEditTextCount;

public class ThrowHammerActivity_ViewBinding implements Unbinder {
  private ThrowHammerActivity target;

  @UiThread
  public ThrowHammerActivity_ViewBinding(ThrowHammerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowHammerActivity_ViewBinding(ThrowHammerActivity target, View source) {
    // target is kept so that unbind can null the same fields later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mIvUsreIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUsreIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.fjEditTextCount = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEditTextCount'", FJEditTextCount.class);
    target.mBtnThrowHammer = Utils.findRequiredViewAsType(source, R.id.btn_throw_hammer, "field 'mBtnThrowHammer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowHammerActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mIvUsreIcon = null;
    target.mTvUserName = null;
    target.mTvIndustry = null;
    target.fjEditTextCount = null;
    target.mBtnThrowHammer = null;
  }
}
