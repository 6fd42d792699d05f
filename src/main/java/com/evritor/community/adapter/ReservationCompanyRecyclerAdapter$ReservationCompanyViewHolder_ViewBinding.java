/*
 * Fills the logo ImageView and the CenterTextView name of a ReservationCompanyViewHolder by id
 * from its item view, using butterknife's required lookups, which throw if a view is missing or of
 * the wrong type. unbind clears both fields and the stored target. A second call throws
 * IllegalStateException, so unbind runs once per binding.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.CenterTextView;
import com.module.oplus.R;

public class ReservationCompanyRecyclerAdapter$ReservationCompanyViewHolder_ViewBinding implements Unbinder {
  private ReservationCompanyRecyclerAdapter.ReservationCompanyViewHolder target;

  @UiThread
  public ReservationCompanyRecyclerAdapter$ReservationCompanyViewHolder_ViewBinding(
      ReservationCompanyRecyclerAdapter.ReservationCompanyViewHolder target, View source) {
    this.target = target;

    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", CenterTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReservationCompanyRecyclerAdapter.ReservationCompanyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCompanyLogo = null;
    target.mTvCompanyName = null;
  }
}
