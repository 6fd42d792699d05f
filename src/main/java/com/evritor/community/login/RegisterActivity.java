/*
 * Runs the phone-number screen for both sign-up and password reset; the "REGISTER" intent extra
 * chooses which, and defaults to sign-up. Each button press first runs prepareGetAuthElement,
 * which re-reads and checks the phone number into mAccount and mAccountType. Requesting a code
 * through Volley sets isGetAuth, and any edit to the phone field clears it again. The code can
 * then be verified, which opens PasswordActivity. Or the password can be registered here, which
 * leads to an automatic login and the home screen. The registerSuccess flag makes later register
 * presses only retry the login.
 */
package com.evritor.community.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetGetAuth;
import com.evritor.community.data.RetVerifyAuth;
import com.evritor.community.download.GetAuthElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.VerifyAuthElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {
	private Button btn_next;//下一步
	private TextView btn_getauth;//获得验证码按钮
	private EditText et_account;//账号
	private EditText et_auth;//验证码
	private EditText edPassword;//注册密码
	private EditText edConfirm;//确认注册密码
	private boolean registerSuccess = false;//是否注册成功
	private GetAuthElement mGetAuthElement;
	private VerifyAuthElement mVerifyAuthElement;
	private String mAccount;
	private String mAccountType;
	private String mAuthCode;
	/**
	 * True only after a code request for the current phone text succeeded; the verify and register
	 * presses refuse to run while it is false.
	 */
	private boolean isGetAuth;
	/**
	 * True for the sign-up flow and false for the password-reset flow; it controls the title, the
	 * agreement row, the code request type and the extra passed to PasswordActivity.
	 */
	private boolean isRegister;
	//顶部标题可以根据内容进行切换
	private TextView mTvTitleActionBarTop;//顶部标题
	private ImageView imgBack;//顶部返回箭头
	private LinearLayout mIdAgreement;//用户协议
	private TextView tvAgreement;
	private Context mContext;
	private Button btnRegister;
	private RegisterElement mRegisterElement;
	private LoginElement mLoginElement;
	private boolean isEmptyPassword=true;//密码是否为空
	private boolean isEmptyPasswordConfirm=true;//确认密码是否为空
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_new);
		mContext=this;
		isRegister = true;
		Intent intent=getIntent();
		if( intent != null ){
			// Without the extra the screen stays in sign-up mode because the default is true.
			isRegister = intent.getBooleanExtra("REGISTER",true);
		}
		initView();
		initTitleBar();
		initData();
		initEvent();
	}
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		//注册协议
		mIdAgreement = (LinearLayout)findViewById(R.id.id_agreement);
		if( isRegister ){
			mTvTitleActionBarTop.setText(getResources().getString(R.string.register_title));
		}else{
			// substring(0, 4) keeps the first four characters of the string, so that resource must
			// hold at least four characters or this throws StringIndexOutOfBoundsException.
			mTvTitleActionBarTop.setText(getResources().getString(R.string.login_forgetpwd).substring(0, 4));
			mIdAgreement.setVisibility(View.GONE);
		}
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();  //返回上个页面
			}
		});
	}

	/**
	 * One-shot login callback: it unregisters itself first, so it handles only the result of the
	 * login started by autoLogin. On success it saves the account with the confirmation text,
	 * which equals the password after the register button's checks. On failure it re-enables the
	 * register button so the login can be retried.
	 */
	private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
		@Override
		public void onLoginStatusChanged(int status, int oldStatus, String message) {
			LoginModel.getInstance().removeLoginStatusChangedListener(listener);
			if (LoginModel.getInstance().isLogin()) {
				dissmissLoadingDialog();
				Utils.saveAccountInfo(RegisterActivity.this, mAccount, edConfirm.getText().toString());
				gotoHomePage();
			} else {
				dissmissLoadingDialog();
				btnRegister.setText("登录");
				btnRegister.setEnabled(true);
				ToastUtil.shwoBottomToast(RegisterActivity.this, message);
			}
		}
	};
	/**
	 * EventBus delivers this on the main thread; the account it sets is overwritten by
	 * prepareGetAuthElement on the next button press.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RegisterEvent builder )
	{
		if( builder.getPhoneBuilder() != null )
		   mAccount = builder.getPhoneBuilder().toString();
	}
	private void initView() {
		btn_next = (Button)findViewById(R.id.btn_register_fragment_register_set_user);
		btn_getauth = (TextView)findViewById(R.id.btn_getauth_fragment_input_phone);
		et_account = (EditText)findViewById(R.id.ed_input_phone_number_fragment_input_phone);
		et_auth = (EditText)findViewById(R.id.et_authcode);
		mTvTitleActionBarTop = (TextView)findViewById(R.id.tv_title_action_bar_top);
		imgBack= (ImageView)findViewById(R.id.img_back_action_bar_top);
		edPassword = (EditText)findViewById(R.id.ed_password_fragment_register_set_user);
		edConfirm = (EditText)findViewById(R.id.ed_confirm_password_fragment_register_set_user);
		btnRegister = (Button)findViewById(R.id.btn_register_fragment_register_set_user);
		tvAgreement = (TextView)findViewById(R.id.tv_agreement_fragment_register_set_user);
	}
	private void initData() {
		mGetAuthElement = new GetAuthElement();
		mVerifyAuthElement = new VerifyAuthElement();
		// The code request type is the inverse of isRegister, so the two flows send different
		// request types.
		mGetAuthElement.setType(!isRegister);
		isGetAuth = false;
		mRegisterElement = new RegisterElement();
		mLoginElement = new LoginElement();
	}
	private void initEvent() {
		et_account.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Changing the number invalidates any code already requested, forcing a new
				// request for the new number.
				isGetAuth = false;
				if (TextUtils.isEmpty(s.toString()))
					btn_getauth.setEnabled(false);
				else
					btn_getauth.setEnabled(true);
			}
		});
		et_auth.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString()))
					btn_next.setEnabled(false);
				else
					btn_next.setEnabled(true);
			}
		});
		btn_getauth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// prepareGetAuthElement must run first because it fills mAccount and mAccountType,
				// which setParams reads.
				if (prepareGetAuthElement()) {
					mGetAuthElement.setParams(mAccount, mAccountType);
					getAuthCode();
				}
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Verification needs a valid number, a successful code request and a non-empty
				// code, in that order; the server result then decides whether PasswordActivity
				// opens.
				if( prepareGetAuthElement() ) {
					if (!isGetAuth) {
						ToastUtil.shwoBottomToast(RegisterActivity.this, "请先获取验证码!");
					} else if (checkAuthCodeSuccess()) {
						showLoadingDialog();
						mVerifyAuthElement.setParams(mAccount, mAuthCode);
						submitAuthCode();
					}
				}
			}
		});
        tvAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The double-click guard keeps a quick second tap from opening the agreement
				// screen twice.
				if(Utils.isFastDoubleClick()){
				return;
				}
				Intent intent=new Intent(RegisterActivity.this,AgreementActivity.class);
				startActivity(intent);
			}
		});
		btnRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String pwd = edPassword.getText().toString();
				String confirm = edConfirm.getText().toString();
				// Both fields must be 6 to 12 characters long; for example 5 characters fails, 12
				// passes, and 13 fails. The password is checked before the confirmation, and
				// matching is checked last.
				if (pwd.length() < 6 || pwd.length() > 12 ) {
					ToastUtil.shwoBottomToast(RegisterActivity.this, "密码长度有误，请重新输入");
					edPassword.setError("密码必须由6-12个字符组成");
				} else if (confirm.length() < 6 || confirm.length() > 12) {
					edConfirm.setError("密码必须由6-12个字符组成");
					ToastUtil.shwoBottomToast(RegisterActivity.this, "密码长度有误，请重新输入");
				} else if (!pwd.equals(confirm)) {
					edConfirm.setError("密码两次输入不一致，请重新输入");
				} else {
					// After a registration has succeeded, further presses skip registering again
					// and only retry the login with the same, now locked, password.
					if (registerSuccess) {
						autoLogin();
					} else if (!prepareGetAuthElement()) {
						return;
					} else if (!isGetAuth) {
						ToastUtil.shwoBottomToast(RegisterActivity.this, "请先获取验证码!");
					} else
						registerAccount("");
				}

			}
		});
		edPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the password also clears the confirmation, and that fires the
				// confirmation watcher, which marks it empty.
				if(TextUtils.isEmpty(s.toString())){
					isEmptyPassword=true;
					edConfirm.setText("");
				}
				else
					isEmptyPassword=false;
				updateSubmitBtn();
			}
		});
		edConfirm.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString()))
					 isEmptyPasswordConfirm=true;
				else
					 isEmptyPasswordConfirm=false;
				updateSubmitBtn();
			}
		});
	}

	/**
	 * 密码和确认密码是否为空来更新提交按钮状态
	 */
	private void updateSubmitBtn() {
		// The button is enabled only when both fields have text; the length and match rules are
		// checked on click, not here.
		if(isEmptyPassword||isEmptyPasswordConfirm){
			btnRegister.setEnabled(false);
		}
		else
			btnRegister.setEnabled(true);
	}

	/**
	 * Clears the cached project fields and any previous session before logging in, so the new
	 * account does not inherit old state.
	 */
	public void autoLogin() {
		CacheUtils.setProjectId("");
		CacheUtils.setProjectName("");
		CacheUtils.setStatus("");
		LoginModel.getInstance().logout();
		LoginCacheUtil.setLoginInfo(null);
		// Disabled until the login listener reports back; only the failure path re-enables it.
		btnRegister.setEnabled(false);
		mLoginElement.setParams(mAccount, edConfirm.getText().toString());
		// If the package lookup fails, the stack trace is printed and the login proceeds without a
		// client version set.
		try {
			String packageName = this.getPackageName();
			mLoginElement.setcVersion(this.getPackageManager().getPackageInfo(
					packageName, 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The listener is added before login is called so the status change that login produces
		// reaches this screen.
		LoginModel.getInstance().addLoginStatusChangedListener(listener);
		LoginModel.getInstance().login(mAccount, edConfirm.getText().toString(), false);
	}

	/**
	 * 注册账号，成功后自动登录
	 */
	private void registerAccount(String param) {
		mRegisterElement.setType(false);
		mRegisterElement.setParams(mAccount, "", edConfirm.getText().toString(), "1");
		ListStringRequest registerRequest = new ListStringRequest(mRegisterElement,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						dissmissLoadingDialog();
						ToastUtil.shwoBottomToast(RegisterActivity.this,"恭喜,您已经成功注册!");
						// Locking both password fields keeps the password that was registered
						// identical to the one autoLogin and later retries send.
						registerSuccess = true;
						edPassword.setEnabled(false);
						edConfirm.setEnabled(false);
						btnRegister.setEnabled(true);
						autoLogin();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						dissmissLoadingDialog();
						VolleyErrorHelper.handleError(volleyError, RegisterActivity.this);
					}
				});
		MyApplication.getInstance().addToRequestQueue(registerRequest);
	}

	/**
	 * exitAllExcept closes the other tracked activities and finish then closes this one, leaving
	 * only HomeActivity.
	 */
	public void gotoHomePage() {
		ActivityUtils.getInstance().exitAllExcept(this);
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 准备获得获取验证码的信息
	 * @return
	 */
	private boolean prepareGetAuthElement() {

		// The input is trimmed, so surrounding spaces do not affect validation. An empty string, a
		// value with non-digits or a number failing isMobileNO all return false with the same
		// toast, and mAccountType is set only when it returns true.
		mAccount = et_account.getText().toString().trim();
		if (mAccount != null && !mAccount.equals("")) {

			if (Utils.isNumeric(mAccount)) {
				if (Utils.isMobileNO(mAccount)) {
					mAccountType = "1";//手机
					return true;
				} else {
					ToastUtil.shwoBottomToast(this,"请输入正确的手机号!");
					return false;
				}
			} else {
				ToastUtil.shwoBottomToast(this,"请输入正确的手机号!");
				return false;
			}
		} else {
			ToastUtil.shwoBottomToast(this,"请输入正确的手机号!");
			return false;
		}
	}

	/**
	 * 检测验证码是否符合条件
	 * @return
	 */
	private boolean checkAuthCodeSuccess() {
		// Only checks that the trimmed code is non-empty; whether it is correct is decided by the
		// verify request.
		mAuthCode = et_auth.getText().toString().trim();
		if (mAuthCode != null && !mAuthCode.equals("")) {
			return true;
		} else {
			ToastUtil.shwoBottomToast(this,"验证码错误,请重新输入");
			return false;
		}
	}
	/**
	 * 验证码校验正确后进入输入密码页面
	 */
	private void gotoPasswordPage() {
		// This activity is not finished here, so going back from the password page returns to this
		// screen.
		Intent intent=new Intent(this,PasswordActivity.class);
		intent.putExtra("REGISTER",isRegister);
		intent.putExtra("ACCOUNT",mAccount);
		intent.putExtra("TYPE",mAccountType);
		startActivity(intent);
	}

	/**
	 * Counts down 60 seconds in one-second ticks after a successful code request, keeping the
	 * request button unusable until onFinish.
	 */
	private CountDownTimer mTimer = new CountDownTimer(60*1000, 1000) {
		@Override
		public void onTick(long l) {
			// Integer division turns the remaining milliseconds into whole seconds; for example
			// 42500 ms left shows 42 followed by the wait text.
			btn_getauth.setText(l / 1000+getResources().getString(R.string.register_getauth_wait));
		}

		@Override
		public void onFinish() {
			btn_getauth.setEnabled(true);
			btn_getauth.setText(getResources().getString(R.string.register_getauth));
		}
	};

	/**
	 * 获取验证码
	 */
	private void getAuthCode() {
		showLoadingDialog();
		// Disabled before sending so repeated taps cannot queue several code requests; on success
		// the timer keeps it disabled until onFinish restores it.
		btn_getauth.setEnabled(false);
		ListStringRequest getAuthRequest = new ListStringRequest(mGetAuthElement,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						dissmissLoadingDialog();
						ToastUtil.shwoBottomToast(RegisterActivity.this,"验证码已经发送,请注意查收");
						mTimer.start();
						isGetAuth = true;
						et_auth.setFocusableInTouchMode(true);
					}
				},
				new Response.ErrorListener(){
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						btn_getauth.setEnabled(true);
						// After a failed request the code field stops taking focus from touch
						// until a later request succeeds.
						et_auth.setFocusableInTouchMode(false);
						dissmissLoadingDialog();
						VolleyErrorHelper.handleError(volleyError, RegisterActivity.this, null);
						if(VolleyErrorHelper.isUnkonwStatusProblem(volleyError)){
							// For an unknown-status error, code "101" gets the already-registered
							// message and any other code gets the user-not-found message.
							if(((UnkonwStatusException)volleyError).getCode().equals("101")){
								ToastUtil.shwoBottomToast(RegisterActivity.this, "手机号已注册");
							}else {
								ToastUtil.shwoBottomToast(RegisterActivity.this, "用户不存在!");
							}
						}
					}
				});
		MyApplication.getInstance().addToRequestQueue(getAuthRequest);
	}

	/**
	 * 验证验证码信息
	 */
	private void submitAuthCode() {
		showLoadingDialog();
		// The code request button stays disabled while verification runs and is re-enabled only on
		// failure.
		btn_getauth.setEnabled(false);
		ListStringRequest verifyAuthRequest  = new ListStringRequest(mVerifyAuthElement,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						dissmissLoadingDialog();
						gotoPasswordPage();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						dissmissLoadingDialog();
						btn_getauth.setEnabled(true);
						VolleyErrorHelper.handleError(volleyError, RegisterActivity.this, null);
						if(VolleyErrorHelper.isUnkonwStatusProblem(volleyError)){
							// Server code "112" means a wrong code, "113" a timed-out code, and
							// any other code gets a general failure message.
							if(((UnkonwStatusException)volleyError).getCode().equals("112")){
								ToastUtil.shwoBottomToast(RegisterActivity.this,"验证码错误,请重新输入");
							}
							else if(((UnkonwStatusException)volleyError).getCode().equals("113")){
								ToastUtil.shwoBottomToast(RegisterActivity.this,"验证码超时!");
							}
							else
								ToastUtil.shwoBottomToast(RegisterActivity.this,"验证码校验失败!");
						}
					}
				});
		MyApplication.getInstance().addToRequestQueue(verifyAuthRequest);
	}
	@Override
	public void onDownloadFinished(String action, int errorCode, String m) {
		Log.d("Download", "finished:" + action + "," + errorCode + "," + m);
		// Responses from HttpDownload are matched to a request by comparing the action string with
		// each element's action. A non-zero errorCode stops early, and "000" is the success code
		// for both requests. Only the verify branch dismisses the loading dialog.
		if (action.equals(mGetAuthElement.getAction())) {
			if (errorCode != 0) {
				ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
				return;
			}
			RetGetAuth ret = mGetAuthElement.getRet();
			if (ret.getCode().equals("000"))
			{
				ToastUtil.shwoBottomToast(this,"验证码已经发送,请注意查收");
				mTimer.start();
				btn_getauth.setEnabled(false);
				isGetAuth = true;
			}
			else if (ret.getCode().equals("101"))
			{
				ToastUtil.shwoBottomToast(this, "手机号已注册");
			}
			else
			{
				ToastUtil.shwoBottomToast(this,"获取验证码失败!");
			}
		} else if (action.equals(mVerifyAuthElement.getAction())) {
			dissmissLoadingDialog();
			if (errorCode != 0) {
				ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
				return;
			}
			RetVerifyAuth ret = mVerifyAuthElement.getRet();
			if (ret.getCode().equals("000")) {
				gotoPasswordPage();
			} else if (ret.getCode().equals("112")) {
				ToastUtil.shwoBottomToast(this,"验证码错误,请重新输入");
			} else if (ret.getCode().equals("113")) {
				ToastUtil.shwoBottomToast(this,"验证码超时!");
			} else
				ToastUtil.shwoBottomToast(this,"验证码校验失败!");
		}
	}

	protected void onDestroy() {
		mGetAuthElement.clear();
		mVerifyAuthElement.clear();
		// Cancelling the timer stops onTick and onFinish from touching this screen's views after
		// it is destroyed.
		mTimer.cancel();
		super.onDestroy();

		MyApplication.getInstance().cancelPendingRequests(mGetAuthElement);
		MyApplication.getInstance().cancelPendingRequests(mVerifyAuthElement);
		MyApplication.getInstance().cancelPendingRequests(mLoginElement);
		MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
		// The LoginModel singleton keeps its listeners, so removing this one stops login results
		// from reaching a destroyed activity.
		LoginModel.getInstance().removeLoginStatusChangedListener(listener);
	}
}
