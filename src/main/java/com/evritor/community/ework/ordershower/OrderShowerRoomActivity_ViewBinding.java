/*
 * Wires the views of an OrderShowerRoomActivity layout into the activity's fields and click
 * handlers, and later undoes that wiring. The constructor looks up each required view under the
 * given root and casts it to the field's type. For clickable views it installs a debouncing
 * listener that calls back into the activity, and it keeps those views in private fields so unbind
 * can detach the listeners. Binding must run on the UI thread after the layout is inflated, and
 * unbind may run only once.
 */
package com.evritor.community.ework.ordershower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class OrderShowerRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; becoming null is how a second unbind is
   * detected.
   */
  private OrderShowerRoomActivity target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener; views
   * bound only as fields are not kept.
   */
  private View view2131494325;

  private View view2131494324;

  private View view2131493201;

  private View view2131493881;

  private View view2131493889;

  private View view2131494247;

  private View view2131494248;

  @UiThread
  public OrderShowerRoomActivity_ViewBinding(OrderShowerRoomActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShowerRoomActivity_ViewBinding(final OrderShowerRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so the
    // message names the field and method that could not be bound.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both loading views and both sex icons all route to the single onClick(View), so the
        // activity must tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_pic, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_pic, "field 'mLoadStateView'", LoadStateView.class);
    view2131494324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSelectSex = Utils.findRequiredViewAsType(source, R.id.ll_select_sex, "field 'mLlSelectSex'", LinearLayout.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.mTvOrderCost = Utils.findRequiredViewAsType(source, R.id.tv_order_cost, "field 'mTvOrderCost'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mTvOrderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit takes no argument, so the clicked button is not passed on.
        target.submit();
      }
    });
    target.mSliderFragmentEwork = Utils.findRequiredViewAsType(source, R.id.slider_fragment_ework, "field 'mSliderFragmentEwork'", SliderLayout.class);
    // The date and time rows get click handlers only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.id_order_date, "method 'orderDate'");
    view2131493881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_time, "method 'orderTime'");
    view2131493889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_man, "method 'onClick'");
    view2131494247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_woman, "method 'onClick'");
    view2131494248 = view;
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
    OrderShowerRoomActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;
    target.mLoadStateView = null;
    target.mLlSelectSex = null;
    target.tv_order_date = null;
    target.tv_order_time = null;
    target.mTvOrderCost = null;
    target.mTvOrderRemark = null;
    target.btn_submit = null;
    target.mSliderFragmentEwork = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131494324.setOnClickListener(null);
    view2131494324 = null;
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493881.setOnClickListener(null);
    view2131493881 = null;
    view2131493889.setOnClickListener(null);
    view2131493889 = null;
    view2131494247.setOnClickListener(null);
    view2131494247 = null;
    view2131494248.setOnClickListener(null);
    view2131494248 = null;
  }
}
