/*
 * Connects the fragment's ButterKnife fields to views found by id in the inflated layout, and
 * routes clicks on the load-state view to MeetRoomFragment.onClick through a debouncing listener.
 * The constructor runs from ButterKnife.bind in onCreateView. unbind, called from onDestroyView,
 * sets the fields to null, removes the listener and throws if it is called a second time.
 */
package com.evritor.community.meet;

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

public class MeetRoomFragment_ViewBinding implements Unbinder {
  private MeetRoomFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View loadStateViewClickable;

  @UiThread
  public MeetRoomFragment_ViewBinding(final MeetRoomFragment target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    // One view serves both the mLoadStateView field and the click handler, so it is looked up once
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetRoomFragment target = this.target;
    // target is set to null by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshRecyclerView = null;
    target.mLayoutUiContainer = null;
    target.mLoadStateView = null;

    loadStateViewClickable.setOnClickListener(null);
    loadStateViewClickable = null;
  }
}
