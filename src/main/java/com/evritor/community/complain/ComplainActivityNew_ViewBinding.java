/*
 * Connects ComplainActivityNew's annotated view fields and click methods to views found under a
 * source view, and undoes those links in unbind. Each clickable view gets a debouncing listener
 * that calls the matching activity method. The view is also kept in a field so unbind can remove
 * its listener. Views are looked up as required, so a missing id or a wrong view type fails in the
 * constructor with a message that names the field.
 */
package com.evritor.community.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ComplainActivityNew_ViewBinding implements Unbinder {
  private ComplainActivityNew target;

  /**
   * Clickable views are kept only so unbind can clear their click listeners.
   */
  private View view2131493988;

  private View view2131495951;

  private View view2131494325;

  /**
   * Uses the activity window's decor view as the root, so any view in that window can be found.
   */
  @UiThread
  public ComplainActivityNew_ViewBinding(ComplainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivityNew_ViewBinding(final ComplainActivityNew target, View source) {
    // target is stored first so that unbind later clears the fields of this same activity.
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and the message names both for the
    // failure text.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // The debouncing listener ignores rapid repeat clicks before calling back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvReportComplain' and method 'reportComplain'");
    target.tvReportComplain = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvReportComplain'", TextView.class);
    view2131495951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportComplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reload'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  /**
   * Works once only: a second call finds target null and throws. It clears the activity's view
   * fields and removes all three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplainActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvReportComplain = null;
    target.loadStateView = null;
    target.mUiContainer = null;
    target.pullToRefreshRecyclerView = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495951.setOnClickListener(null);
    view2131495951 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
