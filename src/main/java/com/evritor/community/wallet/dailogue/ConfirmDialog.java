/*
 * Shows a dialog with a message and one confirm button, and calls an optional listener after that
 * button dismisses it. setConfirmInfo only stores the message; it is copied into the view when the
 * dialog shows, so it must be set before show().
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 
 * @Title: ConfirmDialog.java
 * @Description: 确认弹框
 * 
 */
public class ConfirmDialog extends Dialog {

	private OnConfirmClickListener mListener;
	
	private TextView tv_info;
	private TextView tv_confirm;
    private String mInfo;
	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	public ConfirmDialog(Context context) {
		this(context,R.style.inputDialogStyle);
	}

	public void setOnConfirmClickListener(OnConfirmClickListener l) {
		this.mListener = l;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_comfirm_dailogue_window_qb_6);
		tv_confirm = (TextView)findViewById(R.id.tv_confirm);
		tv_info = (TextView)findViewById(R.id.tv_alter_info);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Dismiss runs before the listener, so the callback runs with the dialog already
				// closing.
				dismiss();
				if (mListener != null) {
					mListener.onConfirmClick();
				}
			}
		});
		
		setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface di) {
				// A null or empty message leaves the layout's default text in place.
				if(mInfo != null && !mInfo.equals("")){
					tv_info.setText(mInfo);
				}
				
			}
		});
	}
	
	
	public void setConfirmInfo(String message) {
		mInfo = message;
	}
	
	public interface OnConfirmClickListener {
		
		public void onConfirmClick();
	}
	
	
}
