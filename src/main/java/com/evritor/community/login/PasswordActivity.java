/*
 * Lets a verified user set a password, either to register a new account or to reset an existing
 * one; the mode comes from the REGISTER intent extra. The two text watchers and the agreement
 * checkbox share the emptyPassWord and emptyConfirm flags to decide when the submit button is
 * enabled. In register mode, submit() checks the input and hands ACCOUNT, TYPE and PASSWORD on to
 * ChooseAreaActivity. In reset mode, it sends mRegisterElement through HttpDownload, and
 * onDownloadFinished matches the result by requestId. On code "000" it logs in with a Volley
 * GsonRequest, caches the login data and opens HomeActivity.
 */
package com.evritor.community.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.ChooseAreaActivity;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetRegistger;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * HttpDownload is built with this activity as its listener, so every HttpDownload result arrives
 * in onDownloadFinished below.
 */
public class PasswordActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {

	private EditText et_pwd;
	private EditText et_confirm;
	private Button btn_commit;

	private LinearLayout lly_agreement;
	private CheckBox cb_agreement;
	private TextView tv_agreement;

	/**
	 * True for registration and false for password reset. It stays true when the intent carries no
	 * REGISTER extra.
	 */
	private boolean isRegister;
	private Context mContext;
	private String mAccount;
	/**
	 * In reset mode, "1" puts the account in the first setParams slot and "2" puts it in the
	 * second.
	 */
	private String mAccountType;
	private String mPasscode;
	private String mConfirm;
	private HttpDownload mHttpDownload;
	private RegisterElement mRegisterElement;
	private LoginElement mLoginElement;

	// 判断输入密码框为空的key值
	private boolean emptyPassWord = true;
	// 判断输入密码确认框的key值
	private boolean emptyConfirm = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		mContext = this;
		// Set before the intent is read, so a null intent still leaves the screen in register
		// mode.
		isRegister = true;
		Intent intent = getIntent();
		if (intent != null) {
			isRegister = intent.getBooleanExtra("REGISTER", true);
			mAccount = intent.getStringExtra("ACCOUNT");
			mAccountType = intent.getStringExtra("TYPE");
		}

