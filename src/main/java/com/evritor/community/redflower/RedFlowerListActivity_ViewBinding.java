/*
 * Binds the activity's four view fields. The one-argument constructor uses the window's decor view
 * as the search root and delegates to the two-argument one, which looks up each id and casts it to
 * the field's type. unbind sets every field back to null and throws IllegalStateException if
 * called again.
 */
package com.evritor.community.redflower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class RedFlowerListActivity_ViewBinding implements Unbinder {
  private RedFlowerListActivity target;

  @UiThread
  public RedFlowerListActivity_ViewBinding(RedFlowerListActivity target) {
    // The decor view holds the whole content layout, so any id inflated by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedFlowerListActivity_ViewBinding(RedFlowerListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedFlowerListActivity target = this.target;
    // The target is cleared before the fields, so any repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.mSmartTabLayout = null;
  }
}
