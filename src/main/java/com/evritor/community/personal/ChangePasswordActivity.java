/*
 * Lets a logged-in user change their password by entering the old password and then the new one
 * twice. Three text watchers each keep one slot of mFlag current, and the confirm button is
 * enabled only while all three fields hold non-blank text. On tap, submit checks the lengths and
 * that the two new entries match, then stores the pair in a ChangePasswordElement that already
 * holds the cached user id and token. changePassword queues the request on the app's Volley queue;
 * success shows a toast and closes the screen, while failures become toasts or go to
 * VolleyErrorHelper.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.ChangePasswordElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

/**
 * 更改密码
 *
 */
@Route(path = "/oplus/Personal/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseSwipBackAppCompatActivity {

	private Button btn_ok;
	private EditText et_old_pw;
	private EditText et_new_pw;
	private EditText et_confirm_pw;
	/**
	 * One flag per field, indexed 0 for old, 1 for new and 2 for confirm, matching the index each
	 * MyTextWatcher is built with.
	 */
	private boolean[] mFlag = new boolean[]{false,false,false};
	private ChangePasswordElement mChangePasswordElement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
		initTitleBar();
		initView();
		initEvent();
		// Runs last, but the element is first used by submit, and only a tap after onCreate can
		// call submit.
		initData();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);

		tv_title.setText("修改密码");
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		mChangePasswordElement = new ChangePasswordElement();
		mChangePasswordElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
	}

	private void initView() {
		et_old_pw = (EditText) findViewById(R.id.et_old_password);
		et_new_pw = (EditText) findViewById(R.id.et_new_password);
		et_confirm_pw = (EditText) findViewById(R.id.et_confirm_password);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		// Starts disabled because all three flags start false.
		btn_ok.setEnabled(false);
		et_old_pw.addTextChangedListener(new MyTextWatcher(0));
		et_new_pw.addTextChangedListener(new MyTextWatcher(1));
		et_confirm_pw.addTextChangedListener(new MyTextWatcher(2));
	}

	private void initEvent() {
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 判断按钮是否可用
	 */
	private void checkEnable() {
		// The first false flag disables the button and returns; the button is enabled only when
		// all three flags are true.
		for (int i=0;i<mFlag.length;i++){
			if(!mFlag[i]){
				btn_ok.setEnabled(false);
				return;
			}
		}
		btn_ok.setEnabled(true);
	}
	
	private void submit() {
		// validate
		String oldPw = et_old_pw.getText().toString().trim();
		String newPw = et_new_pw.getText().toString().trim();
		String confirmPw = et_confirm_pw.getText().toString().trim();
		// Lengths are checked after trim, so leading and trailing spaces are dropped and only
		// inner spaces are caught: "  abc123  " becomes "abc123", length 6, and passes, while "abc
		// 123" fails.
		if(oldPw.length()<6 || oldPw.length() > 12|| oldPw.contains(" ")){
			ToastUtil.shwoBottomToast(this, "密码必须由6-12个字符组成，不能有空格！");
			return;
		}
		if(newPw.length()<6 || newPw.length() > 12|| newPw.contains(" ")){
			ToastUtil.shwoBottomToast(this, "密码必须由6-12个字符组成，不能有空格！");
			return;
		}
		// Both entries are compared after trimming, so two entries that differ only in outer
		// spaces count as equal.
		if (!newPw.equals(confirmPw)) {
			ToastUtil.shwoBottomToast(this, "密码两次输入不一致，请重新输入");
			return;
		}
		// The trimmed values are sent, not the raw field text.
		mChangePasswordElement.setParams(oldPw, newPw);
		changePassword();
	}

	/**
	 * 修改密码请求
	 */
	public void changePassword() {
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mChangePasswordElement,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						dissmissLoadingDialog();
						// Reaching this listener is taken as success; the body is parsed before
						// the success toast and the screen closing.
						mChangePasswordElement.parseResponseData(response);
						ToastUtil.shwoBottomToast(ChangePasswordActivity.this, "修改成功");
						finish();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						if (error instanceof UnkonwStatusException) {
							// "115" gets the wrong-old-password toast; any other code of this
							// exception type shows a generic failure message.
							if ("115".equals(((UnkonwStatusException) error).getCode())) {
								ToastUtil.shwoBottomToast(ChangePasswordActivity.this, "旧密码错误！");
							} else {
								ToastUtil.shwoBottomToast(ChangePasswordActivity.this, "修改失败");
							}
						} else {
							// Any other Volley error goes to the shared helper, with this activity
							// as context.
							VolleyErrorHelper.handleError(error, ChangePasswordActivity.this);
						}
					}
				}));
	}
	
	/**
	 * textwatcher
	 *
	 */
	private class MyTextWatcher implements TextWatcher {
		private int mIndex;
		public MyTextWatcher(int index){
			mIndex = index;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Whitespace-only input counts as empty, so it keeps the button disabled.
			if(s.toString().trim().equals("")){
				mFlag[mIndex] = false;
			}else {
				mFlag[mIndex] = true;
			}
			checkEnable();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
}
