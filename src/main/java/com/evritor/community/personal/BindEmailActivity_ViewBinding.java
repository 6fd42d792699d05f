/*
 * Connects BindEmailActivity's annotated view fields to the views in its layout and routes clicks
 * on the back icon, confirm button and clear icon to back(), bindEmail() and clearEmailAddr(). The
 * one-argument constructor searches the window's decor view, and each required lookup throws if
 * the id is absent or the view has the wrong type. The three clickable views are also kept in
 * their own fields, so unbind() can detach their listeners after clearing the activity's fields.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View view2131493988;

  private View view2131493119;

  private View view2131494077;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tvTitle and etEmail get no click handler, so they need no stored view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_activity_bind_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_bind_email, "field 'btnConfirm' and method 'bindEmail'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_activity_bind_email, "field 'btnConfirm'", Button.class);
    view2131493119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_email_activity_bind_email, "field 'ivClear' and method 'clearEmailAddr'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_email_activity_bind_email, "field 'ivClear'", ImageView.class);
    view2131494077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEmailAddr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second call throws because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etEmail = null;
    target.btnConfirm = null;
    target.ivClear = null;

    // Listeners are removed so the views no longer reach the activity through target.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131494077.setOnClickListener(null);
    view2131494077 = null;
  }
}
