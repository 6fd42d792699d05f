/*
 * Binds ChooseBuildingDetailActivity's back image, title, save text and recycler view by id from a
 * root view. Debounced clicks on the back image go to back, and clicks on the save text go to
 * save. The one-argument constructor uses the window's decor view as root, so setContentView must
 * already have run. unbind nulls the four fields, detaches both listeners and throws if the
 * bindings were already cleared.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ChooseBuildingDetailActivity_ViewBinding implements Unbinder {
  private ChooseBuildingDetailActivity target;

  /**
   * The two clickable views are held here so that unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View view2131493988;

  private View view2131495951;

  @UiThread
  public ChooseBuildingDetailActivity_ViewBinding(ChooseBuildingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuildingDetailActivity_ViewBinding(final ChooseBuildingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // Taps reach save only while the activity keeps tvSave enabled. The activity enables it when
    // its adapter reports a non-empty selection.
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
    view2131495951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mRecycyle = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building_detail, "field 'mRecycyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuildingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.mRecycyle = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495951.setOnClickListener(null);
    view2131495951 = null;
  }
}
