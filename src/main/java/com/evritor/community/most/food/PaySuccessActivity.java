/*
 * Shows the screen after a payment. Its layout is chosen by the string extra key_type_pay_success.
 * initData reads the extras that apply to that type, and initView shows, hides or relabels the
 * order card to match. checkIsCanInvoice runs last because it sends the mSubId read by initData. A
 * non-empty reply shows an invoice entry with a deadline text, while an empty reply or an error
 * hides it. onDestroy hands the same element to cancelPendingRequests.
 */
package com.evritor.community.most.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.ElementCheckInvoice;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.Calendar;
import java.util.TimeZone;

public class PaySuccessActivity extends BaseSwipBackAppCompatActivity {
	/**
	 * These values are accepted under key_type_pay_success; OrderDetailsActivity sends
	 * TYPE_ORDER_PAY_SUCCESS. TYPE_FLAT_PAY_SUCCESS has no branch in initView, so it falls to the
	 * final else, which hides both the order card and the repair notice.
	 */
	public static final String TYPE_ORDER_PAY_SUCCESS = "type_order_pay_success";
	public static final String TYPE_REPAIR_PAY_SUCCESS = "type_repair_pay_success";
	public static final String TYPE_BILL_PAY_SUCCESS = "type_bill_pay_success";
    public static final String TYPE_FLAT_PAY_SUCCESS = "type_flat_pay_success";
	public static final String TYPE_PARKING_PAY_SUCCESS = "type_parking_pay_success";
	public static final String TYPE_ORDER_SINGLE_PRODUCT_PAY_SUCCESS = "type_order_single_product_pay_success";
	public static final String TYPE_ORDER_MULTI_PRODUCT_PAY_SUCCESS = "type_order_multi_product_pay_success";
	private TextView tv_contact, tv_phone, tv_addr, tv_price;
	private Button btn_details, btn_back;
	private String mContact, mPhone, mAddr, mPrice, mMessage;
	private String mSubId;
	/**
	 * These fields are filled by ButterKnife.bind in onCreate, which must run after setContentView
	 * so the ids can be found.
	 */
	@BindView(R.id.tv_contact_tag)
	TextView tv_contact_tag;
	@BindView(R.id.tv_addr_tag)
	TextView tv_addr_tag;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_name_tag)
	TextView tv_name_tag;
	@BindView(R.id.cd_subcribe_detail)
	CardView mCdSubDetail;
	@BindView(R.id.v_interval)
	View mVInterval;
	@BindView(R.id.ll_invoice)
	LinearLayout ll_invoice;
	@BindView(R.id.tv_overdue)
	TextView tv_overdue;
	/**
	 * Holds the launching intent. initData reads the type from it before reading the type-specific
	 * extras.
	 */
	private Intent getIntent;

	@BindView(R.id.llay_order)
	View orderView;
	@BindView(R.id.tv_repaie_notice)
	TextView tvRepairNotice;
	private String typeSuccess;
    private CardView cd_sub_detail;

	private ElementCheckInvoice mElementCheckInvoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		ButterKnife.bind(PaySuccessActivity.this);
		initTitleBar();
		initData();
		initView();
		initEvent();
		// Runs after initData because the request uses mSubId, and after initView because the
		// reply toggles ll_invoice.
		checkIsCanInvoice();
	}

	/**
	 * 检查是否可以开发票
	 */
	private void checkIsCanInvoice() {
		mElementCheckInvoice.setParams(mSubId);
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementCheckInvoice, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// A non-empty reply is treated as a date string and formatted two ways. An empty
				// reply hides the invoice entry.
				if (!TextUtils.isEmpty(response)) {
					String mDTime = Utils.formatMDTime2(response);
					String mDTime1 = Utils.formatMDTime3(response);
					ViewUtil.visiable(ll_invoice);
					// The month is read in GMT+08:00. Calendar.MONTH counts from 0, so December
					// gives 11, and 11 + 1 == 12 selects the formatMDTime3 text. Every other month
					// uses the formatMDTime2 text.
					Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08" +
									":00"));
					if (c.get(Calendar.MONTH) + 1==12){
						tv_overdue.setText(Utils.getString(R.string.subscribe_please) + mDTime1 + Utils.getString(R.string.overdue));
					}else {
						tv_overdue.setText(Utils.getString(R.string.subscribe_please) + mDTime + Utils.getString(R.string.overdue));
					}
				} else {
					ViewUtil.gone(ll_invoice);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request hides the invoice entry, the same as an empty reply.
				ViewUtil.gone(ll_invoice);
			}
		}));
	}

	/**
	 * @title 初始化数据
	 */
	private void initData() {
		mElementCheckInvoice = new ElementCheckInvoice();
		getIntent = getIntent();
		if (getIntent.hasExtra("key_type_pay_success")) {
			typeSuccess = getIntent
					.getStringExtra("key_type_pay_success");
			// The order, single-product and multi-product types read the same five extras. Parking
			// reads no PHONE. Bill reads key_food_detail_info as the message. Repair reads
			// nothing.
			if (typeSuccess.equals(TYPE_ORDER_PAY_SUCCESS)) {
				mContact = getIntent().getStringExtra("CONTACT");
				mPhone = getIntent().getStringExtra("PHONE");
				mAddr = getIntent().getStringExtra("ADDR");
				mPrice = getIntent().getStringExtra("PRODUCTPRICE");
				mSubId = getIntent().getStringExtra("SUBID");
			} else if (typeSuccess.equals(TYPE_REPAIR_PAY_SUCCESS)) {

			} else if (typeSuccess.equals(TYPE_BILL_PAY_SUCCESS)) {
				mMessage = getIntent().getStringExtra("key_food_detail_info");
				mPrice = getIntent().getStringExtra("PRODUCTPRICE");
			} else if (typeSuccess
					.equals(TYPE_ORDER_SINGLE_PRODUCT_PAY_SUCCESS)) {
				mContact = getIntent().getStringExtra("CONTACT");
				mPhone = getIntent().getStringExtra("PHONE");
				mAddr = getIntent().getStringExtra("ADDR");
				mPrice = getIntent().getStringExtra("PRODUCTPRICE");
				mSubId = getIntent().getStringExtra("SUBID");
			} else if (typeSuccess
					.equals(TYPE_ORDER_MULTI_PRODUCT_PAY_SUCCESS)) {
				mContact = getIntent().getStringExtra("CONTACT");
				mPhone = getIntent().getStringExtra("PHONE");
				mAddr = getIntent().getStringExtra("ADDR");
				mPrice = getIntent().getStringExtra("PRODUCTPRICE");
				mSubId = getIntent().getStringExtra("SUBID");
			} else if (typeSuccess.equals(TYPE_PARKING_PAY_SUCCESS)) {
				mContact = getIntent().getStringExtra("CONTACT");
				mAddr = getIntent().getStringExtra("ADDR");
				mPrice = getIntent().getStringExtra("PRODUCTPRICE");
				mSubId = getIntent().getStringExtra("SUBID");
			}
		}
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(Utils.getString(R.string.pay_success));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * @title 初始化view
	 */
	private void initView() {
		tv_contact = (TextView) findViewById(R.id.tv_contact);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_addr = (TextView) findViewById(R.id.tv_addr);
		tv_price = (TextView) findViewById(R.id.tv_price_value_subcribe_head);
		btn_details = (Button) findViewById(R.id.btn_details);
		btn_back = (Button) findViewById(R.id.btn_goback);

		// initView uses typeSuccess, so the key_type_pay_success extra must be present.
		if (typeSuccess.equals(TYPE_ORDER_PAY_SUCCESS)) {
			ViewUtil.visiable(orderView);
			ViewUtil.gone(tvRepairNotice);
			tv_contact.setText(mContact);
			tv_phone.setText(mPhone);
			tv_addr.setText(mAddr);
			tv_price.setText(mPrice);
		} else if (typeSuccess.equals(TYPE_REPAIR_PAY_SUCCESS)) {
			ViewUtil.gone(orderView);
			ViewUtil.visiable(tvRepairNotice);
		} else if (typeSuccess
				.equals(TYPE_ORDER_SINGLE_PRODUCT_PAY_SUCCESS)) {
			ViewUtil.visiable(orderView);
			ViewUtil.gone(tvRepairNotice);
			tv_contact.setText(mContact);
			tv_phone.setText(mPhone);
			tv_addr.setText(mAddr);
			tv_price.setText(mPrice);
		} else if (typeSuccess
				.equals(TYPE_ORDER_MULTI_PRODUCT_PAY_SUCCESS)) {
			ViewUtil.visiable(orderView);
			ViewUtil.gone(tvRepairNotice);
			tv_contact.setText(mContact);
			tv_phone.setText(mPhone);
			tv_addr.setText(mAddr);
			tv_price.setText(mPrice);
			// The multi-product type also hides the subscription detail card and its spacer.
			ViewUtil.gone(mCdSubDetail);
			ViewUtil.gone(mVInterval);
		} else if (typeSuccess.equals(TYPE_BILL_PAY_SUCCESS)) {
			// For bills, the address row is relabelled to show the payment message, and the
			// contact, phone and details button are hidden.
			tv_addr_tag.setText("缴费信息：");
			ViewUtil.visiable(orderView);
			ViewUtil.gone(tvRepairNotice);
			ViewUtil.gone(tv_contact_tag);
			ViewUtil.gone(tv_contact);
			ViewUtil.gone(tv_phone);
			ViewUtil.gone(btn_details);
			tv_addr.setText(mMessage);
			tv_price.setText(mPrice);

		} else if (typeSuccess.equals(TYPE_PARKING_PAY_SUCCESS)) {
			ViewUtil.visiable(orderView);
			ViewUtil.gone(tvRepairNotice);
			// Parking uses invisible, not gone, so these views keep their space. mContact is shown
			// in tv_name under the park-name labels.
			ViewUtil.invisible(tv_contact_tag);
			ViewUtil.invisible(tv_contact);
			ViewUtil.invisible(tv_phone);
			ViewUtil.visiable(tv_name_tag);
			ViewUtil.visiable(tv_name);
			tv_addr_tag.setText(Utils.getString(R.string.park_name));
			tv_name.setText(mContact);
			tv_addr.setText(mAddr);
			tv_price.setText(mPrice);
		} else {
			ViewUtil.gone(orderView);
			ViewUtil.gone(tvRepairNotice);
		}

	}

	private void initEvent() {

		btn_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}

				Intent intent = new Intent(PaySuccessActivity.this, SubscribeDetailsNewActivity.class);
				// Opens subscription details for mSubId. For types that set no SUBID this is null.
				intent.putExtra("key_id_subscribe_detail", mSubId);
				startActivity(intent);
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ll_invoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaySuccessActivity.this, HtmlActivity.class);
				intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceUrl());
				intent.putExtra("key_html_show_action_bar", false);
				startActivity(intent);
				// Opens the invoice page without an action bar and closes this screen.
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the element that built the invoice request to cancelPendingRequests after the
		// activity is destroyed.
		MyApplication.getInstance().cancelPendingRequests(mElementCheckInvoice);
	}
}
