/*
 * Connects a MyHouseFragment to its layout with ButterKnife helpers. It fills the loading view,
 * pull-to-refresh list and container fields, and routes clicks from the loading view and the add
 * row to the fragment's onClick. unbind may run only once, and it clears the fields and both
 * listeners.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class MyHouseFragment_ViewBinding implements Unbinder {
  private MyHouseFragment target;

  private View view2131494569;

  private View view2131494851;

  @UiThread
  public MyHouseFragment_ViewBinding(final MyHouseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    view2131494569 = view;
    // Both listeners call the fragment's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerviewPtr = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mRecyclerviewPtr'", PullToRefreshRecyclerView.class);
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", RelativeLayout.class);
    // The add row has no field in the fragment. It is held here only so that unbind can remove its
    // listener.
    view2131494851 = view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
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
    MyHouseFragment target = this.target;
    // target is cleared before the fields, so any later call fails at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mRecyclerviewPtr = null;
    target.mUicontainer = null;

    view2131494569.setOnClickListener(null);
    view2131494569 = null;
    view2131494851.setOnClickListener(null);
    view2131494851 = null;
  }
}
