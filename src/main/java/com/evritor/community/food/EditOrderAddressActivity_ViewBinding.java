/*
 * Connects EditOrderAddressActivity's nine bound fields to views found by id. Clicks on three of
 * them, the back arrow, the contact picker and the confirm button, go to the activity's single
 * onClick. Each clickable view is also kept in its own field so that unbind can remove its
 * listener. A required view that is missing or of the wrong type raises an error naming the field.
 * unbind nulls the fields and listeners once; a repeat call throws.
 */
package com.evritor.community.food;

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

public class EditOrderAddressActivity_ViewBinding implements Unbinder {
  private EditOrderAddressActivity target;

  private View view2131493988;

  private View view2131494243;

  private View view2131493118;

  @UiThread
  public EditOrderAddressActivity_ViewBinding(EditOrderAddressActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderAddressActivity_ViewBinding(final EditOrderAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // All three listeners call the same onClick, which tells them apart with getId. The debounce
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_contacts, "field 'ivSelectContacts' and method 'onClick'");
    target.ivSelectContacts = Utils.castView(view, R.id.iv_select_contacts, "field 'ivSelectContacts'", ImageView.class);
    view2131494243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display and input fields get no listeners, so unbind only nulls them.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.etBaseAddress = Utils.findRequiredViewAsType(source, R.id.et_base_address, "field 'etBaseAddress'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second call hits the check above and throws.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivSelectContacts = null;
    target.tvPhoneNumber = null;
    target.tvContactName = null;
    target.tvOrderAddress = null;
    target.etBaseAddress = null;
    target.etDetailAddress = null;
    target.btnConfirm = null;

    // The views are still held in these fields after the activity's references are nulled, so
    // their listeners can be removed here.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494243.setOnClickListener(null);
    view2131494243 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
  }
}
