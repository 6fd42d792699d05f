/*
 * Connects FoodFragment's title, cart icon and cart badge fields to views looked up in the given
 * root, and turns clicks on the cart icon into checkTrolley calls. unbind clears those fields and
 * the icon's listener. It can run only once, because it nulls the target and throws
 * IllegalStateException on a second call.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  private View view2131493997;

  @UiThread
  public FoodFragment_ViewBinding(final FoodFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // The cart icon is fetched once as a plain View so the same instance can be cast into
    // imgShoppingTrolley and also kept as the click source for the listener below.
    view = Utils.findRequiredView(source, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley' and method 'checkTrolley'");
    target.imgShoppingTrolley = Utils.castView(view, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley'", ImageView.class);
    view2131493997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTrolley();
      }
    });
    target.tvShoppingTrolleyNum = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'tvShoppingTrolleyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgShoppingTrolley = null;
    target.tvShoppingTrolleyNum = null;

    // Detaching the listener drops its captured reference to the fragment, so a view that outlives
    // the binding no longer holds on to it.
    view2131493997.setOnClickListener(null);
    view2131493997 = null;
  }
}
