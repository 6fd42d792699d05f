/*
 * Connects LookCommentPicFragment to its inflated view by finding the PhotoView and ProgressBar by
 * id and storing them in the fragment's fields. No click handlers are wired, and unbind nulls both
 * fields, throwing if called twice.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

import uk.co.senab.photoview.PhotoView;

public class LookCommentPicFragment_ViewBinding implements Unbinder {
	private LookCommentPicFragment target;

	@UiThread
	public LookCommentPicFragment_ViewBinding(LookCommentPicFragment target, View source) {
		this.target = target;

		target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_fragment_look_comment_pic, "field 'photoView'", PhotoView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_fragment_look_comment_pic, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LookCommentPicFragment target = this.target;
		// Guards against a second unbind after target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.photoView = null;
		target.progressBar = null;
	}
}
