/*
 * Lets the user set either the personal or the company email on their account, chosen by a boolean
 * intent extra, and sends it to the server through an HttpDownload task. The current address is
 * prefilled from a serialized account-info extra, and the confirm button and clear icon follow
 * whether the field is empty. A validated address is packed into an UpdateAccountInfoElement
 * before the request starts. The asynchronous result arrives in onDownloadFinished, which on a
 * success code fills resultIntent and closes the screen; finish() always hands resultIntent back
 * as RESULT_OK, so a caller sees the new email only when those extras are present.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.UpdateAccountInfoElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class BindEmailActivity extends BaseSwipBackAppCompatActivity implements
		HttpDownload.OnDownloadFinishedListener {

	private static final String TAG = "BindEmailActivity";

	@BindView(R.id.img_back_action_bar_top) ImageView imgBack;
	@BindView(R.id.tv_title_action_bar_top) TextView tvTitle;
	@BindView(R.id.et_email_activity_bind_email) EditText etEmail;
	@BindView(R.id.btn_confirm_activity_bind_email) Button btnConfirm;
	@BindView(R.id.iv_clear_email_activity_bind_email) ImageView ivClear;

	private HttpDownload mHttpDownload;
	private UpdateAccountInfoElement mUpdateAccountInfoElement;
	private Intent resultIntent;
	private Intent getIntent;
	/**
	 * Selects which email slot is read, sent and reported: true for personal, false for company;
	 * stays true when the intent carries no such extra.
	 */
	private boolean isBindPersonalEmail = true;
	private RetAccountInfo.AccountInfo mAccountInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_email);

		ButterKnife.bind(this);

		initData();
		initView();
		initEvent();
	}

	private void initData() {
		getIntent = getIntent();
		resultIntent = new Intent();
		// A missing extra is replaced by an empty AccountInfo, so the prefill in initEvent does
		// not dereference null.
		mAccountInfo = (RetAccountInfo.AccountInfo) getIntent
				.getSerializableExtra("key_account_info");
		if (null == mAccountInfo) {
			mAccountInfo = new RetAccountInfo.AccountInfo();
		}
		mUpdateAccountInfoElement = new UpdateAccountInfoElement();
		// User id and token are read from the cache once here; the email for each request is added
		// later in bindEmail.
		mUpdateAccountInfoElement.setFixedParams(CacheUtils.getLoginInfo()
				.getId(), CacheUtils.getToken());

		mHttpDownload = new HttpDownload(this);
		isBindPersonalEmail = getIntent
				.getBooleanExtra("key_bind_personal_email",
						true);
	}

	private void initView() {
		ViewUtil.visiable(imgBack);
		tvTitle.setText("邮箱绑定");
	}

	@OnClick({ R.id.img_back_action_bar_top })
	public void back() {
		finish();
	}

	@OnClick({ R.id.btn_confirm_activity_bind_email })
	public void bindEmail() {
		// 判断输入的邮箱是否正确
		String emailStr = etEmail.getText().toString();
		if (TextUtils.isEmpty(emailStr)) {
			ToastUtil.shwoBottomToast(this, "请输入正确的邮箱!");
			return;
		}
		if (!Utils.isEmail(emailStr)) {
			ToastUtil.shwoBottomToast(this, "请输入正确的邮箱!");
			return;
		}
		// The email goes in the third parameter slot for a personal address and the fourth for a
		// company address, with the other slots left empty.
		if (isBindPersonalEmail)
			mUpdateAccountInfoElement.setParams("", "", emailStr, "");
		else
			mUpdateAccountInfoElement.setParams("", "", "", emailStr);
		// Stays disabled until onDownloadFinished re-enables it, so a second tap cannot start a
		// parallel request.
		btnConfirm.setEnabled(false);
		this.showLoadingDialog();
		mHttpDownload.downloadTask(mUpdateAccountInfoElement);
	}

	@OnClick({ R.id.iv_clear_email_activity_bind_email })
	public void clearEmailAddr() {
		etEmail.setText("");
	}

	private void initEvent() {
		etEmail.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text hides the clear icon and disables confirm; initEvent sets the text
				// only after registering this watcher, so the prefilled value sets the initial
				// state too.
				if (TextUtils.isEmpty(s.toString())) {
					ViewUtil.gone(ivClear);
					btnConfirm.setEnabled(false);
				} else {
					ViewUtil.visiable(ivClear);
					btnConfirm.setEnabled(true);
				}
			}
		});

		if (isBindPersonalEmail) {
			etEmail.setText(mAccountInfo.getPEmail());
		} else {
			etEmail.setText(mAccountInfo.getCEmail());
		}
		// Places the cursor after the prefilled address.
		etEmail.setSelection(etEmail.getText().length());
	}

	@Override
	public void onDownloadFinished(String action, int result, String info) {
		this.dissmissLoadingDialog();
		btnConfirm.setEnabled(true);
		// A nonzero result means the request itself failed; the button has already been re-enabled
		// above in every case.
		if (result != 0) {
			ToastUtil
					.shwoBottomToast(this, getString(R.string.error_load_failed));
		} else {
			// Only responses for this element's action are handled; any other action is ignored.
			if (mUpdateAccountInfoElement.getAction().equals(action)) {
				RetUpdatePersonalInfo ret = mUpdateAccountInfoElement
						.getRet();
				// Code "000" is success: the typed text is stored and returned under the extra
				// matching the chosen slot; "10000" is treated as an expired login.
				if (ret.getCode().equals("000")) {
					String emailStr = etEmail.getText().toString();
					if (isBindPersonalEmail) {
						mAccountInfo.setPEmail(emailStr);
						resultIntent.putExtra(
								"result_save_personal_email",
								emailStr);
					} else {
						mAccountInfo.setCEmail(emailStr);
						resultIntent.putExtra(
								"result_save_compnay_email",
								emailStr);
					}
					resultIntent.putExtra(
							"result_save_account_info", true);
					finish();
				} else if (ret.getCode().equals("10000")) {
					ToastUtil
					.shwoBottomToast(this, "登录超时,请重新登录!");
					Utils.loginTimeout(this);
				} else {
					ToastUtil.shwoBottomToast(this, "保存失败!");
				}
			}
		}
	}

	@Override
	public void finish() {
		// Every exit, including the back button, returns RESULT_OK; resultIntent carries extras
		// only after a successful save.
		setResult(RESULT_OK, resultIntent);
		super.finish();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the HttpDownload created in initData once the superclass teardown is done.
		mHttpDownload.clear();
	}
}
