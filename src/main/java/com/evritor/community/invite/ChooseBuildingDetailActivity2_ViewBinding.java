/*
 * Binds the back image, title, save text and list of ChooseBuildingDetailActivity2 to its fields,
 * and wires the back and save views to the activity's back and save methods. unbind nulls those
 * fields and removes both click listeners, and it may be called only once.
 */
package com.evritor.community.invite;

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

public class ChooseBuildingDetailActivity2_ViewBinding implements Unbinder {
  private ChooseBuildingDetailActivity2 target;

  private View view2131493988;

  private View view2131495951;

  @UiThread
  public ChooseBuildingDetailActivity2_ViewBinding(ChooseBuildingDetailActivity2 target) {
    // The search starts from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuildingDetailActivity2_ViewBinding(final ChooseBuildingDetailActivity2 target,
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
    // tvSave is both a bound field and a click target, so its view is also kept for unbind.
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
    ChooseBuildingDetailActivity2 target = this.target;
    // This throws on a second call. The target is cleared before the fields, so the guard still
    // holds if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.mRecycyle = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495951.setOnClickListener(null);
    view2131495951 = null;
  }
}
