/*
 * Shows one parking fee record passed in through the intent and lets the user pay for it. On
 * submit it asks the server for a pay id, an order id and the actual price. It then either opens a
 * web pay page or a payment-method chooser, or, for a free order, goes straight to the result
 * check. Outcomes come back through onActivityResult (request code 6) or the Alipay listener; a
 * confirmed completion queries the server for the pay result and routes to a result screen, or to
 * the order detail screen when no result comes back. mPayId, mOrderId and mPayPrice are set only
 * by the pay-id response, so every later step depends on that request having succeeded.
 */
package com.evritor.community.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetParkPayResult;
import com.evritor.community.data.RetParkRecord;
import com.evritor.community.download.ParkPayElement;
import com.evritor.community.download.ParkPayResultElement;
import com.evritor.community.download.ParkRecordElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * Implements the Alipay listener so that AlipayUtils, created in initView, reports its check and
 * payment outcomes back to this activity.
 */
public class ParkingOrderActivity extends BaseSwipBackAppCompatActivity implements AlipayUtils.OnAlipayListener {
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.id_container)
    View mContainer;
    @BindView(R.id.tv_order_name)
    TextView tv_name;
    @BindView(R.id.tv_parking_name)
    TextView tv_parking_name;
    @BindView(R.id.tv_parking_enter)
    TextView tv_parking_enter;
    @BindView(R.id.tv_parking_exit)
    TextView tv_parking_exit;
    @BindView(R.id.tv_order_price)
    TextView tv_price;
    @BindView(R.id.tv_parking_tips)
    TextView tv_tips;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_parking_total)
    TextView tv_total;
    @BindView(R.id.tv_parking_coupon)
    TextView tv_coupon;
    /**
     * Each element holds the request parameters and the parsed response for one server call, and
     * is also the key passed to cancelPendingRequests in onDestroy.
     */
    private ParkRecordElement mParkRecordElement;
    private ParkPayElement mParkPayElement;
    private ParkPayResultElement mParkPayResultElement;
    /**
     * The record being paid; it starts as the intent extra and is replaced whenever
     * getParkingRecord gets a response.
     */
    private RetParkRecord.ParkRecordInfo mParkRecordInfo;
    private AlipayUtils mAlipayUtils;
    /**
     * These three are filled together from the pay-id response and stay null until that response
     * arrives.
     */
    private String mPayId;
    private String mOrderId;
    private String mPayPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_order);
        // Binding must happen before initData, because initData writes into the bound text views.
        ButterKnife.bind(this);
        // Callers must supply this extra, since initData reads its fields right away.
        mParkRecordInfo = (RetParkRecord.ParkRecordInfo) getIntent().getSerializableExtra("key_parking_record");
        initTitleBar();
        initView();
        initEvent();
        initData();
    }
    private void initTitleBar() {
        TextView titleview = (TextView) findViewById(R.id.tv_title);
        Button backbtn = (Button) findViewById(R.id.btn_back);
        titleview.setText(Utils.getString(R.string.title_park_pay));
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParkingOrderActivity.this.finish();
            }
        });
    }
    private void initView() {
        // AlipayUtils is given this activity, and the listener is registered so that onPayFinished
        // receives its results.
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
    }
    private void initEvent() {
    }
    private void initData() {
        mParkRecordElement = new ParkRecordElement();
        mParkPayElement = new ParkPayElement();
        mParkPayResultElement = new ParkPayResultElement();
        // The record is already in hand, so the loading state is hidden and the content is shown
        // without any network call.
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(mContainer);
        tv_name.setText(getName());
        tv_parking_name.setText(mParkRecordInfo.getParkingName());
        tv_parking_enter.setText(mParkRecordInfo.getStartDate());
        tv_parking_exit.setText(mParkRecordInfo.getEndDate());
        // The fee is formatted to two decimals, while the total and discount below are shown
        // exactly as the record's strings.
        tv_price.setText(Utils.formatPrice(mParkRecordInfo.getFee(), 2));
        tv_tips.setText(mParkRecordInfo.getParkingDesc());
        if (TextUtils.isEmpty(mParkRecordInfo.getFee())) {
        } else {
            if (mParkRecordInfo.getFee().equals("0")) {
            }
        }
        tv_total.setText(mParkRecordInfo.getReceivableMoney());
        tv_coupon.setText(mParkRecordInfo.getDiscountMoney());
    }
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // The loading check stops repeated taps from queueing several record requests at once.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            getParkingRecord();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels queued pay and pay-result requests, so their listeners do not run against a
        // destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mParkPayElement);
        MyApplication.getInstance().cancelPendingRequests(mParkPayResultElement);
        super.onDestroy();
    }
    @Override
    public void onCheckFinished(boolean hasAliPay) {
    }
    @Override
    public void onPayFinished(int resultStatus, String result) {
        LogUtils.i("PAY", "onPayFinished:" + resultStatus + "," + result);
        // Only status 0 counts as success; any other status leaves the user on this screen to try
        // again. The price passed on is the record's fee, not mPayPrice.
        if (resultStatus == 0) {
            Intent mIntent = new Intent(ParkingOrderActivity.this, PaySuccessActivity.class);
            mIntent.putExtra("key_type_pay_success", "type_parking_pay_success");
            mIntent.putExtra("SUBID", mOrderId);
            mIntent.putExtra("PRODUCTPRICE", Utils.formatPrice(mParkRecordInfo.getFee(),2));
            mIntent.putExtra("CONTACT", getName());
            mIntent.putExtra("ADDR", mParkRecordInfo.getParkingName());
            ParkingOrderActivity.this.startActivity(mIntent);
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the one payOrder passes to the payment chooser. Results without data
        // or without the "result_pay_complete" extra are ignored.
        if (requestCode == 6 && data != null && data.hasExtra("result_pay_complete")) {
            boolean success = data.getBooleanExtra("result_pay_complete", false);
            checkPayResult(success);
        }
    }
    private void checkPayResult(boolean success) {
        // A false result does nothing. A true one sets RESULT_OK before the server check, so the
        // caller sees success whichever screen follows. mOrderId must already hold the order from
        // the pay-id response.
        if (success) {
            setResult(RESULT_OK);
            mParkPayResultElement.setParams(mOrderId);
            getParkPayResult();
        }
    }
    private void getParkPayResult() {
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkPayResultElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkPayResultElement.parseResponseData(response);
                dissmissLoadingDialog();
                // A pay result of "000" opens the success screen with empty tip strings; any other
                // code opens the failure screen with the server's tips and phone. A missing info
                // object falls back to the order detail screen, and so does a network error.
                RetParkPayResult.ParkPayResult result = mParkPayResultElement.getRet().getInfo();
                if (result != null) {
                    if ("000".equals(result.getPayResult())) {
                        payResult(true, "", "", "", "");
                    } else {
                        payResult(false, result.getFailTips(),
                                result.getRefundTips(),
                                result.getSubscribeStatusStr(),
                                result.getCustomerTel());
                    }
                } else {
                    jumptoSubscribeDetails(mOrderId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                jumptoSubscribeDetails(mOrderId);
            }
        }));
    }
    private void payResult(boolean flag, String failResult, String payRefund, String payStatus, String payPhone) {
        // The price shown here is mPayPrice, the actual price from the server, which can differ
        // from the record's fee. This activity finishes so that Back does not return to an order
        // that has already been paid.
        Intent mIntent = new Intent(ParkingOrderActivity.this, PayResultActivity.class);
        mIntent.putExtra("key_type_pay_success", flag);
        mIntent.putExtra("SUBID", mOrderId);
        mIntent.putExtra("PRODUCTPRICE", Utils.formatPrice(mPayPrice,2));
        mIntent.putExtra("CONTACT", getName());
        mIntent.putExtra("ADDR", mParkRecordInfo.getParkingName());
        mIntent.putExtra("pay_failed", failResult);
        mIntent.putExtra("pay_refund", payRefund);
        mIntent.putExtra("pay_status", payStatus);
        mIntent.putExtra("PHONE", payPhone);
        ParkingOrderActivity.this.startActivity(mIntent);
        finish();
    }
    private void jumptoSubscribeDetails(String orderId) {
        // Opens the order's detail screen by order id and closes this one; this is used whenever
        // the pay result cannot be read.
        Intent intent = new Intent(ParkingOrderActivity.this, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", orderId);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.btn_submit)
    public void pay() {
        // Does nothing when no record has been loaded.
        if (mParkRecordInfo == null) {
            return;
        }
        // Sends parking id, plate, fee, subject, description, the record's order id, address, and
        // entry and exit times, in the order the element expects.
        mParkPayElement.setParams(mParkRecordInfo.getParkingId(), mParkRecordInfo.getPlate(), mParkRecordInfo.getFee(), getSubject(), getDecs(), mParkRecordInfo.getOrderID(),
                mParkRecordInfo.getParkingAddress(), mParkRecordInfo.getStartDate(), mParkRecordInfo.getEndDate());
        getParkingPayId();
    }
    /**
     * Used only by reload. A null info shows the empty-record state. Otherwise it fills the same
     * fields as initData except the total and discount.
     */
    private void getParkingRecord() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkRecordElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkRecordElement.parseResponseData(response);
                mParkRecordInfo = mParkRecordElement.getRet().getInfo();
                if (mParkRecordInfo == null) {
                    mLoadStateView.loadEmptyParkRecord();
                } else {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mContainer);
                    tv_name.setText(getName());
                    tv_parking_name.setText(mParkRecordInfo.getParkingName());
                    tv_parking_enter.setText(mParkRecordInfo.getStartDate());
                    tv_parking_exit.setText(mParkRecordInfo.getEndDate());
                    tv_price.setText(Utils.formatPrice(mParkRecordInfo.getFee(), 2));
                    tv_tips.setText(mParkRecordInfo.getParkingDesc());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
            }
        }));
    }
    /**
     * 获取支付信息ID
     */
    private void getParkingPayId() {
        // The dialog is shown before queueing and dismissed at the start of both callbacks.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkPayElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkPayElement.parseResponseData(response);
                dissmissLoadingDialog();
                mPayId = mParkPayElement.getRet().getPayId();
                mOrderId = mParkPayElement.getRet().getOrderId();
                mPayPrice = mParkPayElement.getRet().getActualPrice();
                String isFree = mParkPayElement.getRet().getIsFree();
                // An empty price, or one that getFloatPrice turns into zero or less, skips
                // payment. With isFree "2" the order is treated as paid and its result is queried;
                // any other isFree value only shows the no-cost toast. For example, "12.50" goes
                // to payOrder, while "0" with isFree "2" goes to checkPayResult(true).
                if (TextUtils.isEmpty(mPayPrice) || Utils.getFloatPrice(mPayPrice) <= 0) {
                    if (isFree != null && "2".equals(isFree)) {
                        checkPayResult(true);
                    } else {
                        ToastUtil.shwoBottomToast(ParkingOrderActivity.this, R.string.no_cost);
                    }
                } else {
                    payOrder();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // A server status error carries its own message, which is shown as is; other
                // errors go through VolleyErrorHelper with a generic network-error fallback.
                if (error instanceof UnkonwStatusException) {
                    ToastUtil.shwoBottomToast(ParkingOrderActivity.this, ((UnkonwStatusException) error).getDescribe());
                } else {
                    VolleyErrorHelper.handleError(error, ParkingOrderActivity.this, R.string.error_network);
                }
            }
        }));
    }
    /**
     * 获取支付标题
     */
    private String getName() {
        // Appends the plate in full-width brackets to the title; for plate A123 it gives the title
        // followed by "（A123）".
        return Utils.getString(R.string.title_park_pay) + "（" + mParkRecordInfo.getPlate() + "）";
    }
    /**
     * 获取支付主题
     */
    private String getSubject() {
        return Utils.getString(R.string.title_park_pay);
    }
    /**
     * 获取支付备注
     */
    private String getDecs() {
        String userName = CacheUtils.getLoginInfo().getUserName();
        // A null or empty user name becomes "", so the note never contains the text "null".
        if (userName == null || userName.equals("")) {
            userName = "";
        }
        // Builds a note labelled customer, entry time and fee, joined by full-width commas.
        return "客户：" + userName + "，" + "入场时间：" + mParkRecordInfo.getStartDate() + "，" + "费用：" + mParkRecordInfo.getFee();
    }
    /**
     * 支付商品订单
     */
    private void payOrder() {
        // A non-empty pay URL takes precedence and is opened in a web view. Otherwise the chooser
        // opens with request code 6, and its answer arrives in onActivityResult.
        if (!TextUtils.isEmpty(mParkPayElement.getRet().getPayUrl())) {
            Utils.WebViewPay(mParkPayElement.getRet().getPayUrl(), ParkingOrderActivity.this);
        } else {
            String formatPrice = Utils.formatPrice(mPayPrice, 2);
            SelectPaymentMethodActivity.selectPaymentMethod(ParkingOrderActivity.this, getSubject(), getDecs(), formatPrice, mPayId, mOrderId, 6);
        }
    }
}
