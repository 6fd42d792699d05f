/*
 * Binds MyStewardFragment's views by id, and for four of them also routes clicks to the fragment's
 * onClick(View). On unbind it nulls every bound field and detaches those four click listeners.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyStewardFragment_ViewBinding implements Unbinder {
  private MyStewardFragment target;

  /**
   * The clickable views are kept here in addition to the fragment's fields so unbind can remove
   * their listeners after the fragment's fields are nulled.
   */
  private View loadingViewRef;
  private View phoneLayoutRef;
  private View wechatLayoutRef;
  private View addrIconRef;

  @UiThread
  public MyStewardFragment_ViewBinding(final MyStewardFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same View object can also receive the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    loadingViewRef = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap does not trigger two retries, calls or popups. All four listeners call the same
    // target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields are only looked up and typed. A missing id or wrong type throws here
    // rather than later on a null field.
    target.mTvStewardServiceRange = Utils.findRequiredViewAsType(source, R.id.tv_steward_service_range, "field 'mTvStewardServiceRange'", TextView.class);
    target.mTvStewardPhone = Utils.findRequiredViewAsType(source, R.id.tv_steward_phone, "field 'mTvStewardPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_steward_phone, "field 'mRlStewardPhone' and method 'onClick'");
    target.mRlStewardPhone = Utils.castView(view, R.id.rl_steward_phone, "field 'mRlStewardPhone'", RelativeLayout.class);
    phoneLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStewardWechat = Utils.findRequiredViewAsType(source, R.id.tv_steward_wechat, "field 'mTvStewardWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_steward_wechat, "field 'mRlStewardWechat' and method 'onClick'");
    target.mRlStewardWechat = Utils.castView(view, R.id.rl_steward_wechat, "field 'mRlStewardWechat'", RelativeLayout.class);
    wechatLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", LinearLayout.class);
    target.iv_head_view = Utils.findRequiredViewAsType(source, R.id.iv_head_view, "field 'iv_head_view'", CircleImageView.class);
    target.tv_steward_name = Utils.findRequiredViewAsType(source, R.id.tv_steward_name, "field 'tv_steward_name'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.ll_steward_addr = Utils.findRequiredViewAsType(source, R.id.ll_steward_addr, "field 'll_steward_addr'", LinearLayout.class);
    target.tv_steward_addr = Utils.findRequiredViewAsType(source, R.id.tv_steward_addr, "field 'tv_steward_addr'", TextView.class);
    // The address icon is bound whether or not it is visible, since showStewardList only toggles
    // its visibility.
    view = Utils.findRequiredView(source, R.id.iv_steward_addr, "field 'iv_steward_addr' and method 'onClick'");
    target.iv_steward_addr = Utils.castView(view, R.id.iv_steward_addr, "field 'iv_steward_addr'", ImageView.class);
    addrIconRef = view;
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
    MyStewardFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views past unbind, and showStewardBean's
    // null checks rely on this state.
    target.mLoadingView = null;
    target.mTvStewardServiceRange = null;
    target.mTvStewardPhone = null;
    target.mRlStewardPhone = null;
    target.mTvStewardWechat = null;
    target.mRlStewardWechat = null;
    target.mUicontainer = null;
    target.iv_head_view = null;
    target.tv_steward_name = null;
    target.tv_link = null;
    target.tv_service = null;
    target.ll_steward_addr = null;
    target.tv_steward_addr = null;
    target.iv_steward_addr = null;

    // Each listener captured the fragment, so it is removed before the reference is dropped.
    // Otherwise a view outliving the binding would still hold the fragment.
    loadingViewRef.setOnClickListener(null);
    loadingViewRef = null;
    phoneLayoutRef.setOnClickListener(null);
    phoneLayoutRef = null;
    wechatLayoutRef.setOnClickListener(null);
    wechatLayoutRef = null;
    addrIconRef.setOnClickListener(null);
    addrIconRef = null;
  }
}
