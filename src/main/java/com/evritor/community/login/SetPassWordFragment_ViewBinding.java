/*
 * Connects SetPassWordFragment's two password fields and its register button to the fragment's
 * inflated root view, and sends that button's clicks to checkPassword. unbind nulls the three
 * fields and removes the click listener, and it can be called only once.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SetPassWordFragment_ViewBinding implements Unbinder {
  private SetPassWordFragment target;

  private View btnRegisterClickView;

  @UiThread
  public SetPassWordFragment_ViewBinding(final SetPassWordFragment target, View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_input_pass_word, "field 'edPassword'", MaterialEditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_input_pass_word, "field 'edConfirmPassword'", MaterialEditText.class);
    // The button is looked up once and serves both as the btnRegister field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_register_fragment_register_input_pass_word, "field 'btnRegister' and method 'checkPassword'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_fragment_register_input_pass_word, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    // Debouncing drops a quick second tap, so checkPassword is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordFragment target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.edConfirmPassword = null;
    target.btnRegister = null;

    // Detaches the listener, which holds the fragment, so the button no longer keeps it reachable.
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
  }
}
