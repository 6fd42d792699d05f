/*
 * Binds the reservation-time row's text view by id and releases it again. The constructor stores
 * the holder and assigns its required TextView, and unbind clears both, so it pairs with exactly
 * one construction.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ReservationTimeRecycleAdapter$ReservationTimeViewHolder_ViewBinding implements Unbinder {
  private ReservationTimeRecycleAdapter.ReservationTimeViewHolder target;

  @UiThread
  public ReservationTimeRecycleAdapter$ReservationTimeViewHolder_ViewBinding(ReservationTimeRecycleAdapter.ReservationTimeViewHolder target,
      View source) {
    this.target = target;

    target.mTvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'mTvReservationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationTimeRecycleAdapter.ReservationTimeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReservationTime = null;
  }
}
