/*
 * Connects a PassCodeActivity to the views of its layout with ButterKnife. The constructor looks
 * up ten views by id and stores them in the activity's fields. It also wires three clickable views
 * to the activity's close, refresh and clickCodeRefresh methods. unbind reverses this, clearing
 * every field and listener, and may run only once per binding.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PassCodeActivity_ViewBinding implements Unbinder {
  private PassCodeActivity target;

  /**
   * Kept only so unbind can detach the click listeners; each listener holds the activity, so
   * leaving them set would keep it reachable from these views.
   */
  private View btnCloseView;
  private View btnRefreshView;
  private View qrCodeView;

  @UiThread
  public PassCodeActivity_ViewBinding(PassCodeActivity target) {
    // Without an explicit root, the lookup searches the whole window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassCodeActivity_ViewBinding(final PassCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.fl_ui_container, "field 'uiContainer'", FrameLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.vNotice = Utils.findRequiredView(source, R.id.id_notice, "field 'vNotice'");
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.ivPassCodeOutDate = Utils.findRequiredViewAsType(source, R.id.iv_pass_code_out_date, "field 'ivPassCodeOutDate'", ImageView.class);
    target.vCountDown = Utils.findRequiredView(source, R.id.id_count_down, "field 'vCountDown'");
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    btnCloseView = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so a fast
    // double tap runs close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_qrcode, "method 'clickCodeRefresh'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCodeRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeActivity target = this.target;
    // Nulling target first makes a second call fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.uiContainer = null;
    target.ivGif = null;
    target.vNotice = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.ivQrCode = null;
    target.ivPassCodeOutDate = null;
    target.vCountDown = null;
    target.tvCountDown = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
