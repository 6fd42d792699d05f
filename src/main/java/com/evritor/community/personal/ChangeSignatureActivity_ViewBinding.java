/*
 * Connects ChangeSignatureActivity's annotated fields and click methods to views found under a
 * root view, and reverses that in unbind. The one-argument constructor uses the window's decor
 * view as that root. The back arrow and save button are also kept in fields of this object, so
 * unbind can clear their listeners.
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

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
  private ChangeSignatureActivity target;

  /**
   * These two views are held only so unbind can detach their click listeners.
   */
  private View view2131493988;

  private View view2131493109;

  @UiThread
  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSignatureActivity_ViewBinding(final ChangeSignatureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the description naming the field and
    // method that needed it.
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
    target.et_signature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'et_signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_signature, "field 'btnSave' and method 'saveName'");
    target.btnSave = Utils.castView(view, R.id.btn_change_signature, "field 'btnSave'", Button.class);
    view2131493109 = view;
    // Debounced clicks on the save button call saveName, which starts the save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSignatureActivity target = this.target;
    // Unbinding twice is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.et_signature = null;
    target.btnSave = null;

    // Removing the listeners drops their references to the captured activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131493109.setOnClickListener(null);
    view2131493109 = null;
  }
}
