/*
 * Lets the user type a suggestion of up to 500 characters and send it to the server. A text
 * watcher keeps the character counter and the submit button's enabled state in step with the
 * input. On submit, the trimmed text goes into a FeedbackElement that already holds the user's
 * cached id, name and token, and HttpDownload sends it. The result comes back through
 * onDownloadFinished, which thanks the user and closes, sends them to login on a timeout code, or
 * shows a load error.
 */
package com.evritor.community.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetBase;
import com.evritor.community.download.FeedbackElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class FeedbackActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener{

	private EditText et_suggest;
	private Button btn_submit;
	private HttpDownload mHttpDownload;
	private FeedbackElement mFeedbackElement;
	private TextView tvCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_feedback);
		
		initTitleBar();
		
		init();
		
		// Set after init so that this inherited flag keeps its value for the rest of the screen's
		// life.
		this.clearToast = false;
	}
	
	private void initTitleBar(){
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		Button btnBack = (Button)findViewById(R.id.btn_back);
		
		tvTitle.setText(getResources().getString(R.string.title_feedback));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
		

	private void init(){
		et_suggest = (EditText) findViewById(R.id.et_suggest);
		btn_submit = (Button) findViewById(R.id.btn_commit);
		tvCount = (TextView) findViewById(R.id.tv_count);
		
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		
		// The activity passes itself as the listener, so each request's result arrives in
		// onDownloadFinished.
		mHttpDownload = new HttpDownload(this);			
		
		mFeedbackElement = new FeedbackElement();
		// Id, user name and token are read from the cache once, here; every submit from this
		// screen reuses them.
		mFeedbackElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getLoginInfo().getUserName(), CacheUtils.getToken());
		
		et_suggest.addTextChangedListener(new TextWatcher() {			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The counter uses the untrimmed length: "hi" shows 2/500, and two spaces also
				// show 2/500 and enable the button, though submit() then rejects them after
				// trimming.
				String value = s.toString();
				if(TextUtils.isEmpty(value)){
					btn_submit.setEnabled(false);
					tvCount.setText("0/500");
				}else{
					btn_submit.setEnabled(true);
					tvCount.setText(value.length()+"/500");
				}
			}
		});
	}
	
	private void submit(){
		String value = et_suggest.getText().toString().trim();
		// Whitespace-only input is caught here and only produces a toast; no request is sent.
		if(value == null || value.equals("")){
			ToastUtil.shwoBottomToast(this, "请输入您的建议!");
			return;
		}	
		
		mFeedbackElement.setParams(value);
		showLoadingDialog();
		mHttpDownload.downloadTask(mFeedbackElement);	
	}

	@Override
	public void onDownloadFinished(String url, int status, String message) {
		Log.d("Download", "finished:" + url + "," + status + "," + message);
		
		dissmissLoadingDialog();
		
		// A non-zero status means the transfer itself failed, so the reply code is never looked
		// at.
		if (status != 0) {
			ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
			return;
		}	
		
		// Only results whose url matches this element's action are handled; others are ignored
		// after the dialog closes.
		if (mFeedbackElement.getAction().equals(url)) {
			RetBase ret = mFeedbackElement.getRet();
			// "000" thanks the user and closes the screen; "10000" shows the login-timeout message
			// and hands off to Utils.loginTimeout; any other code shows the generic error.
			if (ret.getCode().equals("000")) {
				ToastUtil.shwoBottomToast(this, R.string.thanks_for_your_comment);
				finish();
			} else if(ret.getCode().equals("10000")){
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			}else {
				ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
			}
		}	
	}

	@Override
	protected void onDestroy() {
		// The downloader and element are cleared and released before the base class tears down.
		mHttpDownload.clear();
		mHttpDownload = null;
		
		mFeedbackElement.clear();
		mFeedbackElement = null;
		
		super.onDestroy();
	}
	
	
}
