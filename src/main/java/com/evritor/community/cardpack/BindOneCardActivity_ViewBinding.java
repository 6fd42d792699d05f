/*
 * Connects the activity's annotated view fields to views in a layout by id, and routes clicks on
 * the auth-code view to getAuth. unbind reverses both, nulling the fields and detaching that click
 * listener, and may be called once.
 */
package com.evritor.community.cardpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class BindOneCardActivity_ViewBinding implements Unbinder {
  private BindOneCardActivity target;

  /**
   * Kept so unbind can detach its click listener after the activity's own field is nulled.
   */
  private View mGetAuthCodeView;

  @UiThread
  public BindOneCardActivity_ViewBinding(BindOneCardActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOneCardActivity_ViewBinding(final BindOneCardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a view that is missing or of another type makes binding fail, with the
    // quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlOnlyOneCard = Utils.findRequiredViewAsType(source, R.id.ll_only_one_card, "field 'mLlOnlyOneCard'", LinearLayout.class);
    target.mEnterNumber = Utils.findRequiredViewAsType(source, R.id.enter_bind_phone_number, "field 'mEnterNumber'", EditText.class);
    target.mEnterAuthCode = Utils.findRequiredViewAsType(source, R.id.enter_auth_code, "field 'mEnterAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getauth_fragment_input_phone, "field 'mGetAuthCode' and method 'getAuth'");
    target.mGetAuthCode = Utils.castView(view, R.id.btn_getauth_fragment_input_phone, "field 'mGetAuthCode'", TextView.class);
    mGetAuthCodeView = view;
    // Only this view gets a listener here; the back arrow and commit button get theirs in the
    // activity. The debouncing listener ignores further clicks until the main thread runs its
    // re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuth();
      }
    });
    target.mBtnCommitBindNumber = Utils.findRequiredViewAsType(source, R.id.btn_commit_bind_number, "field 'mBtnCommitBindNumber'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOneCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mLlOnlyOneCard = null;
    target.mEnterNumber = null;
    target.mEnterAuthCode = null;
    target.mGetAuthCode = null;
    target.mBtnCommitBindNumber = null;

    // Detaching the listener drops its reference to the activity through target.
    mGetAuthCodeView.setOnClickListener(null);
    mGetAuthCodeView = null;
  }
}
