/*
 * Collects a delivery address, contact name and phone for one product whose id, name and price
 * arrive as intent extras. It posts an order through HttpDownload and, on a "000" reply, starts
 * Alipay with the returned pay id. The three empty* flags are cleared by the text watchers and by
 * the address picked in the chooser started with request code 1. Only the listeners that see all
 * three flags false enable the pay button. After an order succeeds, mIsOrder makes later pay
 * presses reuse that pay id instead of ordering again. A payment result of 0 opens
 * PaySuccessActivity and a result of 2 opens subscription details; both set result 1 and finish.
 */
package com.evritor.community.most.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFoodPay;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.download.FoodPayElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.SubscribeDetailsElement;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class OrderDetailsActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, AlipayUtils.OnAlipayListener {
	private final static String TAG = "OrderDetailsActivity";
	
	private TextView tv_name, tv_price, tv_addr;
	private EditText et_contact, et_phone;
	private Button btn_pay;

	/**
	 * Each flag is true while its field is empty. A listener enables btn_pay only when its own
	 * field is filled and the other two flags are already false.
	 */
	private boolean emptyContact = true;
	private boolean emptyAddr = true;
	private boolean emptyPhone = true;
	
	private RelativeLayout rtly_addr;
	
	private String mProductId, mProductName, mProductPrice;
	
	/**
	 * Set true only after the order request returns "000". From then on pay() skips validation and
	 * goes straight back to Alipay with the stored pay id.
	 */
	private boolean mIsOrder;
	
	private HttpDownload mHttpDownload;
	private FoodPayElement mFoodPayElement;
	private SubscribeDetailsElement mSubscribeDetailsElement;
	private RetVisitAddr.VisitAddrInfo mAddrInfo;
	
	private AlipayUtils mAlipayUtils;
	
	/**
	 * Carries result_pay_complete back to the caller: true after a successful payment, false while
	 * the result is still being confirmed.
	 */
	private Intent resultIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		
		// getStringExtra returns null for a missing key. These values are shown and sent on
		// unchanged.
		mProductId = getIntent().getStringExtra("PRODUCTID");
		mProductName = getIntent().getStringExtra("PRODUCTNAME");
		mProductPrice = getIntent().getStringExtra("PRODUCTPRICE");
		resultIntent = new Intent();
		
		// The order matters: initEvent needs the views found by initView, and it also uses the
		// product fields read above.
		initTitleBar();
		initData();
		initView();
		initEvent();
	
	}
	
	/**
	 * @title 初始化头部信息
	 */
	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(this.getResources().getString(
				R.string.title_order_details));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * @title 初始化数据
	 */
	private void initData(){
		mHttpDownload = new HttpDownload(this);
		mFoodPayElement = new FoodPayElement();
		mSubscribeDetailsElement = new SubscribeDetailsElement();
		mAlipayUtils = new AlipayUtils(this);
		mAlipayUtils.setOnAlipayListener(this);
		
		// The order element is fixed to the cached user id and token. The details element is fixed
		// to the token only.
		mFoodPayElement.setFixedParams(CacheUtils.getUserId(),
				CacheUtils.getToken());
		mSubscribeDetailsElement.setFixedParams(CacheUtils.getToken());
		
		mIsOrder = false;
	}
	
	/**
	 * @title 初始化View
	 */
	private void initView() {
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_price = (TextView) findViewById(R.id.tv_price_value_subcribe_head);
		tv_addr = (TextView) findViewById(R.id.tv_addr);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_pay = (Button) findViewById(R.id.btn_pay);
		rtly_addr = (RelativeLayout) findViewById(R.id.id_addr);
	}
	
	/**
	 * @title 初始化事件
	 */
	private void initEvent() {
		btn_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
		
		rtly_addr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}

				// Request code 1 must match the check in onActivityResult, which reads the chosen
				// address back.
				ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Food.ChooseAddrActivity).navigation(OrderDetailsActivity.this,1);

			}

		});
		
		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty phone always disables paying. A non-empty phone enables it only if
				// address and contact are already set.
				if (TextUtils.isEmpty(s.toString())) {
					emptyPhone = true;
					btn_pay.setEnabled(false);
				} else {
					emptyPhone = false;
					if(!emptyAddr && !emptyContact){
						btn_pay.setEnabled(true);
					}
				}
			}
		});
		
		et_contact.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					emptyContact = true;
					btn_pay.setEnabled(false);
				} else {
					emptyContact = false;
					if(!emptyAddr && !emptyPhone){
						btn_pay.setEnabled(true);
					}
				}
			}
		});
		
		tv_name.setText(mProductName);
		tv_price.setText(mProductPrice);
		// These values are set after the watchers are attached, so afterTextChanged runs and
		// clears emptyContact and emptyPhone when the cached login values are non-empty.
		et_contact.setText(CacheUtils.getLoginInfo().getUserName());
		et_phone.setText(CacheUtils.getLoginInfo().getTel());
		
	}
	
	/**
	 * @title 支付
	 */
	private void pay(){
		// A second press after a successful order does not re-validate or re-submit. It
		// re-launches Alipay for the same order.
		if(mIsOrder){
			mAlipayUtils.pay(mProductName, mProductName, mProductPrice, mFoodPayElement.getRet().getPayId());
			return;
		}
		
		// The checks run in a fixed order: address, contact, phone, then phone format. The first
		// failure shows a toast and returns without sending.
		String addr = tv_addr.getText().toString().trim();
		if(addr == null || addr.equals("")){
			ToastUtil.shwoBottomToast(this, "请输入收货地址!");
			return;
		}
		
		String contact = et_contact.getText().toString().trim();
		if(contact == null || contact.equals("")){
			ToastUtil.shwoBottomToast(this, "请输入联系人姓名!");
			return;
		}
		
		String phone = et_phone.getText().toString().trim();
		if(phone == null || phone.equals("")){
			ToastUtil.shwoBottomToast(this, "请输入联系人电话!");
			return;
		}
		
		if (!Utils.isMobileNO(phone)) {
			ToastUtil.shwoBottomToast(this, "请输入正确电话号码!");
			return;
		}
		
		// Address type "0" sends only the project id. Type "1" also sends the unit id. Any other
		// type, or no chosen address, leaves the extended params as they were.
		if(mAddrInfo != null){
			LogUtils.i(TAG, "mAddrInfo.getType():"+mAddrInfo.getTypeAddress());
			if(mAddrInfo.getTypeAddress().equals("0")){
				mFoodPayElement.setExtandParams(mAddrInfo.getProjectId(), "");
			}else if(mAddrInfo.getTypeAddress().equals("1")){
				mFoodPayElement.setExtandParams(mAddrInfo.getProjectId(), mAddrInfo.getUnitId());
			}
		}
		
		mFoodPayElement.setParams(mProductId, mProductName, mProductPrice, addr, contact, phone);
		// The loading dialog is dismissed in onDownloadFinished, whatever the outcome.
		showLoadingDialog();
		mHttpDownload.downloadTask(mFoodPayElement);
	}
	
	@Override
	public void onDownloadFinished(String action, int result, String data) {
		LogUtils.d("Download", "finished:" + action + "," + result + ","
				+ data);
		dissmissLoadingDialog();
		// Any non-zero transport result is reported as a load failure. The reply code is not
		// inspected in that case.
		if (result != 0) {
			ToastUtil.shwoBottomToast(this, this.getResources().getString(R.string.error_load_failed));
			return;
		}
		
		// The action string tells which element's request finished.
		if (mFoodPayElement.getAction().equals(action)) {
			RetFoodPay ret = mFoodPayElement.getRet();
			// "000" means success and "10000" means the login expired. Any other code is shown as
			// an order failure.
			if (ret.getCode().equals("000")) {
				mIsOrder = true;
				// The chosen address is stored as order history before payment starts.
				PreferencesUtils.saveOrderHistoryAddr(this, mAddrInfo);
				
				LogUtils.d("PAY", "version:"+mAlipayUtils.getSDKVersion());
				
				mAlipayUtils.pay(mProductName, mProductName, mProductPrice, ret.getPayId());
			} else if(ret.getCode().equals("10000")){
				ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
				Utils.loginTimeout(this);
			}else{
				ToastUtil.shwoBottomToast(this, "订单失败!");
			}
		}else if(mSubscribeDetailsElement.getAction().equals(action)){
			RetSubscribeDetails ret = mSubscribeDetailsElement.getRet();
			if(ret.getCode().equals("000")){
				// PROJECT_FLAG 6 opens the details screen through an ARouter path. Other projects
				// start SubscribeDetailsNewActivity directly. In both cases the subscribe id comes
				// from the order reply.
				if(ConfigUtilsBean.PROJECT_FLAG != 6){
					Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
					intent.putExtra("key_id_subscribe_detail", mFoodPayElement.getRet().getSubscribeId());
					startActivity(intent);
					setResult(1);
					finish();
				}else{
					ARouter.getInstance()
							.build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
							.withString("key_id_subscribe_detail", mFoodPayElement.getRet().getSubscribeId()).navigation();
					setResult(1);
					finish();
				}
				
				
			}else if(ret.getCode().equals("10000")){
				ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
				Utils.loginTimeout(this);
			}else{
				ToastUtil.shwoBottomToast(this, "获取订单详情失败!");
			}
		}
		
	}

	@Override
	public void onCheckFinished(boolean bCheck) {
		// Only logged; it has no effect on the order flow.
		LogUtils.i("PAY", "onCheckFinished:"+bCheck);
		
	}

	@Override
	public void onPayFinished(int result, String msg) {
		LogUtils.i("PAY", "onPayFinished:"+result+","+msg);
		// Any result other than 0 or 2 leaves this screen open. Pressing pay again then reuses the
		// existing pay id because mIsOrder is already true.
		if(result == 0){
			//支付成功
			resultIntent.putExtra("result_pay_complete", true);
			Intent intent = new Intent(this, PaySuccessActivity.class);
			intent.putExtra("key_type_pay_success", PaySuccessActivity.TYPE_ORDER_PAY_SUCCESS);
			intent.putExtra("CONTACT", et_contact.getText().toString().trim());
			intent.putExtra("PHONE", et_phone.getText().toString().trim());
			intent.putExtra("ADDR", tv_addr.getText().toString().trim());
			intent.putExtra("PRODUCTPRICE", mProductPrice);
			intent.putExtra("SUBID", mFoodPayElement.getRet().getSubscribeId());
			
			startActivity(intent);
			setResult(1, resultIntent);
			finish();
		}else if(result == 2){
			//支付结果确认中
			resultIntent.putExtra("result_pay_complete", false);
			if(ConfigUtilsBean.PROJECT_FLAG != 6){
				Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
				intent.putExtra("key_id_subscribe_detail", mFoodPayElement.getRet().getSubscribeId());
				startActivity(intent);
				setResult(1, resultIntent);
				finish();
			}else{
				ARouter.getInstance()
						.build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
						.withString("key_id_subscribe_detail", mFoodPayElement.getRet().getSubscribeId()).navigation();
				setResult(1, resultIntent);
				finish();
			}
			
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The address chooser returns result code 1 with a serialized address under "ADDR". Other
		// results leave the address unchanged.
		if(requestCode == 1 && resultCode == 1){
			mAddrInfo = (RetVisitAddr.VisitAddrInfo) data.getSerializableExtra("ADDR");
			tv_addr.setText(mAddrInfo.getUnitName());
			emptyAddr = false;
			if(!emptyContact && !emptyPhone){
				btn_pay.setEnabled(true);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the download, element and Alipay helpers and drops the chosen address.
		mHttpDownload.clear();
		mFoodPayElement.clear();
		mSubscribeDetailsElement.clear();
		mAlipayUtils.clear();
		mAddrInfo = null;
		super.onDestroy();
	}

	
	
}
