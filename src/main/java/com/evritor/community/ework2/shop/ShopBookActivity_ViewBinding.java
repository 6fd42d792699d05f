/*
 * Assigns ShopBookActivity's six text fields and its submit button from views found by id under a
 * source view. It sends clicks on the submit button and the tenancy row to
 * ShopBookActivity.onClick. The tenancy row has no field and is looked up only to attach its
 * listener. Each lookup is required, so a missing id or wrong type fails in the constructor.
 * unbind nulls the fields, detaches both listeners and throws if called again.
 */
package com.evritor.community.ework2.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ShopBookActivity_ViewBinding implements Unbinder {
  private ShopBookActivity target;

  /**
   * Holds the tenancy row only so unbind can clear its click listener.
   */
  private View view2131493953;

  /**
   * Holds the submit button so unbind can clear its click listener.
   */
  private View view2131493201;

  @UiThread
  public ShopBookActivity_ViewBinding(ShopBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBookActivity_ViewBinding(final ShopBookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_site_addr, "field 'tv_addr'", TextView.class);
    target.tv_tenancy = Utils.findRequiredViewAsType(source, R.id.tv_tenancy, "field 'tv_tenancy'", TextView.class);
    target.et_use = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'et_use'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, since this view is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.id_tenancy, "method 'onClick'");
    view2131493953 = view;
    // Debounced like the submit button, so quick repeated taps do not reopen the picker.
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
    ShopBookActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_addr = null;
    target.tv_tenancy = null;
    target.et_use = null;
    target.et_contact_phone = null;
    target.et_contact_name = null;
    target.btn_submit = null;

    // Both stored views lose their listeners, so they no longer call into the activity.
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493953.setOnClickListener(null);
    view2131493953 = null;
  }
}
