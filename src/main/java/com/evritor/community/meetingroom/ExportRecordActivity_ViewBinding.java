/*
 * Binds ExportRecordActivity's six view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches under the activity window's decor view. unbind can
 * run only once per binding.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ExportRecordActivity_ViewBinding implements Unbinder {
  private ExportRecordActivity target;

  @UiThread
  public ExportRecordActivity_ViewBinding(ExportRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportRecordActivity_ViewBinding(ExportRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if no view has the id or the view is not of the given class. The quoted
    // field name is used only in that failure message.
    target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mUiContainer'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'btn_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'btn_save'", TextView.class);
    target.mRclRecord = Utils.findRequiredViewAsType(source, R.id.rcl_sign_in_record, "field 'mRclRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any second unbind hits the check above
    // and throws.
    this.target = null;

    target.mLoadingStatus = null;
    target.mUiContainer = null;
    target.btn_back = null;
    target.tvTitle = null;
    target.btn_save = null;
    target.mRclRecord = null;
  }
}
