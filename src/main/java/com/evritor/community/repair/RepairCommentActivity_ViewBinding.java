/*
 * Binds RepairCommentActivity's views by id and removes those bindings in unbind. The one-argument
 * constructor searches the activity's decor view. Every view is required, so a missing id fails
 * binding. The back button and the load state view get debounced click listeners that call back()
 * and reload(), and are kept in fields so unbind can remove those listeners. unbind nulls the
 * target's view fields and may run only once.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class RepairCommentActivity_ViewBinding implements Unbinder {
  private RepairCommentActivity target;
  private View viewImgBack;
  private View viewLoadState;

  @UiThread
  public RepairCommentActivity_ViewBinding(RepairCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairCommentActivity_ViewBinding(final RepairCommentActivity target, View source) {
    this.target = target;

    View view;
    // Description text names the field and method for the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLoadState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_evaluate_activity_repair_comment, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairCommentActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mListView = null;

    // Listeners are removed so these views no longer hold a reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLoadState.setOnClickListener(null);
    viewLoadState = null;
  }
}
