/*
 * Binds GuideActivityTF's pager, page indicator and open button to their layout views, and clears
 * those fields again on unbind.
 */
package com.evritor.community.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

public class GuideActivityTF_ViewBinding implements Unbinder {
  private GuideActivityTF target;

  @UiThread
  public GuideActivityTF_ViewBinding(GuideActivityTF target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivityTF_ViewBinding(GuideActivityTF target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
    target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
    target.openRightNow = Utils.findRequiredViewAsType(source, R.id.btn_open_right_now, "field 'openRightNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivityTF target = this.target;
    // unbind may be called once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.cindicator = null;
    target.openRightNow = null;
  }
}
