/*
 * Binds nine ChooseBuildingActivity views by id from a root view and routes clicks on six of them
 * to back, choseCity, changeMutilChoiceType, saveSelectedList, cancelMutilChoiceType and reload.
 * Each clickable view is found once, cast to its field's type, stored in a field here and given a
 * debouncing listener. The one-argument constructor uses the window's decor view, so the
 * activity's layout must already be set. unbind nulls every bound field and detaches each
 * listener, and it can run only once.
 */
package com.evritor.community.code;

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

public class ChooseBuildingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind rejects a second call.
   */
  private ChooseBuildingActivity target;

  /**
   * These six fields hold the clickable views so that unbind can remove their listeners. Each one
   * is assigned in the constructor right after its cast.
   */
  private View view2131493099;

  private View view2131496062;

  private View view2131493161;

  private View view2131493191;

  private View view2131493104;

  private View view2131494325;

  @UiThread
  public ChooseBuildingActivity_ViewBinding(ChooseBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuildingActivity_ViewBinding(final ChooseBuildingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_back_personal_activity_home1, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back_personal_activity_home1, "field 'btnBack'", Button.class);
    view2131493099 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick burst
    // of taps runs back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Tapping the title calls choseCity, so the title acts as a button as well as a label.
    view = Utils.findRequiredView(source, R.id.tv_title_home_activity_home1, "field 'tvTitle' and method 'choseCity'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_home_activity_home1, "field 'tvTitle'", TextView.class);
    view2131496062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCity();
      }
    });
    // btnDropDown, mUiContainer and mRecyclerView are bound without a click handler or a stored
    // view.
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_dropdown_activity_home1, "field 'btnDropDown'", Button.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_activity_home1, "field 'btnMore' and method 'changeMutilChoiceType'");
    target.btnMore = Utils.castView(view, R.id.btn_more_activity_home1, "field 'btnMore'", Button.class);
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMutilChoiceType();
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
    view = Utils.findRequiredView(source, R.id.btn_cancel_activity_home1, "field 'btnCancel' and method 'cancelMutilChoiceType'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_activity_home1, "field 'btnCancel'", Button.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelMutilChoiceType();
      }
    });
    // The loading-status view also acts as a retry target, because tapping it calls reload.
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
    ChooseBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDropDown = null;
    target.mUiContainer = null;
    target.btnMore = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;

    // Listeners are removed through the views stored in this binding, not through the activity
    // fields that were just nulled. That is why each clickable view is kept in two places.
    view2131493099.setOnClickListener(null);
    view2131493099 = null;
    view2131496062.setOnClickListener(null);
    view2131496062 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
