/*
 * Finds WelfareFoodActivity's views by id, stores them in its fields, and connects three of them
 * to its click handlers; unbind later releases them all. The two-argument constructor looks up
 * each view under the given root and throws with a message naming the field if it is missing or of
 * the wrong type. The one-argument form uses the activity window's decor view as the root. unbind
 * clears the fields, detaches the listeners and may be called only once.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

/**
 * 福利美食
 */
public class WelfareFoodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private WelfareFoodActivity target;

  /**
   * Views that have click listeners are kept so unbind can detach them.
   */
  private View view2131493988;

  private View view2131493997;

  private View view2131494325;

  @UiThread
  public WelfareFoodActivity_ViewBinding(WelfareFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareFoodActivity_ViewBinding(final WelfareFoodActivity target, View source) {
    this.target = target;

    View view;
    // The loading view is both a field and the retry button.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // Taps are debounced before reload runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley' and method 'gotoShoppingTrolley'");
    target.imgShoppingTrolley = Utils.castView(view, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley'", ImageView.class);
    view2131493997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShoppingTrolley();
      }
    });
    // The remaining views are fields only, with no listener.
    target.tvShoppingTrolleyNum = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'tvShoppingTrolleyNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_disable_scroll, "field 'viewpager'", ViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFoodActivity target = this.target;
    // A second call throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.imgBack = null;
    target.imgShoppingTrolley = null;
    target.tvShoppingTrolleyNum = null;
    target.viewpager = null;
    target.smartTabLayout = null;
    target.tvtitle = null;

    // Removing the listeners drops their captured references to the target activity.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131493997.setOnClickListener(null);
    view2131493997 = null;
  }
}
