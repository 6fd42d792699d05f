/*
 * Connects IntegralRuleActivity's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the field
 * type and stores it in the target. The back image and the loading view also get debounced click
 * listeners that call onClick and reload. unbind clears the target fields and both listeners and
 * can run only once; a second call throws IllegalStateException.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
  private IntegralRuleActivity target;

  private View view2131493988;

  private View view2131494325;

  @UiThread
  public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
    // The single-argument form uses the window's decor view as the root, so every id is searched
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRuleActivity_ViewBinding(final IntegralRuleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // these views is rejected at bind time instead of leaving null fields.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoading' and method 'reload'");
    target.mLayoutLoading = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoading'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // These three views only need lookup and cast, with no listener attached.
    target.mTvIntegralRule = Utils.findRequiredViewAsType(source, R.id.tv_integral_rule, "field 'mTvIntegralRule'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above.
    this.target = null;

    target.imgBack = null;
    target.mLayoutLoading = null;
    target.mTvIntegralRule = null;
    target.tvTitle = null;
    target.mUiContainer = null;

    // Listeners are removed so the views no longer call back into the finished activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
