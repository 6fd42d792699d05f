/*
 * Generated ButterKnife binding that finds the station row's seven views in the given item view
 * and stores them in the holder's fields, then clears those fields again on unbind.
 */
package com.evritor.community.ework2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.module.oplus.R;

public class StationRecyclerAdapter$StationListViewHolder_ViewBinding implements Unbinder {
  private StationRecyclerAdapter.StationListViewHolder target;

  @UiThread
  public StationRecyclerAdapter$StationListViewHolder_ViewBinding(StationRecyclerAdapter.StationListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a mismatched layout fails as soon as the row is created.
    target.mSdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'mSdv'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvStationNumber = Utils.findRequiredViewAsType(source, R.id.tv_station_number, "field 'mTvStationNumber'", TextView.class);
    target.mBtnBook = Utils.findRequiredViewAsType(source, R.id.btn_book, "field 'mBtnBook'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationRecyclerAdapter.StationListViewHolder target = this.target;
    // A second unbind call ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mSdv = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvUnit = null;
    target.mTvAddr = null;
    target.mTvStationNumber = null;
    target.mBtnBook = null;
  }
}
