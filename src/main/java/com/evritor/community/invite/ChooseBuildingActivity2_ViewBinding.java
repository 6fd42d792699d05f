/*
 * Connects the views of a ChooseBuildingActivity2 layout to the activity's fields and routes
 * clicks on five of them to activity methods. The constructor finds each view by id under a source
 * view, casts it to the field's type, and keeps every clicked view in a view field. unbind
 * reverses this by nulling the activity fields and detaching the listeners. It may run only once,
 * because a second call throws.
 */
package com.evritor.community.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ChooseBuildingActivity2_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and it then serves as the marker that the bindings are already
   * cleared.
   */
  private ChooseBuildingActivity2 target;

  /**
   * This view is kept only so that unbind can detach its click listener, and it is cleared
   * afterwards.
   */
  private View view2131493099;

  private View view2131496062;

  private View view2131493161;

  private View view2131493191;

  private View view2131494325;

  @UiThread
  public ChooseBuildingActivity2_ViewBinding(ChooseBuildingActivity2 target) {
    // The window's decor view is used as the search root, so the content view must be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuildingActivity2_ViewBinding(final ChooseBuildingActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_back_personal_activity_home1, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back_personal_activity_home1, "field 'btnBack'", Button.class);
    view2131493099 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a burst of taps triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_home_activity_home1, "field 'tvTitle' and method 'choseCity'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_home_activity_home1, "field 'tvTitle'", TextView.class);
    view2131496062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCity();
      }
    });
    // btnDropDown and mUiContainer get no listener, so unbind only nulls their fields.
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_dropdown_activity_home1, "field 'btnDropDown'", Button.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_activity_home1, "field 'btnMore' and method 'changeChoiceType'");
    target.btnMore = Utils.castView(view, R.id.btn_more_activity_home1, "field 'btnMore'", Button.class);
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChoiceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_activity_home1, "field 'btnConfirm' and method 'saveSelectedList'");
    target.btnConfirm = Utils.castView(view, R.id.btn_save_activity_home1, "field 'btnConfirm'", Button.class);
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSelectedList();
      }
    });
    // The load-state view is itself a click target, so a tap anywhere on it calls target.reload.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuildingActivity2 target = this.target;
    // This guards against a second unbind. The target is cleared first, so the binding stays
    // marked as cleared even if a later step in this method fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDropDown = null;
    target.mUiContainer = null;
    target.btnMore = null;
    target.btnConfirm = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the references that the anonymous listener classes hold back to
    // the activity.
    view2131493099.setOnClickListener(null);
    view2131493099 = null;
    view2131496062.setOnClickListener(null);
    view2131496062 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
