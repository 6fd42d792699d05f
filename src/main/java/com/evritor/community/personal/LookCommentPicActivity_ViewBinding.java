/*
 * Connects LookCommentPicActivity to its layout: looks up the page counter and pager by id, casts
 * them into the activity's fields, and attaches a debounced click listener on the back image that
 * calls back(). unbind reverses this by clearing the fields and detaching the listener, and may
 * run only once.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.HackyViewPager;
import com.module.oplus.R;

public class LookCommentPicActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared on unbind; a null value marks the bindings as already released.
	 */
	private LookCommentPicActivity target;

	/**
	 * Keeps the back view so unbind can remove its click listener after the target reference is
	 * gone.
	 */
	private View view2131493989;

	@UiThread
	public LookCommentPicActivity_ViewBinding(LookCommentPicActivity target) {
		// Uses the window's decor view as the lookup root, so the views must exist after
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LookCommentPicActivity_ViewBinding(final LookCommentPicActivity target, View source) {
		this.target = target;

		View view;
		target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvIndex'", TextView.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_look_comment_pic, "field 'viewpager'", HackyViewPager.class);
		view = Utils.findRequiredView(source, R.id.img_back_activity_look_comment_pic, "method 'back'");
		view2131493989 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LookCommentPicActivity target = this.target;
		// A second unbind call fails here instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvIndex = null;
		target.viewpager = null;

		view2131493989.setOnClickListener(null);
		view2131493989 = null;
	}
}
