/*
 * Connects HouseIdentityFragment to its layout: the text rows, the building and identity rows, the
 * next-step button and the bottom sheet are looked up and stored in the fragment, and five
 * clickable views are routed to the fragment's single onClick(View). The city and community rows
 * get only a listener, not a field. Each clickable view is also kept here so unbind can detach its
 * listener after the fragment's fields are cleared; unbind may run only once.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.module.oplus.R;

public class HouseIdentityFragment_ViewBinding implements Unbinder {
  private HouseIdentityFragment target;

  private View view2131495678;

  private View view2131494919;

  private View view2131494923;

  private View view2131494920;

  private View view2131494921;

  @UiThread
  public HouseIdentityFragment_ViewBinding(final HouseIdentityFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup so one view object can be cast into a fragment field,
    // saved for unbind and given its listener.
    View view;
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvCommunity =
        Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.mTvBuilding =
        Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'mTvBuilding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onClick'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    view2131495678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_buliding, "field 'mRlSelectBuliding' and method 'onClick'");
    target.mRlSelectBuliding = Utils.castView(view, R.id.rl_select_buliding, "field 'mRlSelectBuliding'", RelativeLayout.class);
    view2131494919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIdentity =
        Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_identity, "field 'mRlSelectIdentity' and method 'onClick'");
    target.mRlSelectIdentity = Utils.castView(view, R.id.rl_select_identity, "field 'mRlSelectIdentity'", RelativeLayout.class);
    view2131494923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom sheet is found like any other view; the identity sheet is later shown inside it
    // by this id.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    // The description names only the method, because no fragment field keeps the city row.
    view = Utils.findRequiredView(source, R.id.rl_select_city, "method 'onClick'");
    view2131494920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_community, "method 'onClick'");
    view2131494921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseIdentityFragment target = this.target;
    // A null target means unbind already ran; failing fast avoids calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTvCommunity = null;
    target.mTvBuilding = null;
    target.mTvNextStep = null;
    target.mRlSelectBuliding = null;
    target.mTvIdentity = null;
    target.mRlSelectIdentity = null;
    target.mBottomSheet = null;

    // Each stored view loses its listener, so a late tap cannot call onClick on a fragment whose
    // view fields are now null.
    view2131495678.setOnClickListener(null);
    view2131495678 = null;
    view2131494919.setOnClickListener(null);
    view2131494919 = null;
    view2131494923.setOnClickListener(null);
    view2131494923 = null;
    view2131494920.setOnClickListener(null);
    view2131494920 = null;
    view2131494921.setOnClickListener(null);
    view2131494921 = null;
  }
}
