/*
 * Connects SubscribeAftermarketActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each view by id, stores it in the matching field, and attaches
 * click listeners that call submit() and type(). unbind() later undoes all of this.
 * ButterKnife.bind(this) in onCreate creates this binding, so setContentView must already have
 * run.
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

public class SubscribeAftermarketActivity_ViewBinding implements Unbinder {
  private SubscribeAftermarketActivity target;

  private View btnSubmitView;
  private View typeView;

  @UiThread
  public SubscribeAftermarketActivity_ViewBinding(SubscribeAftermarketActivity target) {
    // Uses the window's decor view as the root, so views are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeAftermarketActivity_ViewBinding(final SubscribeAftermarketActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", ImageView.class);
    target.iv_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
    target.iv_pic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv_pic3'", ImageView.class);
    // The tv_username id is bound to the et_username field as an EditText.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'et_username'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_project, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_change_project, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap on submit does
    // not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_type, "method 'type'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeAftermarketActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.et_desc = null;
    target.iv_pic1 = null;
    target.iv_pic2 = null;
    target.iv_pic3 = null;
    target.et_username = null;
    target.tv_phone = null;
    target.btn_submit = null;

    // Listeners are removed so the views no longer call into the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
