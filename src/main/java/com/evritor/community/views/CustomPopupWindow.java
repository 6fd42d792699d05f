/*
 * Builds a full-width, wrap-height popup with a white background from an inflated layout that
 * holds three text buttons. A click on any of them goes to one listener, which receives the
 * clicked view. The constructor must inflate the layout before configuring the window, because the
 * content view set there is the inflated one.
 */
package com.evritor.community.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.oplus.R;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

	private TextView discernQr, saveImg, btnCancel;

	private View mPopView;


	public CustomPopupWindow(Context context) {
		super(context);
		init(context);
		setPopupWindow();

		discernQr.setOnClickListener(this);
		saveImg.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}


	private void init(Context context) {
		// Inflated with no parent, so the popup window becomes the view's only container.
		mPopView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window, null);
		discernQr = (TextView) mPopView.findViewById(R.id.id_btn_discern_qr);
		saveImg = (TextView) mPopView.findViewById(R.id.id_btn_save_img);
		btnCancel = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);
	}

	@SuppressLint("InlinedApi")
	private void setPopupWindow() {
		// 设置视图
		this.setContentView(mPopView);   
		// 设置弹出窗体的宽和高
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); 
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);  
		// 设置弹出窗体可点击
		this.setFocusable(true);              
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(Color.WHITE);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}
	/**
	 * A single listener serves all three buttons and may be null.
	 */
	private OnItemClickListener mListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	public interface OnItemClickListener {
		void setOnItemClick(View v);
	}

	/**
	 * Callers tell the three buttons apart by the view's id. With no listener set, clicks do
	 * nothing and nothing in this class closes the popup.
	 */
	@Override
	public void onClick(View v) {
		if (mListener != null)
			mListener.setOnItemClick(v);
	}
}
