/*
 * Sets CardBagActivity's view fields from views found by id under a root view, wires the back
 * button to back(), and clears them all in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing id or a view of the
 * wrong type fails during construction. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.evritor.community.supero.cardbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class CardBagActivity_ViewBinding implements Unbinder {
  private CardBagActivity target;

  /**
   * Kept so unbind can take the click listener off the back button.
   */
  private View imgBackView;

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in quick succession,
    // so back() is not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlVipCard = Utils.findRequiredViewAsType(source, R.id.ll_vip_card, "field 'mLlVipCard'", LinearLayout.class);
    target.mTvVipCardNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_num, "field 'mTvVipCardNum'", TextView.class);
    target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated unbind hits the
    // null check and throws.
    CardBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mLlVipCard = null;
    target.mTvVipCardNum = null;
    target.mLlGift = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // button.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
