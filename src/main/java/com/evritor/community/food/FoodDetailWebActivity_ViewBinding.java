/*
 * Binds FoodDetailWebActivity's views for ButterKnife: the constructor looks up twelve required
 * views by id and assigns them to the activity's fields. Six of those views, the back image,
 * load-state view, add-to-trolley, buy, join-group and set-remind buttons, get debouncing
 * listeners that all call the single onClick(View). That method therefore has to tell the clicked
 * view apart itself. The three group status buttons are bound without listeners. unbind nulls
 * every field, then detaches and drops each stored click view.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.module.oplus.R;

public class FoodDetailWebActivity_ViewBinding implements Unbinder {
  private FoodDetailWebActivity target;

  private View view2131493988;

  private View view2131494325;

  private View view2131493097;

  private View view2131493101;

  private View view2131493152;

  private View view2131493198;

  @UiThread
  public FoodDetailWebActivity_ViewBinding(FoodDetailWebActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodDetailWebActivity_ViewBinding(final FoodDetailWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared onClick can branch on it.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // The load-state view is clickable here, so taps on it also reach onClick.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_food_detail, "field 'webView'", WebView.class);
    // The layout_ui_container id is typed here as a BottomSheetLayout, so the layout must declare
    // that type or the cast fails.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_shopping_trolley, "field 'btnAddToTrolley' and method 'onClick'");
    target.btnAddToTrolley = Utils.castView(view, R.id.btn_add_to_shopping_trolley, "field 'btnAddToTrolley'", Button.class);
    view2131493097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view2131493101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound for display only and get no click handler.
    target.btnGroupOnNotBegin = Utils.findRequiredViewAsType(source, R.id.btn_group_on_not_begin, "field 'btnGroupOnNotBegin'", Button.class);
    target.btnGroupNumber = Utils.findRequiredViewAsType(source, R.id.btn_group_on_number, "field 'btnGroupNumber'", Button.class);
    target.btnGroupEnd = Utils.findRequiredViewAsType(source, R.id.btn_group_on_end, "field 'btnGroupEnd'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_join_group, "field 'btnJoinGroup' and method 'onClick'");
    target.btnJoinGroup = Utils.castView(view, R.id.btn_join_group, "field 'btnJoinGroup'", Button.class);
    view2131493152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_remind, "field 'btnSetRemind' and method 'onClick'");
    target.btnSetRemind = Utils.castView(view, R.id.btn_set_remind, "field 'btnSetRemind'", Button.class);
    view2131493198 = view;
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
    FoodDetailWebActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.loadStateView = null;
    target.webView = null;
    target.bottomSheetLayout = null;
    target.btnAddToTrolley = null;
    target.btnBuy = null;
    target.btnGroupOnNotBegin = null;
    target.btnGroupNumber = null;
    target.btnGroupEnd = null;
    target.btnJoinGroup = null;
    target.btnSetRemind = null;

    // Each stored view loses its listener here, after the fields were nulled above.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493097.setOnClickListener(null);
    view2131493097 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;
    view2131493198.setOnClickListener(null);
    view2131493198 = null;
  }
}
