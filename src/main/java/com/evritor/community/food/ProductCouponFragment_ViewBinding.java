/*
 * Binds the bottom-sheet coupon fragment's recycler view, complete button and spinner from its
 * layout. Button clicks go through a debouncing listener to the fragment's onClick. unbind clears
 * these once; calling it a second time throws IllegalStateException.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.module.oplus.R;

public class ProductCouponFragment_ViewBinding implements Unbinder {
  private ProductCouponFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnCompleteView;

  @UiThread
  public ProductCouponFragment_ViewBinding(final ProductCouponFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing or mistyped view fails here, with the quoted field name in
    // the error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    btnCompleteView = view;
    // The debouncing listener ignores clicks fired in quick succession before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.mRecyclerview = null;
    target.mBtnComplete = null;
    target.spinKitView = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
