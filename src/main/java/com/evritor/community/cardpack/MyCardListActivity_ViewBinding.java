/*
 * Finds MyCardListActivity's views by id and stores them in its fields, and routes taps on the
 * loading-status view to reload() through ButterKnife's debouncing listener. unbind clears those
 * fields and detaches that listener, and it can run only once.
 */
package com.evritor.community.cardpack;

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
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class MyCardListActivity_ViewBinding implements Unbinder {
  private MyCardListActivity target;

  /**
   * Holds the loading-status view so unbind can remove its click listener after the fields are
   * cleared.
   */
  private View view2131494325;

  @UiThread
  public MyCardListActivity_ViewBinding(MyCardListActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardListActivity_ViewBinding(final MyCardListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'tvAdd'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mLlYetBind = Utils.findRequiredViewAsType(source, R.id.ll_yet_bind, "field 'mLlYetBind'", LinearLayout.class);
    target.mListBindedVipCard = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mListBindedVipCard'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardListActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdd = null;
    target.imgBack = null;
    target.mLoadingStatus = null;
    target.mLlYetBind = null;
    target.mListBindedVipCard = null;

    // Detaches whatever click listener the view holds at that moment.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
