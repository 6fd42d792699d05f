/*
 * Connects MessageActivity to its layout: finds the loading-state view, the content container and
 * the pull-to-refresh list by id and stores them in the activity's fields. The loading-state view
 * is both a field and a click target whose debounced listener calls reload(). unbind nulls the
 * three fields, detaches that listener, and throws if called a second time.
 */
package com.evritor.community.personal;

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

public class MessageActivity_ViewBinding implements Unbinder {
	private MessageActivity target;

	private View view2131494325;

	@UiThread
	public MessageActivity_ViewBinding(MessageActivity target) {
		// Searches from the window's decor view, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MessageActivity_ViewBinding(final MessageActivity target, View source) {
		this.target = target;

		View view;
		// Looked up once and used twice: cast to LoadStateView for the field and given the click
		// listener below.
		view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
		target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
		// Kept so unbind can remove the reload listener.
		view2131494325 = view;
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
		MessageActivity target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadStateView = null;
		target.mUiContainer = null;
		target.pullToRefreshRecyclerView = null;

		// Detaching the listener drops the reference it holds to the activity.
		view2131494325.setOnClickListener(null);
		view2131494325 = null;
	}
}
