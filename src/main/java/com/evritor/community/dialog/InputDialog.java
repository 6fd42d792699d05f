/*
 * A themed dialog with a title, one text field and OK/Cancel buttons that reports the button and
 * the entered text to an OnInputClickListener. The title, the preset text and an optional input
 * type are stored by the setters and only copied into the views when the dialog is shown, so they
 * can be set before every show(). Either button dismisses the dialog after notifying the listener.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.module.oplus.R;

public class InputDialog extends Dialog {

	private TextView tv_title;
	private EditText et_info;
	private Button btn_cancel, btn_ok;

	private String mTitle;
	private String mInfo;
	/**
	 * -1 means "leave the layout's input type unchanged"; any other value is applied to the text
	 * field on show.
	 */
	private int mInputType = -1;
	public InputDialog(Context context) {
		super(context, R.style.inputDialogStyle);
	}

	private InputDialog(Context context, int theme) {
		super(context, theme);
	}

	private OnInputClickListener mListener;

	public void setOnInputClickListener(OnInputClickListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input);
		findViewById(R.id.root_dialog);

		tv_title = (TextView) findViewById(R.id.tv_input_title);
		et_info = (EditText) findViewById(R.id.et_input_info);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Type 0 marks cancel and comes with null input.
					mListener.onInputClick(0, null);
				}
				InputDialog.this.dismiss();
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Type 1 marks OK; the text is trimmed, so input made only of spaces arrives
					// as an empty string.
					mListener.onInputClick(1, InputDialog.this.et_info.getText().toString().trim());
				}
				InputDialog.this.dismiss();
			}
		});
		// Copying the stored values on each show overwrites whatever the user typed during the
		// previous showing.
		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				tv_title.setText(mTitle);
				et_info.setText(mInfo);
				if(mInputType != -1) {
					et_info.setInputType(mInputType);
				}
			}
		});
	}

	/**
	 * Only stores the title for the next show; this String overload does not call Dialog.setTitle,
	 * so the window title is not set.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	public void setInfo(String info) {
		mInfo = info;
	}

	public void setInputType(int type) {
		mInputType = type;
	}

	public interface OnInputClickListener {
		public void onInputClick(int type, String input);
	}
}
