/*
 * Connects TopLineNewsActivity's annotated fields to views under a root view and wires the loading
 * view's click to reload; unbind later clears those references and the listener. Each lookup fails
 * at once if a required id is missing or has the wrong type, so the layout must contain every view
 * listed here.
 */
package com.evritor.community.supero.topline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class TopLineNewsActivity_ViewBinding implements Unbinder {
  private TopLineNewsActivity target;

  /**
   * Kept so unbind can remove the click listener from the loading view.
   */
  private View view2131494325;

  @UiThread
  public TopLineNewsActivity_ViewBinding(TopLineNewsActivity target) {
    // Uses the window's decor view as root, so it works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLineNewsActivity_ViewBinding(final TopLineNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener suppresses rapid repeated clicks, which limits repeated reload
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineNewsActivity target = this.target;
    // A second unbind fails here, because the first set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.mSmartTabLayout = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
