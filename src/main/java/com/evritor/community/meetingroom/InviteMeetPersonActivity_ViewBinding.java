/*
 * Fills the activity's eight @BindView fields with views looked up by id under a root view, and
 * unbind sets those fields back to null.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class InviteMeetPersonActivity_ViewBinding implements Unbinder {
	private InviteMeetPersonActivity target;

	@UiThread
	public InviteMeetPersonActivity_ViewBinding(InviteMeetPersonActivity target) {
		// The window's decor view is used as the root, so the lookups search the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InviteMeetPersonActivity_ViewBinding(InviteMeetPersonActivity target, View source) {
		this.target = target;

		// Each lookup fails with an error if the id is missing or the view has a different type.
		// The quoted text names the field in that error.
		target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
		target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mUiContainer'", RelativeLayout.class);
		target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
		target.mEditMeetTheme = Utils.findRequiredViewAsType(source, R.id.et_meet_theme, "field 'mEditMeetTheme'", EditText.class);
		target.mIvLinkManList = Utils.findRequiredViewAsType(source, R.id.image_linkman_list, "field 'mIvLinkManList'", ImageView.class);
		target.mRclJoinList = Utils.findRequiredViewAsType(source, R.id.rcl_list_join_person, "field 'mRclJoinList'", RecyclerView.class);
		target.mCdSendNow = Utils.findRequiredViewAsType(source, R.id.cd_send_now, "field 'mCdSendNow'", CardView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InviteMeetPersonActivity target = this.target;
		// A second unbind throws. Clearing target first is what makes any later call detectable.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingStatus = null;
		target.mUiContainer = null;
		target.imgBack = null;
		target.tvTitle = null;
		target.mEditMeetTheme = null;
		target.mIvLinkManList = null;
		target.mRclJoinList = null;
		target.mCdSendNow = null;
	}
}
