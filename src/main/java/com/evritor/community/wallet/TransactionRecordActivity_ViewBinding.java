/*
 * Connects a TransactionRecordActivity to its layout with ButterKnife. The constructor looks up
 * fourteen views by resource id and stores each one in the matching field of the activity, and
 * unbind later sets those same fields back to null. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. Construction must
 * happen after the layout is set, and unbind may run only once per binding.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses null as the marker that the bindings are already cleared.
   */
  private TransactionRecordActivity target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Uses the decor view as the search root, so every id below must exist somewhere in the
    // activity's window once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails fast: a missing id or a view of another class makes ButterKnife throw, and
    // the quoted field text names the culprit in the message.
    target.mImgBackActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvSaveActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop'", TextView.class);
    target.mTvSubscribeActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'mTvSubscribeActionBarTop'", TextView.class);
    target.mTvMoreActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_more_action_bar_top, "field 'mTvMoreActionBarTop'", TextView.class);
    target.mTvInviteActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_invite_action_bar_top, "field 'mTvInviteActionBarTop'", TextView.class);
    target.mImgDeleteActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_delete_action_bar_top, "field 'mImgDeleteActionBarTop'", ImageView.class);
    target.mImgMoreActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_more_action_bar_top, "field 'mImgMoreActionBarTop'", ImageView.class);
    target.mHaveMessage = Utils.findRequiredViewAsType(source, R.id.have_message, "field 'mHaveMessage'", ImageView.class);
    target.mImgShareActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_share_action_bar_top, "field 'mImgShareActionBarTop'", ImageView.class);
    target.mImgShoppingTrolleyActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_shopping_trolley_action_bar_top, "field 'mImgShoppingTrolleyActionBarTop'", ImageView.class);
    target.mTvNumberTrolleyActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'mTvNumberTrolleyActionBarTop'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the views makes a second unbind call throw instead of
    // silently repeating, and drops this object's hold on the activity.
    TransactionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvSaveActionBarTop = null;
    target.mTvSubscribeActionBarTop = null;
    target.mTvMoreActionBarTop = null;
    target.mTvInviteActionBarTop = null;
    target.mImgDeleteActionBarTop = null;
    target.mImgMoreActionBarTop = null;
    target.mHaveMessage = null;
    target.mImgShareActionBarTop = null;
    target.mImgShoppingTrolleyActionBarTop = null;
    target.mTvNumberTrolleyActionBarTop = null;
    target.mToolbar = null;
    target.mFlContainer = null;
  }
}
