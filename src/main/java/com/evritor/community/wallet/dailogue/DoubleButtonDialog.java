/*
 * Shows a titled message dialog with either a cancel/OK pair or a single OK button, and reports
 * the choice as a boolean to an optional listener. The setters only store the title, message,
 * labels and mode. The show listener applies them to the views, so they take effect on the next
 * show. Every button dismisses the dialog before calling the listener.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 
 * @Title: DoubleButtonDialog.java
 * @Description: an dialog which has two buttons 
 * 
 */
public class DoubleButtonDialog extends Dialog {

	private OnConfirmClickListener mListener;
	
	private TextView tv_info;
	private TextView tv_title;
	private Button tv_ok;
	private Button tv_cancel;
	private Button tv_single;
	private View v_two;

	private String mTitle;
	private String mInfo;
	private String mOk;
	private String mCancel;
	/**
	 * False by default, so the two-button mode is used unless setSingleButton is called; whichever
	 * of setConfirmButton or setSingleButton runs last decides the mode.
	 */
	private boolean isSingle;
	
	public DoubleButtonDialog(Context context, int theme) {
		super(context, theme);
	}

	public DoubleButtonDialog(Context context) {
		this(context,R.style.inputDialogStyle);
	}

	public void setOnConfirmClickListener(OnConfirmClickListener l) {
		this.mListener = l;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_tip);
		tv_title = (TextView)findViewById(R.id.tv_confirm_title);
		tv_info = (TextView)findViewById(R.id.tv_confirm_info);
		tv_cancel = (Button)findViewById(R.id.tv_confirm_cancel);
		tv_ok = (Button)findViewById(R.id.tv_confirm_ok);
		v_two = findViewById(R.id.id_two);
		tv_single = (Button)findViewById(R.id.tv_confirm_single);
		
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				dismiss();
				if (mListener != null) {
					// Cancel reports false; OK and the single button both report true.
					mListener.onConfirmClick(false);
				}
			}
		});
		
		tv_ok.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View arg0) {
				
				dismiss();
				if (mListener != null) {
					mListener.onConfirmClick(true);
				}
			}
		});
		
		tv_single.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
				if (mListener != null) {
					mListener.onConfirmClick(true);
				}
			}
		});
		
		setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface di) {
				// Unlike the other texts, an empty title is applied and blanks the title view;
				// only null keeps the layout's title.
				if(mTitle != null){
					tv_title.setText(mTitle);
				}
				if(mInfo != null && !mInfo.equals("")){
					tv_info.setText(mInfo);
				}
				// Single mode hides v_two and shows the lone button labelled with mOk; otherwise
				// the reverse. In both modes a null or empty label keeps the layout's default
				// text.
				if(isSingle) {
					v_two.setVisibility(View.GONE);
					tv_single.setVisibility(View.VISIBLE);
					if(mOk != null && !mOk.equals("")){
						tv_single.setText(mOk);
					}
				} else {
					v_two.setVisibility(View.VISIBLE);
					tv_single.setVisibility(View.GONE);
					if(mCancel != null && !mCancel.equals("")){
						tv_cancel.setText(mCancel);
					}
					if(mOk != null && !mOk.equals("")){
						tv_ok.setText(mOk);
					}
				}
			}
		});
	}
	
	public void setConfirmTitle(String title) {
		mTitle = title;
	}
	
	public void setConfirmInfo(String message) {
		mInfo = message;
	}
	
	public void setConfirmButton(String cancel, String ok) {
		isSingle = false;
		mCancel = cancel;
		mOk = ok;
	}
	
	public void setSingleButton(String ok) {// 只要一个button
		isSingle = true;
		mOk = ok;
	}
	
	public interface OnConfirmClickListener {
		
		public void onConfirmClick(boolean isConfirm);
	}
	
	
}
