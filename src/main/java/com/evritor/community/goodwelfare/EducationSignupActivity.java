/*
 * Collects a contact name and phone for an education course sign-up, lets the user pick an invoice
 * or a phone contact, then submits and routes to payment or a result. The course model comes from
 * the launching intent and drives the header, date, price and invoice rules. Name and phone start
 * from the cached login info and gate the submit button through two emptiness flags. The sign-up
 * reply yields amount, channel and order id; a positive amount opens payment, otherwise
 * checkPayResult runs at once. onActivityResult takes back invoice, contact and payment results.
 */
package com.evritor.community.goodwelfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.download.EducationPayElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EducationSignupActivity extends BaseSwipBackAppCompatActivity {
	@BindView(R.id.img_back_action_bar_top)
	ImageView mImgBackActionBarTop;
	@BindView(R.id.tv_title_action_bar_top)
	TextView mTvTitleActionBarTop;
	@BindView(R.id.tv_select_invoice)
	TextView mTvSelectInvoice;
	@BindView(R.id.rl_select_invoice)
	RelativeLayout mRlSelectInvoice;
	@BindView(R.id.et_sign_in_person_name)
	EditText mEtSignInPersonName;
	@BindView(R.id.et_sign_in_person_phone)
	EditText mEtSignInPersonalPhone;
	@BindView(R.id.tv_education_head)
	TextView mTvEducationHead;
	@BindView(R.id.tv_education_title)
	TextView mTvEducationTitle;
	@BindView(R.id.tv_education_date)
	TextView mTvEducationDate;
	@BindView(2131495845)
	TextView mTvPrice;
	@BindView(R.id.btn_sign_in)
	Button mBtnSignIn;

	/**
	 * Request code for the invoice picker; onActivityResult matches on it to read the chosen
	 * invoice.
	 */
	private static final int REQUEST_INVOICE_INFO = 0x001;
	public static final int REQUSET_CODE_CONTACT = 0x002;
	/**
	 * Amount parsed from the sign-up reply. When it is above zero it is formatted and passed to
	 * the payment screen.
	 */
	private float payMoney;
	private PickContactUtil mPickContactUtil;
	private EducationPayElement mEducationPayElement;
	private WelfareWebFilterModel mWebFilterModel;
	private DecimalFormat decimalFormat;
	private String orderId;
	private boolean isInvoice = false;
	/**
	 * Both flags start true, so the submit button stays disabled until the watchers see text in
	 * both fields.
	 */
	private boolean isEmptyName = true;
	private boolean isEmptyPhone = true;
	/**
	 * An empty id plus the default title means no invoice is chosen. onActivityResult replaces
	 * them with a picked invoice or resets them to these same values.
	 */
	private String invoiceId = "";
	private String invoiceTitle = "不需要开发票";
	private String personName;
	private String personPhone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_education_sign_up);
		ButterKnife.bind(this);
		iniData();
		initView();
		initEvent();
	}

	private void iniData() {
		// The launching intent must carry the model under this key, because it is dereferenced on
		// the very next line.
		mWebFilterModel = (WelfareWebFilterModel)getIntent().getSerializableExtra("key_education_sign_in");
		isInvoice = mWebFilterModel.isInvoice();
		
		mEducationPayElement = new EducationPayElement();
		// The pattern keeps exactly two decimals and at least one integer digit: 12.5 becomes
		// "12.50" and 0.5 becomes "0.50".
		decimalFormat = new DecimalFormat("##0.00");
		mPickContactUtil = new PickContactUtil(this);
	}
	
	private void initView(){
		ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_education_sign_up));
        // When invoicing is allowed, the current title is shown. Otherwise only a hint appears,
        // and onClick ignores taps on the invoice row.
        if(isInvoice){
            mTvSelectInvoice.setText(invoiceTitle);
        }else{
        	mTvSelectInvoice.setHint(getString(R.string.hit_disable_invoice));
        }
        mTvEducationHead.setText(mWebFilterModel.getHead());
        mTvEducationTitle.setText(mWebFilterModel.getTitle());
        mTvEducationDate.setText(String.format(getString(R.string.date_education), mWebFilterModel.getBegTime()));
        
        // An empty price leaves the view as the layout set it. A positive value such as "30" fills
        // the money template, while "0" or a negative value shows the free label.
        if(!TextUtils.isEmpty(mWebFilterModel.getPrice())){
        	if(Float.parseFloat(mWebFilterModel.getPrice()) > 0){
        		mTvPrice.setText(String.format(getString(R.string.money_place_holder), mWebFilterModel.getPrice()));
        	}else{
        		mTvPrice.setText(getString(R.string.product_free));
        	}
        }
        	
	}
	
	private void initEvent(){
		mEtSignInPersonName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Caches the latest text for the request and the payment result, and updates the
				// flag the button depends on.
				personName = arg0.toString();
				if(!TextUtils.isEmpty(personName)){
					isEmptyName = false;
				}else{
					isEmptyName = true;
				}
				refreshButton();
			}
		});
		mEtSignInPersonalPhone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				personPhone = arg0.toString();
				if(!TextUtils.isEmpty(personPhone)){
					isEmptyPhone = false;
				}else{
					isEmptyPhone = true;
				}
				refreshButton();
			}
		});
		// These are set after both watchers are attached, so the writes trigger them. That fills
		// personName and personPhone and enables the button when the login info has both values.
		mEtSignInPersonName.setText(CacheUtils.getLoginInfo().getUserName());
		mEtSignInPersonalPhone.setText(CacheUtils.getLoginInfo().getTel());
	}
	
	@OnClick({R.id.img_back_action_bar_top, R.id.rl_select_invoice, R.id.btn_sign_in,R.id.rl_sign_in_person_name})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.img_back_action_bar_top:
			finish();
			break;
		case R.id.rl_select_invoice:
			// Taps that Utils.isFastDoubleClick reports as too quick are ignored.
			if (Utils.isFastDoubleClick()) return;
			if(!isInvoice) return;
			Intent invoicePickIntent = new Intent(EducationSignupActivity.this, InvoiceActivityNew.class);
            // Asks the invoice screen to return a choice, which arrives in onActivityResult under
            // REQUEST_INVOICE_INFO.
            invoicePickIntent.putExtra("key_pick_invoice", true);
            startActivityForResult(invoicePickIntent, REQUEST_INVOICE_INFO);
			break;
		case R.id.btn_sign_in:
			if (Utils.isFastDoubleClick()) return;
			// 直接提交报名请求
			payEducationOnline(mWebFilterModel);
			break;
		case R.id.rl_sign_in_person_name:
			// The pick returns through onActivityResult, where mPickContactUtil decides whether
			// the result belongs to it.
			mPickContactUtil.pickContact();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Enabled only when both fields hold text: a name of "A" with an empty phone leaves the button
	 * disabled.
	 */
	private void refreshButton(){
		if(isEmptyName || isEmptyPhone){
			mBtnSignIn.setEnabled(false);
		}else{
			mBtnSignIn.setEnabled(true);
		}
	}
	
	    private void payEducationOnline(final WelfareWebFilterModel detailModel) {

            if (detailModel == null) {
                return;
            }
            // Both reply callbacks below dismiss this dialog first.
            showLoadingDialog();
            mEducationPayElement.setProductId(detailModel.getProductId());
            mEducationPayElement.setType(detailModel.getType());
            mEducationPayElement.setIsInvoice(detailModel.getIsInvoice());
            mEducationPayElement.setSubject(detailModel.getTitle());
            mEducationPayElement.setTrainAddress(detailModel.getAddress());
            mEducationPayElement.setBegTime(detailModel.getBegTime());
            mEducationPayElement.setEndTime(detailModel.getEndTime());

            // The invoice id is sent only when the course allows invoices. The title is sent
            // regardless, so the default text goes out when none was picked.
            if(detailModel.isInvoice()){
            	mEducationPayElement.setInvoiceId(invoiceId);
            }
            mEducationPayElement.setInvoiceTitle(invoiceTitle);
            mEducationPayElement.setContactName(personName);
            mEducationPayElement.setContactTel(personPhone);
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                    mEducationPayElement,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            dissmissLoadingDialog();
                            // The reply is read as amount,channel,orderId. For example, "12.5,x,9"
                            // gives payMoney 12.5, channel "x" and order "9", and the amount is
                            // passed on as "12.50". Fewer than three parts or a non-numeric amount
                            // throws here.
                            String[] priceAndChannel = response.split(",");
                            payMoney = Float.parseFloat(priceAndChannel[0]);
                            String payChannel = priceAndChannel[1];
                            orderId = priceAndChannel[2];
                            String payDesc = detailModel.getHead() + "," + detailModel.getTitle();
                            if(payMoney > 0){
                            	// The last argument, 6, is also the request code that
                            	// onActivityResult checks for the payment result.
                            	SelectPaymentMethodActivity.selectPaymentMethod(
                            			EducationSignupActivity.this, detailModel.getTitle(), payDesc,
                            			decimalFormat.format(payMoney), payChannel, orderId, 6);
                            }else{
                            	// A zero or negative amount skips payment and is reported as paid.
                            	checkPayResult(true);
                            }
                        }
                    }, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					dissmissLoadingDialog();
					VolleyErrorHelper.handleError(error, EducationSignupActivity.this, R.string.error_network);
				}
			}));
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_INVOICE_INFO) {
			// A returned invoice with a non-empty id replaces both id and title. An OK result
			// without the extra resets to no invoice, and a cancel with no data keeps the previous
			// choice.
			if(data != null && data.hasExtra("key_invoice_info")){
				Serializable serializable = data.getSerializableExtra("key_invoice_info");
				RetInvoice.InvoiceInfo info = (RetInvoice.InvoiceInfo) serializable;
				if(info != null && !TextUtils.isEmpty(info.getId())){
					invoiceId = info.getId();
					invoiceTitle = info.getInvoiceDesc();
					mTvSelectInvoice.setText(invoiceTitle);
				}
			}else if(resultCode == RESULT_OK){
        		invoiceId = "";
				invoiceTitle = "不需要开发票";
				mTvSelectInvoice.setText(invoiceTitle);
        	}
        }
		// Contact and payment results are handled only on RESULT_OK. The contact helper is asked
		// first and claims the result if it recognises it.
		if (resultCode == RESULT_OK) {
			if(mPickContactUtil.onActivityResult(requestCode, resultCode, data)){
				personName = mPickContactUtil.getContactName();
				personPhone = mPickContactUtil.getContactPhone();
				mEtSignInPersonName.setText(personName);
				mEtSignInPersonalPhone.setText(personPhone);
				return;
			}else if(requestCode == 6){
				// Without the completion extra, the payment counts as not made and the failure
				// path runs.
				boolean isPayed = false;
				if(data != null && data.hasExtra("result_pay_complete")){
					isPayed = data.getBooleanExtra("result_pay_complete", false);
					checkPayResult(isPayed);
				}else{
					checkPayResult(isPayed);
				}
				// Finishes after checkPayResult either way. On success, checkPayResult has already
				// set the result and called finish.
				finish();
				return;
			}
		}else{
            // A cancelled payment screen also closes this one, without any result reporting.
            if(requestCode == 6){
                finish();
                return;
            }
        }
	}
	
	private void checkPayResult(boolean isPayed){
		if(isPayed){
			ToastUtil.shwoBottomToast(this, R.string.pay_success_education);
			Intent intent = new Intent();
			intent.putExtra("result_pay_complete", true);
			intent.putExtra("result_education_info", mWebFilterModel);
			// Flags whether the sign-up is for the logged-in user by comparing the contact phone
			// with the cached login phone.
			intent.putExtra("result_education_pay_for_self", personPhone.equals(CacheUtils.getLoginInfo().getTel()));
			intent.putExtra("key_id_subscribe_detail", orderId);
			setResult(RESULT_OK, intent);
			finish();
		}else{
			ToastUtil.shwoBottomToast(this,"支付失败");
			clearToast = false;
			// Chooses how to open the order detail screen: a direct activity start, or an ARouter
			// path when PROJECT_FLAG is 6.
			if (ConfigUtilsBean.PROJECT_FLAG != 6){
				Intent intent = new Intent(EducationSignupActivity.this, SubscribeDetailsNewActivity.class);
				intent.putExtra("key_id_subscribe_detail",orderId);
				startActivity(intent);
			}else {
				ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
						.withString("key_id_subscribe_detail", orderId)
						.navigation();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the same element object that payEducationOnline built the sign-up request from.
		MyApplication.getInstance().cancelPendingRequests(mEducationPayElement);
	}
}
