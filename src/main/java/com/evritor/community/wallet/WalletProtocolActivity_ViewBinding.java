/*
 * Binds WalletProtocolActivity's four view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class WalletProtocolActivity_ViewBinding implements Unbinder {
  private WalletProtocolActivity target;

  @UiThread
  public WalletProtocolActivity_ViewBinding(WalletProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletProtocolActivity_ViewBinding(WalletProtocolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mLoadStateView = null;
    target.mWebView = null;
  }
}