		// The title bar and views read isRegister, so they must be set up after the extras are
		// read. initEvent must run after initView because it attaches listeners to the views that
		// initView finds.
		inintTitleBar();
		initData();
		initView();
		initEvent();
	}

	private void inintTitleBar() {
		TextView centerText = (TextView) findViewById(R.id.tv_title);
		Button backBtn = (Button) findViewById(R.id.btn_back);
		if (isRegister) {
			centerText.setText(getResources().getString(R.string.password_title));
		} else {
			centerText.setText(getResources().getString(R.string.password_reset));
		}
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mHttpDownload = new HttpDownload(this);
		mRegisterElement = new RegisterElement();
		// Passes true in reset mode and false when registering.
		mRegisterElement.setType(!isRegister);
		mLoginElement = new LoginElement();
	}

	/**
	 * 初始化UI控件
	 */
	private void initView() {
		et_pwd = (EditText) findViewById(R.id.et_password);
		et_confirm = (EditText) findViewById(R.id.et_confirm);
		btn_commit = (Button) findViewById(R.id.btn_submit);

		lly_agreement = (LinearLayout) findViewById(R.id.id_agreement);
		cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);

		// Only registration shows the terms-of-service row. The reset flow never needs the
		// checkbox.
		if (isRegister) {
			lly_agreement.setVisibility(View.VISIBLE);
			btn_commit.setText("下一步");
		} else {
			lly_agreement.setVisibility(View.GONE);
			btn_commit.setText(getString(R.string.code_commit));
		}
	}

	/**
	 * 初始化UI交互
	 */
	private void initEvent() {
		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();
			}
		});

		tv_agreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(PasswordActivity.this, AgreementActivity.class);
				startActivity(intent);
			}
		});

		et_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field always disables the button. Filling it enables the button
				// only if the confirm field is also filled and, when registering, the agreement
				// box is ticked. For example, typing into the password field while the confirm
				// field is empty leaves the button as it was.
				if (TextUtils.isEmpty(s.toString())) {
					emptyPassWord = true;
					btn_commit.setEnabled(false);
				} else {
					emptyPassWord = false;
					if (isRegister) {
						if (!emptyConfirm && cb_agreement.isChecked()) {
							btn_commit.setEnabled(true);
						}
					} else {
						if (!emptyConfirm) {
							btn_commit.setEnabled(true);
						}
					}

				}
			}
		});

		et_confirm.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the password watcher, with the two flags swapped.
				if (TextUtils.isEmpty(s.toString())) {
					emptyConfirm = true;
					btn_commit.setEnabled(false);
				} else {
					emptyConfirm = false;
					if (isRegister) {
						if (!emptyPassWord && cb_agreement.isChecked()) {
							btn_commit.setEnabled(true);
						}
					} else {
						if (!emptyPassWord) {
							btn_commit.setEnabled(true);
						}
					}
				}
			}
		});
		// Unticking disables the button only when registering. In reset mode the box is hidden and
		// unticking enables the button whatever the fields hold. Ticking enables it only when both
		// flags show filled fields.
		cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (emptyPassWord || emptyConfirm) {
						btn_commit.setEnabled(false);
					} else {
						btn_commit.setEnabled(true);
					}

				} else {
					if (isRegister) {
						btn_commit.setEnabled(false);
					} else {
						btn_commit.setEnabled(true);
					}
				}
			}
		});
	}

	/**
	 * 提交密码
	 */
	private void submit() {
		mPasscode = et_pwd.getText().toString().trim();
		mConfirm = et_confirm.getText().toString().trim();
		// An empty password after trimming shows the length toast and stops before any other
		// check.
		if (mPasscode == null || mPasscode.equals("") || mConfirm == null) {
			ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
			return;
		}
		// The trimmed password must be 6 to 12 characters and contain no inner space. For example,
		// "abc12" (5 characters) and "abc 123" are both rejected with the length toast.
		if (mPasscode.length() < 6 || mPasscode.length() > 12 || mPasscode.contains(" ")) {
			ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
		} else {
			if (!mPasscode.equals(mConfirm)) {
				ToastUtil.shwoBottomToast(this, "密码两次输入不一致，请重新输入");
			} else {
				// Rechecked here because the button state depends on listener order and may not
				// match the checkbox.
				if (isRegister && !cb_agreement.isChecked()) {
					ToastUtil.shwoBottomToast(this, "请阅读并同意服务条款!");
					return;
				}

				// 注册时跳入选择小区页面
				if (isRegister) {
					// Registration does not call the server from here. The password travels to
					// ChooseAreaActivity as an extra with ACTION_TYPE 1.
					Intent intent = new Intent(this, ChooseAreaActivity.class);
					intent.putExtra("ACTION_TYPE", 1);
					intent.putExtra("ACCOUNT", mAccount);
					intent.putExtra("TYPE", mAccountType);
					intent.putExtra("PASSWORD", mPasscode);
					startActivity(intent);
				} else {
					showLoadingDialog();
					// A type other than "1" or "2" leaves mRegisterElement's parameters as they
					// were before it is sent.
					if (mAccountType.equals("1")) {
						mRegisterElement.setParams(mAccount, "", mPasscode, mAccountType);
					} else if (mAccountType.equals("2")) {
						mRegisterElement.setParams("", mAccount, mPasscode, mAccountType);
					}
					mHttpDownload.downloadTask(mRegisterElement);
				}
			}
		}
	}

	@Override
	public void onDownloadFinished(String requestId, int errorCode, String errorText) {
		Log.d("Download", "finished:" + requestId + "," + errorCode + "," + errorText);
		dissmissLoadingDialog();
		// Any nonzero errorCode gives one generic failure toast, whichever request it belongs to.
		if (errorCode != 0) {
			ToastUtil.shwoBottomToast(this, getResources().getString(R.string.error_load_failed));
		} else {
			// requestId is compared with each element's action name to tell which request
			// finished.
			if (mRegisterElement.getAction().equals(requestId)) {
				RetRegistger ret = mRegisterElement.getRet();
				// "000" means success and starts autoLogin. "101" shows the phone-number-exists
				// toast, and every other code shows the change-failed toast.
				if (ret.getCode().equals("000")) {
					if (isRegister) {
						ToastUtil.shwoBottomToast(this, "恭喜您,您已经成功注册!");
					} else {
						ToastUtil.shwoBottomToast(this, "您已经成功找回密码");
					}
					autoLogin();
				} else if (ret.getCode().equals("101")) {
					ToastUtil.shwoBottomToast(this, "手机号已存在!");
				} else {
					ToastUtil.shwoBottomToast(this, "修改密码失败!");
				}
			} else if (mLoginElement.getAction().equals(requestId)) {
				RetLogin ret = mLoginElement.getRet();
				if (ret.getCode().equals("000")) {
					// A successful login stores the login info and the account and password, then
					// goes to the home page.
					CacheUtils.setLoginInfo(ret.getLoginInfo());
					Utils.saveAccountInfo(this, mAccount, mPasscode);
					gotoHomePage();
				} else {
					ToastUtil.shwoBottomToast(this, "用户名或密码错误!");
				}
			}
		}
	}

	/**
	 * 进入首页
	 */
	public void gotoHomePage() {
		// Closes every other activity first, so the home page opens on a cleared stack; finish()
		// then removes this screen too.
		ActivityUtils.getInstance().exitAllExcept(this);
		startActivity(new Intent(this, HomeActivity.class));
		this.finish();
	}

	/**
	 * 注册或找回密码成功后自动登录
	 */
	public void autoLogin() {
		showLoadingDialog();
		// The login request carries the account, the new password and the app's versionName. If
		// the package lookup throws, the version is left unset and the request is still sent.
		mLoginElement.setParams(mAccount, mPasscode);
		try {
			String packageName = this.getPackageName();
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
			mLoginElement.setcVersion(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This login goes through the application's Volley queue instead of mHttpDownload, so its
		// result comes to the listeners below and not to onDownloadFinished.
		GsonRequest<RetLogin.LoginInfo> request = new GsonRequest<RetLogin.LoginInfo>(mLoginElement, RetLogin.LoginInfo.class, new Response.Listener<RetLogin.LoginInfo>() {

			@Override
			public void onResponse(RetLogin.LoginInfo ret) {
				dissmissLoadingDialog();

				// Beyond the account and password, the response's private value and number are
				// saved with savePassCode before the home page opens.
				CacheUtils.setLoginInfo(ret);
				Utils.saveAccountInfo(PasswordActivity.this, mAccount, mPasscode);
				Utils.savePassCode(PasswordActivity.this, ret.getPrivateVal(), ret.getPrivateNum());
				gotoHomePage();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dissmissLoadingDialog();
				// VolleyErrorHelper receives the wrong-credentials message to show for this
				// failure.
				VolleyErrorHelper.handleError(error, PasswordActivity.this, "账号或密码错误,请重新输入");
			}
		});
		MyApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	protected void onDestroy() {
		// Releases the download helper and both elements before the base class is destroyed.
		mHttpDownload.clear();
		mRegisterElement.clear();
		mLoginElement.clear();
		super.onDestroy();
	}
}
