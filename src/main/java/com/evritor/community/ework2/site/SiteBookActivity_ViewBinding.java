/*
 * Connects SiteBookActivity's layout to its fields and click handler. The two-argument constructor
 * finds seven text views and the submit button by id and stores them on the activity. It then
 * gives the submit button and the views with ids id_start_time, id_end_time and id_site_use a
 * debounced listener that forwards the click to target.onClick. The four view fields keep those
 * clickable views so that unbind can detach their listeners. unbind may run only once, and after
 * it the activity's bound fields are null.
 */
package com.evritor.community.ework2.site;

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

public class SiteBookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings have
   * already been released.
   */
  private SiteBookActivity target;

  /**
   * Holds the submit button so unbind can remove its listener; the next three view fields do the
   * same for the start-time, end-time and site-use click targets.
   */
  private View view2131493201;

  private View view2131493945;

  private View view2131493836;

  private View view2131493940;

  @UiThread
  public SiteBookActivity_ViewBinding(SiteBookActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity layout;
    // it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteBookActivity_ViewBinding(final SiteBookActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, with the quoted description in its message, when the id is
    // missing or the view has another class, so a layout change fails here and not later as a null
    // field.
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_site_addr = Utils.findRequiredViewAsType(source, R.id.tv_site_addr, "field 'tv_site_addr'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_site_use = Utils.findRequiredViewAsType(source, R.id.tv_site_use, "field 'tv_site_use'", TextView.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    // The submit button is both a field and a click target, so one lookup as a plain View serves
    // both the cast for the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_start_time, "method 'onClick'");
    view2131493945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_end_time, "method 'onClick'");
    view2131493836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_site_use, "method 'onClick'");
    view2131493940 = view;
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
    SiteBookActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_name = null;
    target.tv_site_addr = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_site_use = null;
    target.et_contact_phone = null;
    target.et_contact_name = null;
    target.btn_submit = null;

    // Removing the listeners stops the views from calling back into the released activity, which
    // each anonymous listener captures as target.
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493945.setOnClickListener(null);
    view2131493945 = null;
    view2131493836.setOnClickListener(null);
    view2131493836 = null;
    view2131493940.setOnClickListener(null);
    view2131493940 = null;
  }
}
