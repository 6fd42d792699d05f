/*
 * Binds UploadIDCardActivity's six views with ButterKnife. The constructor looks each one up by
 * id, from the decor view or a given root, and stores it in the activity's field; unbind nulls the
 * same six fields and allows only one call.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class UploadIDCardActivity_ViewBinding implements Unbinder {
  private UploadIDCardActivity target;

  @UiThread
  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, with the quoted field
    // text in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.iv_upload_icon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'iv_upload_icon'", ImageView.class);
    target.iv_upload_national_emblem = Utils.findRequiredViewAsType(source, R.id.iv_upload_national_emblem, "field 'iv_upload_national_emblem'", ImageView.class);
    target.btn_complete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btn_complete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the views makes a repeated unbind throw and releases this binding's
    // reference to the activity.
    UploadIDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.ll_container = null;
    target.iv_upload_icon = null;
    target.iv_upload_national_emblem = null;
    target.btn_complete = null;
  }
}
