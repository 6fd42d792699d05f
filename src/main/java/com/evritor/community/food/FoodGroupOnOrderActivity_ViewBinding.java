/*
 * Binds FoodGroupOnOrderActivity's views for ButterKnife: the constructor looks up eight required
 * views by id and assigns them to the activity's fields. Three of them get debouncing click
 * listeners with separate handlers: back for the back image, reload for the load-state view and
 * confirmPay for the confirm button. unbind clears the fields and removes those three listeners.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class FoodGroupOnOrderActivity_ViewBinding implements Unbinder {
  private FoodGroupOnOrderActivity target;

  private View view2131493988;

  private View view2131494325;

  private View view2131493118;

  @UiThread
  public FoodGroupOnOrderActivity_ViewBinding(FoodGroupOnOrderActivity target) {
    // Uses the decor view as the lookup root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodGroupOnOrderActivity_ViewBinding(final FoodGroupOnOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBackActionBarTop' and method 'back'");
    target.imgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitleActionBarTop'", TextView.class);
    // Taps on the load-state view call reload rather than a shared onClick.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reload'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
    // confirmPay is invoked through the debouncing listener, not by the button directly.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmPay'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
    // Typed as a LinearLayout here, so the layout_ui_container view in this screen's layout must
    // be one.
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_totle_price, "field 'tvTotlePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodGroupOnOrderActivity target = this.target;
    // Throws when unbind runs twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackActionBarTop = null;
    target.tvTitleActionBarTop = null;
    target.loadStateView = null;
    target.recyclerview = null;
    target.tvTotleMoney = null;
    target.btnConfirm = null;
    target.mUiContainer = null;
    target.tvTotlePrice = null;

    // The three stored views keep their listeners until these calls, which run after the fields
    // are nulled.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
  }
}
