/*
 * Binds MeetAnswerFragment's three view fields to views found under the given root, and routes
 * clicks on the load-state view to reload; unbind reverses all of this. Each lookup is required,
 * so a missing id fails at bind time with a message that names the field.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class MeetAnswerFragment_ViewBinding implements Unbinder {
	private MeetAnswerFragment target;

	/**
	 * Kept so that unbind can remove the click listener it set.
	 */
	private View loadingStatusView;

	@UiThread
	public MeetAnswerFragment_ViewBinding(final MeetAnswerFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
		target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
		loadingStatusView = view;
		// The debouncing listener drops clicks that arrive too quickly before it calls reload.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.reload();
			}
		});
		target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
		target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MeetAnswerFragment target = this.target;
		// A second unbind throws instead of quietly clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingStatus = null;
		target.mUiContainer = null;
		target.pullToRefreshRecyclerView = null;

		loadingStatusView.setOnClickListener(null);
		loadingStatusView = null;
	}
}
