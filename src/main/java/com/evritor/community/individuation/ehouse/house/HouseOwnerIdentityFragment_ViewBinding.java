/*
 * Connects a HouseOwnerIdentityFragment to the views of its inflated layout using ButterKnife
 * helpers. The constructor looks up seven views by id, stores them in the fragment's fields, and
 * attaches click handlers to three of them. The loading view, the request-auth-code text and the
 * submit text all forward their clicks to the same target.onClick, so that method must tell them
 * apart by view id. unbind reverses this work exactly once, clearing the fields and listeners so
 * the views no longer reach the fragment.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HouseOwnerIdentityFragment_ViewBinding implements Unbinder {
  private HouseOwnerIdentityFragment target;

  /**
   * Click-bound views are kept in these fields only so that unbind can detach their listeners
   * later; this one holds the loading view.
   */
  private View view2131494569;

  private View view2131495919;

  private View view2131496024;

  @UiThread
  public HouseOwnerIdentityFragment_ViewBinding(final HouseOwnerIdentityFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // its message, so every id here must exist in the layout; castView then checks that the found
    // view has the declared type.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.loadingView, "field 'mLoadStateView'", LoadStateView.class);
    view2131494569 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before handing the event to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUiContainer'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_auth_code, "field 'mTvRequestAuthCode' and method 'onClick'");
    target.mTvRequestAuthCode = Utils.castView(view, R.id.tv_request_auth_code, "field 'mTvRequestAuthCode'", TextView.class);
    view2131495919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131496024 = view;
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
    HouseOwnerIdentityFragment target = this.target;
    // A second call to unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvRequestAuthCode = null;
    target.mEtAuthCode = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view2131494569.setOnClickListener(null);
    view2131494569 = null;
    view2131495919.setOnClickListener(null);
    view2131495919 = null;
    view2131496024.setOnClickListener(null);
    view2131496024 = null;
  }
}
