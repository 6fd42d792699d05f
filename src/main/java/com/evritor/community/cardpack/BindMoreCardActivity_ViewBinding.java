/*
 * Assigns BindMoreCardActivity's view fields by finding each id in a source view and casting it to
 * the field's type, and clears the fields again on unbind. The one-argument constructor uses the
 * window's decor view as the source, so it must run after setContentView. Each lookup throws an
 * exception naming the field if the id is missing or has the wrong type.
 */
package com.evritor.community.cardpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.sortlistview.SortSideBarVipCard;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class BindMoreCardActivity_ViewBinding implements Unbinder {
  private BindMoreCardActivity target;

  @UiThread
  public BindMoreCardActivity_ViewBinding(BindMoreCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMoreCardActivity_ViewBinding(BindMoreCardActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlHaveMultiCard = Utils.findRequiredViewAsType(source, R.id.ll_have_multi_card, "field 'mLlHaveMultiCard'", LinearLayout.class);
    target.mListPopularVipCard = Utils.findRequiredViewAsType(source, R.id.list_vip_card, "field 'mListPopularVipCard'", ListView.class);
    target.mSideBarVipCard = Utils.findRequiredViewAsType(source, R.id.id_sidebar_vip_card, "field 'mSideBarVipCard'", SortSideBarVipCard.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.id_sidebar_dialog, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMoreCardActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, the activity's views can be released; the activity must not use
    // these fields again.
    target.tvTitle = null;
    target.imgBack = null;
    target.mLoadStateView = null;
    target.mLlHaveMultiCard = null;
    target.mListPopularVipCard = null;
    target.mSideBarVipCard = null;
    target.mTextViewTip = null;
  }
}
