/*
 * A themed dialog with a title, three text fields and OK/Cancel buttons that passes the three
 * trimmed entries to an OnInputLedClickListener. Each time it is shown, the title is refreshed
 * from the setter and all three fields are cleared, so no input carries over between showings.
 * Either button dismisses the dialog after notifying the listener.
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

public class InputLedDialog extends Dialog {

	private TextView tv_title;
	private EditText et_vcompany, et_vleader, et_company;
	private Button btn_cancel, btn_ok;

	private String mTitle;
	public InputLedDialog(Context context) {
		super(context, R.style.inputDialogStyle);
	}

	private InputLedDialog(Context context, int theme) {
		super(context, theme);
	}

	private OnInputLedClickListener mListener;

	public void setOnInputLedClickListener(OnInputLedClickListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_led);
		findViewById(R.id.root_dialog);

		tv_title = (TextView) findViewById(R.id.tv_input_title);
		et_vcompany = (EditText) findViewById(R.id.et_input_vcompany);
		et_vleader = (EditText) findViewById(R.id.et_input_vleader);
		et_company = (EditText) findViewById(R.id.et_input_company);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Type 0 marks cancel and comes with all three values null.
					mListener.onInputLedClick(0, null, null, null);
				}
				InputLedDialog.this.dismiss();
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Type 1 marks OK; the arguments are in the order vcompany, vleader, company,
					// each trimmed, so empty fields arrive as empty strings.
					mListener.onInputLedClick(1,
							InputLedDialog.this.et_vcompany.getText().toString().trim(),
							InputLedDialog.this.et_vleader.getText().toString().trim(),
							InputLedDialog.this.et_company.getText().toString().trim());
				}
				InputLedDialog.this.dismiss();
			}
		});
		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				tv_title.setText(mTitle);
				// Clearing on every show, not only on creation, means a reused dialog always opens
				// with empty fields.
				et_vcompany.setText("");
				et_vleader.setText("");
				et_company.setText("");
			}
		});
	}

	/**
	 * Only stores the title for the next show; this String overload does not call Dialog.setTitle.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	public interface OnInputLedClickListener {
		public void onInputLedClick(int type, String vcompany, String vleader, String company);
	}
}
