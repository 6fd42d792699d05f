package com.evritor.community.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 自定义对话框
 */
public class CustomDialog extends Dialog {
	private Context context;
	private int resId;
	public CustomDialog(Context context, int theme, int resId)
	{
		super(context, theme);
		this.context = context;
		this.resId = resId;
	}
	
	public CustomDialog(Context context, int theme)
	{
	    this(context, theme, 0);

	}
	
	
	/**
	 * The layout in resId is inflated when the dialog is first created, so it must be a valid
	 * layout id, or 0 to keep the content set by the caller.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (resId != 0) {
			setContentView(resId);
		}

	}

}
