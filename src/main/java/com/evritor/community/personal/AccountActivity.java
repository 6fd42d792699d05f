/*
 * Shows a user's account details and lets them bind a new phone number, personal email or company
 * email through a captcha round trip. Tapping a row opens a shared input dialog, and onInputClick
 * validates the entry and requests a captcha. onDownloadFinished then reopens the dialog for the
 * code and sends it for checking, and only after that check passes does it send the update request
 * and refresh the screen. The steps share mInputType, mChangeType and mAccount, and every request
 * goes through one HttpDownload whose replies are told apart by each element's action string.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetGetAuth;
import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.data.RetVerifyAuth;
import com.evritor.community.dialog.InputDialog;
import com.evritor.community.download.CaptchaCheckElement;
import com.evritor.community.download.CaptchaGainElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.UpdateAccountInfoElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class AccountActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, InputDialog.OnInputClickListener
{
	private TextView tv_account;
	private TextView tv_phone;
	private TextView tv_personal_mail;
	private TextView tv_company_mail;

	private HttpDownload mHttpDownload;
	private InputDialog mInputDialog;
	private CaptchaGainElement mCaptchaGainElement;
	private CaptchaCheckElement mCaptchaCheckElement;
	private UpdateAccountInfoElement mUpdateAccountInfoElement;
	
	/**输入的类型，1:手机号，2:个人邮箱，3：企业邮箱，4：验证码**/
	private int mInputType;
	/**修改的类型，1：修改手机号，2：修改个人邮箱，3：修改企业邮箱**/
	private int mChangeType;
	/**
	 * The phone number or address entered in the first step; it is sent with the captcha code,
	 * then written into the account info once the update succeeds.
	 */
	private String mAccount;
	private RetAccountInfo.AccountInfo mAccountInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		// init dereferences this at once, so callers must supply the ACCOUNTINFO extra.
		mAccountInfo = (RetAccountInfo.AccountInfo)getIntent().getSerializableExtra("ACCOUNTINFO");
		initTitleBar();
		init();
	}
	
	private void initTitleBar() 
	{
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(getResources().getString(R.string.title_account));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void init()
	{
		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_personal_mail = (TextView) findViewById(R.id.tv_personal_mail);
		tv_company_mail = (TextView) findViewById(R.id.tv_company_mail);

		RelativeLayout id_phone = (RelativeLayout) findViewById(R.id.id_phone);
		RelativeLayout id_personal_mail = (RelativeLayout) findViewById(R.id.id_personal_mail);
		RelativeLayout id_company_mail = (RelativeLayout) findViewById(R.id.id_company_mail);
		
		id_phone.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// mInputType, set before the dialog opens, tells onInputClick which validation and
				// captcha type to apply. The dialog's info text is cleared each time the dialog is
				// reused.
				mInputType = 1;
				mInputDialog.setTitle("绑定手机号");
				mInputDialog.setInfo("");
				mInputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
				mInputDialog.show();
			}
		});
		
		id_personal_mail.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				mInputType = 2;
				mInputDialog.setTitle("绑定个人邮箱");
				mInputDialog.setInfo("");
				mInputDialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				mInputDialog.show();
			}
		});
		
		id_company_mail.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				mInputType = 3;
				mInputDialog.setTitle("绑定企业邮箱");
				mInputDialog.setInfo("");
				mInputDialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				mInputDialog.show();
			}
		});
		
		tv_account.setText(mAccountInfo.getSysAccount());
		tv_phone.setText(mAccountInfo.getTel());
		tv_personal_mail.setText(mAccountInfo.getPEmail());
		tv_company_mail.setText(mAccountInfo.getCEmail());
		
		mHttpDownload = new HttpDownload(this);
		mUpdateAccountInfoElement = new UpdateAccountInfoElement();
		mCaptchaGainElement = new CaptchaGainElement();
		mCaptchaCheckElement = new CaptchaCheckElement();
		mInputDialog = new InputDialog(this);
		mInputDialog.setOnInputClickListener(this);
		
		// User id and token are read from the cache once, when the screen opens, and reused by
		// every update request.
		mUpdateAccountInfoElement.setFixedParams(CacheUtils.getUserId(),CacheUtils.getToken());
	}

	@Override
	public void onDownloadFinished(String action, int state, String json)
	{
		Log.d("Download", "finished:" + action
				+ "," + state + "," + json);
		// The loading dialog is dismissed before any check, so it is closed on every reply,
		// including a failed one.
		dissmissLoadingDialog();
		// A non-zero state counts as a failed request: no server code is read and the flow stops,
		// leaving mInputType and mChangeType as they were.
		if (state != 0) {
			ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
			return;
		}
		
		// Replies are matched to the element that sent them by comparing action strings; an action
		// matching none of the three is ignored.
		if(mUpdateAccountInfoElement.getAction().equals(action))
		{
			RetUpdatePersonalInfo mRetUpdatePersonalInfo = mUpdateAccountInfoElement.getRet();
			if(mRetUpdatePersonalInfo.getCode().equals("000"))
			{
				ToastUtil.shwoBottomToast(this, "绑定成功!");
				// mChangeType, set in onInputClick, picks which account field and label take the
				// new value; for example, 3 stores mAccount with setCEmail and shows it in
				// tv_company_mail.
				if(mChangeType==1)
				{
					mAccountInfo.setTel(mAccount);
					tv_phone.setText(mAccount);
				}
				else if(mChangeType==2)
				{
					mAccountInfo.setPEmail(mAccount);
					tv_personal_mail.setText(mAccount);
				}
				else if(mChangeType==3)
				{
					mAccountInfo.setCEmail(mAccount);
					tv_company_mail.setText(mAccount);
				}
			}
			else if(mRetUpdatePersonalInfo.getCode().equals("10000"))
			{
				// Code 10000 gets the same handling in all three replies: a timeout toast, then
				// Utils.loginTimeout.
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			}
			else
			{		
				ToastUtil.shwoBottomToast(this, "绑定失败!");
			}
		}
		else if(mCaptchaGainElement.getAction().equals(action))
		{
			RetGetAuth mRetGetAuth = mCaptchaGainElement.getRet();
			if(mRetGetAuth.getCode().equals("000"))
			{
				// mInputType still holds 1, 2 or 3 here, which picks the phone or mail message. It
				// is then set to 4, so the next dialog submit is treated as the captcha code.
				if(mInputType == 1 )
					ToastUtil.shwoBottomToast(this, "验证码已发送到手机,请注意查收!");	
				else 
					ToastUtil.shwoBottomToast(this, "验证码已发送到邮箱,请注意查收!");	
				mInputType = 4;
				mInputDialog.setTitle("输入验证码");
				mInputDialog.setInfo("");
				mInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
				mInputDialog.show();
			}
			else if(mRetGetAuth.getCode().equals("101"))
			{
				if(mInputType == 1)
					ToastUtil.shwoBottomToast(this, "手机号已注册!");
				else
					ToastUtil.shwoBottomToast(this, "邮箱已注册!");
			}
			else if(mRetGetAuth.getCode().equals("10000"))
			{
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			}
			else
			{		
				ToastUtil.shwoBottomToast(this, "获取验证码失败!");
			}
		}
		else if(mCaptchaCheckElement.getAction().equals(action))
		{
			RetVerifyAuth mRetVerifyAuth = mCaptchaCheckElement.getRet();
			if(mRetVerifyAuth.getCode().equals("000"))
			{
				// The new value goes into the argument slot that matches mChangeType, and the
				// other three slots stay empty: 1 fills the second slot, 2 the third and 3 the
				// fourth.
				if (mChangeType==1) {
					mUpdateAccountInfoElement.setParams("",mAccount,"","");
				}else if(mChangeType==2){
					mUpdateAccountInfoElement.setParams("","",mAccount,"");
				}else if(mChangeType==3){
					mUpdateAccountInfoElement.setParams("","","",mAccount);
				}
				showLoadingDialog();
				mHttpDownload.downloadTask(mUpdateAccountInfoElement);
			}
			else if(mRetVerifyAuth.getCode().equals("10000"))
			{
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			}
			else
			{		
				ToastUtil.shwoBottomToast(this, "验证码校验失败!");
			}
		}
	}

	@Override
	public void onInputClick(int which, String account)
	{
		// Only which == 1 is acted on; any other button value leaves all state untouched.
		if(which==1)
		{
			if(mInputType==1)
			{
				if(!Utils.isMobileNO(account))
				{
					ToastUtil.shwoBottomToast(this, "请输入正确的手机号!");
					return;
				}
				// A value equal to the one already bound is refused before any request, so no
				// captcha is sent for it.
				if(account.equals(mAccountInfo.getTel()))
				{
					ToastUtil.shwoBottomToast(this, "已绑定此手机号!");
					return;
				}
				
				mAccount = account;
				mChangeType = 1;
				// Phone numbers request captcha type "1", while personal and company email both
				// use "2", so mChangeType alone keeps the two email kinds apart.
				mCaptchaGainElement.setParams(mAccount, "1");
				showLoadingDialog();
				mHttpDownload.downloadTask(mCaptchaGainElement);
			}
			else if(mInputType==2)
			{
				if(!Utils.isEmail(account))
				{
					ToastUtil.shwoBottomToast(this, "请输入正确的邮箱!");
					return;
				}
				if(account.equals(mAccountInfo.getPEmail()))
				{
					ToastUtil.shwoBottomToast(this, "已绑定此邮箱!");
					return;
				}
				mAccount = account;
				mChangeType = 2;
				mCaptchaGainElement.setParams(mAccount, "2");
				showLoadingDialog();
				mHttpDownload.downloadTask(mCaptchaGainElement);
				
			}
			else if(mInputType==3)
			{
				if(!Utils.isEmail(account))
				{
					ToastUtil.shwoBottomToast(this, "请输入正确的邮箱!");
					return;
				}
				if(account.equals(mAccountInfo.getCEmail()))
				{
					ToastUtil.shwoBottomToast(this, "已绑定此邮箱!");
					return;
				}
				
				mAccount = account;
				mChangeType = 3;
				mCaptchaGainElement.setParams(mAccount, "2");
				showLoadingDialog();
				mHttpDownload.downloadTask(mCaptchaGainElement);
			}
			else if(mInputType == 4)
			{
				// The code is checked only for emptiness, and its format is left to the server. It
				// is sent together with mAccount from the first step, so that step must have run
				// first.
				if(account == null || account.equals(""))
				{
					ToastUtil.shwoBottomToast(this, "输入的内容不能为空!");
					return;
				}
				
				mCaptchaCheckElement.setParams(mAccount, account);
				showLoadingDialog();
				mHttpDownload.downloadTask(mCaptchaCheckElement);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		// Clears the downloader and the three request elements before super.onDestroy(); init,
		// which onCreate always calls, created all of them.
		mAccountInfo = null;
		mHttpDownload.clear();
		mUpdateAccountInfoElement.clear();
		mCaptchaGainElement.clear();
		mCaptchaCheckElement.clear();
		super.onDestroy();
	}
}
