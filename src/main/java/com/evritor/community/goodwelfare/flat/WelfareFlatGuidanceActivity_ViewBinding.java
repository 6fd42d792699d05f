/*
 * Connects WelfareFlatGuidanceActivity's four annotated view fields and its onClick method to the
 * views under a root view. The save-text and back views are cast to their field types and get a
 * DebouncingOnClickListener that forwards to target.onClick. The title and map views are only
 * looked up and cast. unbind nulls all four fields and removes the two listeners, and it can run
 * only once.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.module.oplus.R;

public class WelfareFlatGuidanceActivity_ViewBinding implements Unbinder {
  private WelfareFlatGuidanceActivity target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View tvSaveActionBarTopView;
  private View imgBackActionBarTopView;

  @UiThread
  public WelfareFlatGuidanceActivity_ViewBinding(WelfareFlatGuidanceActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareFlatGuidanceActivity_ViewBinding(final WelfareFlatGuidanceActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop' and method 'onClick'");
    target.mTvSaveActionBarTop = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop'", TextView.class);
    tvSaveActionBarTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only bindings: the title and map views are looked up and cast, and get no listener.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFlatGuidanceActivity target = this.target;
    // Null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSaveActionBarTop = null;
    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mMapview = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    tvSaveActionBarTopView.setOnClickListener(null);
    tvSaveActionBarTopView = null;
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
  }
}
