/*
 * Binds the five views of HouseMembersFragment onto its fields. Clicks on the loading view and the
 * add row are routed to the fragment's onClick through debouncing listeners. References to those
 * two views are kept so that unbind can remove their listeners and then clear every field.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HouseMembersFragment_ViewBinding implements Unbinder {
  private HouseMembersFragment target;

  private View loadingView;

  private View rlAddView;

  @UiThread
  public HouseMembersFragment_ViewBinding(final HouseMembersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the fragment layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    loadingView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'mTvBuildName'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onClick'");
    target.mRlAdd = Utils.castView(view, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
    rlAddView = view;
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
    HouseMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mTvBuildName = null;
    target.mRecyclerview = null;
    target.mUicontainer = null;
    target.mRlAdd = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment through them.
    loadingView.setOnClickListener(null);
    loadingView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
