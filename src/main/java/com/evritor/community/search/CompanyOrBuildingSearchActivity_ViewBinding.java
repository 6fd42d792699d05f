/*
 * Binds the pager field of CompanyOrBuildingSearchActivity from its layout and clears it again in
 * unbind. The constructor fails if the viewpager id is missing, and a second unbind throws.
 */
package com.evritor.community.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.DisableScrollViewPager;
import com.module.oplus.R;

public class CompanyOrBuildingSearchActivity_ViewBinding implements Unbinder {
  private CompanyOrBuildingSearchActivity target;

  @UiThread
  public CompanyOrBuildingSearchActivity_ViewBinding(CompanyOrBuildingSearchActivity target) {
    // The activity form uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOrBuildingSearchActivity_ViewBinding(CompanyOrBuildingSearchActivity target,
      View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DisableScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrBuildingSearchActivity target = this.target;
    // A null target means bindings were already cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
