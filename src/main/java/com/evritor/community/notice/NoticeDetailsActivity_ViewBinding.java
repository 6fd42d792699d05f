/*
 * Binds NoticeDetailsActivity to its views: the loading-status view becomes mLoadStateView, and
 * its clicks call reload() through a listener that ignores rapid repeat clicks. The scroll view
 * becomes mScrollView. unbind() clears the fields and the listener, and can run only once because
 * it nulls target first.
 */
package com.evritor.community.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  private View loadingStatusView;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity activity) {
    // Uses the window's decor view as the root, so the activity's content must be set first;
    // otherwise the required-view lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept only so unbind() can detach the click listener later.
    loadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_sview_activity_notice_detail, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second unbind() lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mScrollView = null;

    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
  }
}
