/*
 * Binds the views of a CompanyIndustryFragment layout onto the fragment's fields and wires two
 * click handlers, then undoes all of it in unbind. The constructor finds each view by id under the
 * given root view, and findRequiredView fails if an id is missing. It keeps the two clicked views
 * so unbind can detach their listeners. unbind may be called only once, because a second call
 * throws.
 */
package com.evritor.community.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.taggroup.TagGroup;
import com.module.oplus.R;

public class CompanyIndustryFragment_ViewBinding implements Unbinder {
  private CompanyIndustryFragment target;

  /**
   * Keeps the loading-status view so unbind can remove the reload click listener from it.
   */
  private View view2131494325;

  private View view2131493110;

  @UiThread
  public CompanyIndustryFragment_ViewBinding(final CompanyIndustryFragment target, View source) {
    this.target = target;

    View view;
    target.mIndustryTag = Utils.findRequiredView(source, R.id.id_industry_tag, "field 'mIndustryTag'");
    target.mRecentSearch = Utils.findRequiredView(source, R.id.id_recent_search, "field 'mRecentSearch'");
    target.mTagGroupRecentSearch = Utils.findRequiredViewAsType(source, R.id.tag_group_recent_search, "field 'mTagGroupRecentSearch'", TagGroup.class);
    // One view is both the mLoadStateView field and the reload click target, so it is looked up
    // once and then cast to LoadStateView.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mContainer'", RelativeLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    // The clear-history button is bound only for its click and is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'clearHistory'");
    view2131493110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIndustryFragment target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails at once instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndustryTag = null;
    target.mRecentSearch = null;
    target.mTagGroupRecentSearch = null;
    target.mLoadStateView = null;
    target.mContainer = null;
    target.pullToRefreshRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment through the anonymous listeners.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493110.setOnClickListener(null);
    view2131493110 = null;
  }
}
