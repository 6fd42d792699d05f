/*
 * Wires a ComplainDetailActivity's layout into the activity with Butter Knife. The constructor
 * looks up seven required views and stores them in the activity's fields. It routes clicks on
 * three of those views to the activity's back(), reload() and submit() methods. The clickable
 * views are also kept here, so that unbind() can later clear the activity's fields and detach the
 * listeners.
 */
package com.evritor.community.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  /**
   * Held only so unbind() can remove the click listener; the activity's own imgBack field is
   * cleared separately.
   */
  private View viewImgBack;

  private View viewLoadStatus;

  private View viewSubmit;

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws an exception if the id is missing; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so back() is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLoadStatus = view;
    // Tapping the loading-status view while it shows a failure lets the user call reload().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_activity_complain_detail, "field 'tvSubmitComment' and method 'submit'");
    target.tvSubmitComment = Utils.castView(view, R.id.tv_comment_activity_complain_detail, "field 'tvSubmitComment'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.edComplain = Utils.findRequiredViewAsType(source, R.id.ed_input_comment_activity_complain_detail, "field 'edComplain'", EmojiconEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // is still referenced.
    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.pullToRefresh = null;
    target.mUiContainer = null;
    target.tvSubmitComment = null;
    target.edComplain = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous click handlers.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLoadStatus.setOnClickListener(null);
    viewLoadStatus = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
