/*
 * Assigns MeetSignInActivity's eight view fields from views found under a root view, and sets them
 * back to null on unbind. Every lookup is required and type-checked, so a missing id or a wrong
 * view type fails at bind time with a message that names the field.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetSignInActivity_ViewBinding implements Unbinder {
	private MeetSignInActivity target;

	@UiThread
	public MeetSignInActivity_ViewBinding(MeetSignInActivity target) {
		// With no explicit root, the window's decor view is searched, which holds the content set
		// by setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MeetSignInActivity_ViewBinding(MeetSignInActivity target, View source) {
		this.target = target;

		target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
		target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
		target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mUiContainer'", RelativeLayout.class);
		target.mTvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tv_total_sign_in, "field 'mTvTotalPerson'", TextView.class);
		target.mQRCode = Utils.findRequiredViewAsType(source, R.id.iv_meet_sign_in, "field 'mQRCode'", ImageView.class);
		target.mLlSingInRecord = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_record, "field 'mLlSingInRecord'", LinearLayout.class);
		target.mTvDuringTime = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'mTvDuringTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MeetSignInActivity target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only the fields are cleared; this binding sets no listeners, so nothing else needs
		// undoing.
		target.imgBack = null;
		target.tvTitle = null;
		target.mLoadingStatus = null;
		target.mUiContainer = null;
		target.mTvTotalPerson = null;
		target.mQRCode = null;
		target.mLlSingInRecord = null;
		target.mTvDuringTime = null;
	}
}
