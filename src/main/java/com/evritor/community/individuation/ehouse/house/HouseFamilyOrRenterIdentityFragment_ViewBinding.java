/*
 * Looks up the member name and phone inputs and the submit text view in a fragment's inflated
 * layout, stores them in the fragment's fields, and sends submit taps to its no-argument onClick.
 * unbind undoes this exactly once: it clears the fields and the listener, and a second call
 * throws.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HouseFamilyOrRenterIdentityFragment_ViewBinding implements Unbinder {
  private HouseFamilyOrRenterIdentityFragment target;

  /**
   * Keeps the submit view so unbind can still remove its click listener after the fragment's own
   * field has been cleared.
   */
  private View view2131496024;

  @UiThread
  public HouseFamilyOrRenterIdentityFragment_ViewBinding(
      final HouseFamilyOrRenterIdentityFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMemberName =
        Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    target.mEtMemberPhone =
        Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
    // A required lookup: if the id is not found under source it fails, and the description names
    // the field and method the view was meant for.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131496024 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFamilyOrRenterIdentityFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from dereferencing
    // the view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMemberName = null;
    target.mEtMemberPhone = null;
    target.mTvSubmit = null;

    view2131496024.setOnClickListener(null);
    view2131496024 = null;
  }
}
