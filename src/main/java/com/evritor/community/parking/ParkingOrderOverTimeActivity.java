/*
 * Shows one overtime parking record, lets the user pay what is owed and then opens a result
 * screen. The record comes either from the launching Intent or, when absent, from getParkingRecord
 * by plate; setView then fills the layout and starts a timer chosen by order type. Payment runs in
 * a fixed order: pay() fills mParkPayElement, getParkingPayId obtains pay id, order id and actual
 * price, payOrder opens the payment chooser with request code 6, and a successful return reaches
 * checkPayResult, which queries the outcome and opens PayResultActivity or
 * SubscribeDetailsNewActivity. The three request elements and the single mCountDownTimer are
 * shared across these callbacks and released in onDestroy.
 */
package com.evritor.community.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ParkingOrderOverTimeActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.id_title)
    View v_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    /**
     * Bound to R.id.tv_pay_time, but setView fills it with the record's end date.
     */
    @BindView(R.id.tv_pay_time)
    TextView tv_parking_exit;
    @BindView(R.id.tv_order_price)
    TextView tv_price;
    @BindView(R.id.tv_parking_total)
    TextView tv_total;
    @BindView(R.id.tv_parking_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_notice)
    TextView tv_tips;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.id_over_time)
    View v_over_time;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.id_over_time_pay)
    View v_over_time_pay;
    @BindView(R.id.id_parking_total)
    View id_parking_total;
    @BindView(R.id.id_parking_coupon)
    View id_parking_coupon;


    /**
     * Record being shown; null until it comes from the Intent or from getParkingRecord, and pay()
     * returns early while it is null.
     */
    private RetParkRecord.ParkRecordInfo mParkRecordInfo;
    /**
     * Plate used as the query key each time the record is fetched; replaced by the record's own
     * plate when a record is passed in.
     */
    private String mCarNumber;

    //获取停车记录
    private ParkRecordElement mParkRecordElement;
    private ParkPayElement mParkPayElement;
    private ParkPayResultElement mParkPayResultElement;
    //订单数据
    private String mPayId;
    /**
     * mPayId, mPayPrice and mOrderId are set only from the pay-id response; payOrder,
     * checkPayResult and payResult read them afterwards.
     */
    private String mPayPrice;
    private String mOrderId;
    /**
     * Overtime in minutes, parsed from the record in setView.
     */
    private int mOverTime;

    /**
     * At most one timer runs: setView cancels the previous one before creating another, and
     * onDestroy cancels the last.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_order_over_time);
        ButterKnife.bind(this);
        // Either extra may be missing; initData decides from the record whether a network fetch is
        // needed.
        mParkRecordInfo = (RetParkRecord.ParkRecordInfo) getIntent().getSerializableExtra("key_parking_record");
        mCarNumber = getIntent().getStringExtra("key_parking_carnum");
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        Button back = (Button) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Dark title background while loading; setView switches it to transparent once a record is
        // shown, and the countdown's onFinish makes it dark again.
        v_title.setBackgroundResource(R.color.theme_black1);
        tv_title.setText(Utils.getString(R.string.title_park_pay));
    }

    private void initView() {

    }

    private void initEvent() {

    }

    private void initData() {
        mParkRecordElement = new ParkRecordElement();
        mParkPayElement = new ParkPayElement();
        mParkPayResultElement = new ParkPayResultElement();
        mParkRecordElement = new ParkRecordElement();
        // A passed-in record is shown at once and its plate becomes the key for later reloads;
        // otherwise the container is hidden behind the loading state and the record is fetched
        // with an empty first parameter and the plate.
        if (mParkRecordInfo != null) {
            mCarNumber = mParkRecordInfo.getPlate();
            setView();
        } else {
            ViewUtil.gone(mContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mParkRecordElement.setParams("", mCarNumber);
            getParkingRecord();
        }
    }

    /**
     * May run many times, once after each successful fetch, so it cancels any running timer before
     * starting a new one.
     */
    private void setView() {
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(mContainer);
        tv_name.setText(getName());
        tv_parking_name.setText(mParkRecordInfo.getParkingName());
        tv_parking_enter.setText(mParkRecordInfo.getStartDate());
        tv_parking_exit.setText(mParkRecordInfo.getEndDate());
        tv_tips.setText(mParkRecordInfo.getNotice());
        tv_total.setText(mParkRecordInfo.getReceivableMoney());
        tv_coupon.setText(mParkRecordInfo.getDiscountMoney());
        v_title.setBackgroundResource(R.color.transparent);
        String fee = mParkRecordInfo.getFee();
        // Order type "2" shows the last fee on green and hides the total and coupon rows; any
        // other type uses red, shows both rows and the full fee.
        if ("2".equals(mParkRecordInfo.getOrderType())) {
            tv_title.setText(Utils.getString(R.string.overtime_count_down));
            v_over_time.setBackgroundResource(R.color.theme_green);
            fee = mParkRecordInfo.getLastFee();
            ViewUtil.gone(id_parking_total);
            ViewUtil.gone(id_parking_coupon);
        } else {
            tv_title.setText(Utils.getString(R.string.over_time));
            v_over_time.setBackgroundResource(R.color.theme_red);
            ViewUtil.visiable(id_parking_total);
            ViewUtil.visiable(id_parking_coupon);
        }
        tv_price.setText(Utils.formatPrice(fee, 2));
        // The button is revealed only for a non-empty fee other than the literal "0"; a string
        // such as "0.00" still passes this check.
        if (!TextUtils.isEmpty(fee) && !fee.equals("0")) {
            ViewUtil.visiable(btnSubmit);
        }
        //超时缴费
        mOverTime = Integer.parseInt(mParkRecordInfo.getOverTime());
        // getOverTime must be a decimal integer string or parseInt throws; getTimeStr treats it as
        // minutes, so 125 shows "02:05".
        tv_over_time.setText(getTimeStr(mOverTime));
        if ("2".equals(mParkRecordInfo.getOrderType())) {
            // For type "2" the button is hidden again even if the fee check showed it, and the
            // overtime pay section is removed, so no payment starts from this screen during the
            // countdown.
            ViewUtil.invisible(btnSubmit);
            ViewUtil.gone(v_over_time_pay);
            // Cancelling first stops a timer from an earlier setView from still writing to
            // tv_over_time.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            // Lasts mOverTime minutes plus 55 s and ticks every 30 s; for mOverTime = 5 that is
            // 355 000 ms, so the label reads 00:05 at 355 s and 325 s left and 00:04 at 295 s,
            // since each tick floors the remaining seconds divided by 60.
            mCountDownTimer = new CountDownTimer((mOverTime * 60 + 55) * 1000, 30 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    tv_over_time.setText(getTimeStr(time / 60));
                }

                @Override
                public void onFinish() {
                    // 重新请求订单信息
                    v_title.setBackgroundResource(R.color.theme_black1);
                    // At the end the record is fetched again by plate, and setView starts whatever
                    // timer the newly returned order type calls for.
                    ViewUtil.gone(mContainer);
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loading();
                    mParkRecordElement.setParams("", mCarNumber);
                    getParkingRecord();

                }
            };
            mCountDownTimer.start();
        } else if ("3".equals(mParkRecordInfo.getOrderType())) {
            ViewUtil.visiable(v_over_time_pay);
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }

            // counts the elapsed overtime upward, one tick per second
            long totalDay = 1471228928L;
            // Elapsed minutes are time spent so far divided by 60 000 and added to mOverTime;
            // after 120 000 ms the label shows mOverTime + 2.
            mCountDownTimer = new CountDownTimer(totalDay, 1000 * 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) ((totalDay - millisUntilFinished) / 1000/60);
                    tv_over_time.setText(getTimeStr(mOverTime+ time));
                }

                @Override
                public void onFinish() {

                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Argument is in minutes: 125 gives "02:05", and 6000 or more gives an hour field wider than
     * two digits, such as "100:00".
     */
    private String getTimeStr(int time) {
        return String.format("%02d:%02d", time / 60, time % 60);
    }

    @Override
    protected void onDestroy() {
        // Pending requests for all three elements are cancelled so no response callback touches
        // views after destruction; the timer is cancelled because it would keep ticking.
        MyApplication.getInstance().cancelPendingRequests(mParkPayElement);
        MyApplication.getInstance().cancelPendingRequests(mParkPayResultElement);
        MyApplication.getInstance().cancelPendingRequests(mParkRecordElement);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void pay() {
        if (mParkRecordInfo == null) {
            return;
        }
        // Sends getFee() with the subject, description, order id, address and dates; the response
        // supplies the actual price used in getParkingPayId.
        mParkPayElement.setParams(mParkRecordInfo.getParkingId(), mParkRecordInfo.getPlate(), mParkRecordInfo.getFee(),
                getSubject(), getDecs(), mParkRecordInfo.getOrderID(), mParkRecordInfo.getParkingAddress(), mParkRecordInfo.getStartDate(), mParkRecordInfo.getEndDate());
        getParkingPayId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the one payOrder passes to the chooser; only a returned extra of true
        // starts the result check, and a false or missing extra leaves the screen unchanged.
        if (requestCode == 6) {
            if (null != data && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            }
        }
    }

    private void getParkingPayId() {
        showLoadingDialog();
        MyApplication.getInstance()
                .addToRequestQueue(new ListStringRequest(mParkPayElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mParkPayElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        mPayId = mParkPayElement.getRet().getPayId();
                        mOrderId = mParkPayElement.getRet().getOrderId();
                        mPayPrice = mParkPayElement.getRet().getActualPrice();
                        String free=mParkPayElement.getRet().getIsFree();
                        // A price above zero goes to the payment chooser; otherwise isFree "2"
                        // counts as already paid and goes straight to the result query, and any
                        // other isFree only shows the no-cost toast. For example, price "0" with
                        // isFree "2" skips payment entirely.
                        if (!TextUtils.isEmpty(mPayPrice) && !(Utils.getFloatPrice(mPayPrice) <= 0)) {
                            payOrder();
                        } else {

                            if(free!=null && "2".equals(free)) {
                                checkPayResult(true);
                            }else{
                                ToastUtil.shwoBottomToast(ParkingOrderOverTimeActivity.this, R.string.no_cost);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // Status errors carry their own description text; all other errors go to
                        // VolleyErrorHelper with R.string.error_network.
                        if (error instanceof UnkonwStatusException) {
                            ToastUtil.shwoBottomToast(ParkingOrderOverTimeActivity.this, ((UnkonwStatusException) error).getDescribe());
                        } else {
                            VolleyErrorHelper.handleError(error, ParkingOrderOverTimeActivity.this, R.string.error_network);
                        }
                    }
                }));
    }

    private String getName() {
        return Utils.getString(R.string.title_park_pay) + "（" + mParkRecordInfo.getPlate() + "）";
    }

    private String getSubject() {
        return Utils.getString(R.string.title_park_pay);
    }

    private String getDecs() {
        // A null or empty user name leaves the customer field of the description empty.
        String userName = CacheUtils.getLoginInfo().getUserName();
        return "客户：" + (userName == null || userName.equals("") ? "" : userName) +
                "，入场时间：" + mParkRecordInfo.getStartDate() + "，费用：" + mParkRecordInfo.getFee();
    }

    private void payOrder() {
        SelectPaymentMethodActivity.selectPaymentMethod(this, getSubject(),
                getDecs(), Utils.formatPrice(mPayPrice, 2), mPayId, mOrderId, 6);
    }


    private void checkPayResult(boolean success) {
        if (success) {
            // RESULT_OK is set before querying, so the caller sees it even though every response
            // or error path below finishes this screen.
            setResult(RESULT_OK);
            mParkPayResultElement.setParams(mOrderId);
            getParkPayResult();
        }
    }

    private void getParkPayResult() {
        showLoadingDialog();
        MyApplication.getInstance()
                .addToRequestQueue(new ListStringRequest(mParkPayResultElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mParkPayResultElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        RetParkPayResult.ParkPayResult info = mParkPayResultElement.getRet().getInfo();
                        if (info != null) {
                            // Result code "000" opens the success page with empty tips; any other
                            // code passes the failure, refund, status and phone texts; a missing
                            // info object or a request error opens the order details for mOrderId
                            // instead.
                            if ("000".equals(info.getPayResult())) {
                                payResult(true, "", "", "", "");
                            } else {
                                payResult(false, info.getFailTips(), info.getRefundTips(), info.getSubscribeStatusStr(), info.getCustomerTel());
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

    /**
     * Success and failure both go to PayResultActivity with order id, formatted price, plate title
     * and parking name, then this screen finishes so Back does not return to it.
     */
    private void payResult(boolean success, String failTips, String refundTips, String statusStr, String phone) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("key_type_pay_success", success);
        intent.putExtra("SUBID", mOrderId);
        intent.putExtra("PRODUCTPRICE", Utils.formatPrice(mPayPrice, 2));
        intent.putExtra("CONTACT", getName());
        intent.putExtra("ADDR", mParkRecordInfo.getParkingName());
        intent.putExtra("pay_failed", failTips);
        intent.putExtra("pay_refund", refundTips);
        intent.putExtra("pay_status", statusStr);
        intent.putExtra("PHONE", phone);
        startActivity(intent);
        finish();
    }

    /**
     * Used when the outcome is unknown: opens the order details by id and finishes this screen.
     */
    private void jumptoSubscribeDetails(String orderId) {
        Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", orderId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the loading-state view are ignored while a fetch is running, so repeated taps do
        // not queue a second request.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            mParkRecordElement.setParams("", mCarNumber);
            getParkingRecord();
        }
    }

    /**
     * 获取停车记录
     */
    private void getParkingRecord() {
        // This request is cancelled in onDestroy.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkRecordElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkRecordElement.parseResponseData(response);
                RetParkRecord.ParkRecordInfo info = mParkRecordElement.getRet().getInfo();
                // With no record the empty state stays on screen, and tapping it retries through
                // reload().
                if (null == info) {
                    mLoadStateView.loadEmptyParkRecord();
                } else {
                    mParkRecordInfo = info;
                    setView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the fail state stays on screen, and tapping it retries
                // through reload().
                mLoadStateView.loadDataFail();
            }
        }));
    }
}
