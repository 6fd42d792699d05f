/*
 * Shows the confirmation screen for a meeting-room booking, creates the order on the server, and
 * hands it to a payment screen. The booking details come in through the launching Intent, and
 * initData parses them before initView displays them. The first submit sends the order request,
 * and its response fills mOrderInfo. Later submits go straight to payment with that order. The
 * payment screen's result and the invoice picker's result both come back through onActivityResult.
 * The caller always gets RESULT_OK, with a boolean "result_pay_complete" extra that says whether
 * payment finished.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.data.RetMeetingRoomDetail;
import com.evritor.community.data.RetMeetingRoomOrder;
import com.evritor.community.download.MeetingRoomOrderElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetingRoomOrderActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_booking_time)
    TextView tv_booking_time;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_price)
    TextView tv_price;


    /**
     * Must not be null: initView and the order request read it without a check.
     */
    private RetMeetingRoomDetail.BoardRoomInfo mBoardRoomInfo;
    private String mDate;
    private String mStartTime;
    private String mDuration;
    /**
     * Cost string exactly as the caller passed it. It is shown in both the cost and price views
     * and sent with the order.
     */
    private String mCost;
    private String mSubject;
    private String mRemind;
    private MeetingRoomOrderElement mMeetingRoomOrderElement;
    /**
     * Null until the server has created the order. After that, submit skips creating it again and
     * goes straight to payment.
     */
    private RetMeetingRoomOrder.OrderInfo mOrderInfo;
    private String mEndTime;
    /**
     * Default invoice title. It is sent as the invoice parameter when no invoice is picked.
     */
    private String mInvoiceTitle = "不开发票";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_order);
        ButterKnife.bind(this);
        // The data must be read before initView, which displays the fields that initData fills.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        mBoardRoomInfo = (RetMeetingRoomDetail.BoardRoomInfo) getIntent().getSerializableExtra("key_meeting_room_info");
        mDate = getIntent().getStringExtra("key_meeting_room_date");
        mStartTime = getIntent().getStringExtra("key_meeting_room_start_time");
        mDuration = getIntent().getStringExtra("key_meeting_room_duration");
        mCost = getIntent().getStringExtra("key_meeting_room_cost");
        mSubject = getIntent().getStringExtra("key_meeting_room_subject");
        mRemind = getIntent().getStringExtra("key_meeting_room_remind");
        mMeetingRoomOrderElement = new MeetingRoomOrderElement();
        // The end time is computed once here from the start time and duration extras.
        mEndTime = getEndTime(mStartTime, mDuration);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("确认订单");
        tv_name.setText(mBoardRoomInfo.getName());
        tv_addr.setText(mBoardRoomInfo.getUnitName());
        tv_booking_time.setText(mDate + " " + mStartTime + "-" + mEndTime);
        tv_cost.setText("¥" + mCost);
        tv_price.setText("¥" + mCost);
    }


    @OnClick({R.id.img_back_action_bar_top})
    public void back() {
        finish();
    }

    @OnClick({R.id.layout_loading_status})
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
    }


    @OnClick({R.id.btn_submit})
    public void submit() {
        // Creating the order only when none exists yet keeps a repeat tap, for example after
        // returning from payment, from booking the room twice.
        if(mOrderInfo==null){

            showLoadingDialog();
            getComplainDetail();
        }else {
            payOrder();
        }
    }

    @OnClick({R.id.id_invoice})
    public void invoice() {
        // Repeated rapid taps are ignored, so the picker is not opened twice.
        if (Utils.isFastDoubleClick()) return;
        Intent i = new Intent(this, InvoiceActivityNew.class);
        // This flag opens the invoice screen in picking mode. The chosen invoice comes back under
        // "key_invoice_info".
        i.putExtra("key_pick_invoice", true);
        startActivityForResult(i, IntentUtil.REQUEST_CODE_INVOICE);
    }

    private void initEvent() {

    }

    /**
     * Sends the create-order request with the room, cost, time range, invoice title, subject and
     * remind values. On success it either completes a free order or opens payment.
     */
    private void getComplainDetail() {

        mMeetingRoomOrderElement.setParams(mBoardRoomInfo.getName(),mBoardRoomInfo.getCode(),mBoardRoomInfo.getId(), mCost, mBoardRoomInfo.getPrice(), mBoardRoomInfo.getMaxNum(), mDate,
                mStartTime, mEndTime,mInvoiceTitle, mSubject,mRemind);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMeetingRoomOrderElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    dissmissLoadingDialog();
                    // mOrderInfo is assigned before the null check. A null info leaves it null, so
                    // the next submit tries creating the order again.
                    mOrderInfo = mMeetingRoomOrderElement.parseListResponse(response).getInfo();
                    if (mOrderInfo != null) {

                        // Orders with nothing to pay are completed without the payment screen
                        String priceStr = mOrderInfo.getActualPrice();
                        // Example: an actual price of "0.00" parses to 0, which is <= 0, so the
                        // order is reported as paid without showing payment. An empty or null
                        // price falls through to payOrder.
                        if (priceStr != null && !priceStr.equals("")&&Utils.getFloatPrice(priceStr) <= 0) {
                            checkPayResult(true);
                            return;
                        }
                        payOrder();
                    } else {
                        ToastUtil.shwoBottomToast(MeetingRoomOrderActivity.this, R.string.error_network);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(MeetingRoomOrderActivity.this, R.string.error_network);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                if (error instanceof UnkonwStatusException) {
                    // The server code "e01" gets its own message about the slot already being
                    // booked. Other unknown status codes get the generic network error.
                    if ("e01".equals(((UnkonwStatusException) error).getCode())) {
                        ToastUtil.shwoBottomToast(MeetingRoomOrderActivity.this, "该时段已被预订");
                        return;
                    }
                    ToastUtil.shwoBottomToast(MeetingRoomOrderActivity.this, R.string.error_network);

                } else {
                    VolleyErrorHelper.handleError(error, MeetingRoomOrderActivity.this, R.string.error_network);
                }
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The invoice picker is REQUEST_CODE_INVOICE. A cancelled pick keeps the previous title.
        // Returning with no data or no invoice resets it to the default string, and that value is
        // sent as the invoice parameter of the order.
        if (requestCode == IntentUtil.REQUEST_CODE_INVOICE && resultCode == RESULT_OK) {
            if (data != null) {
                RetInvoice.InvoiceInfo info = (RetInvoice.InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                if (info != null) {
                    mInvoiceTitle = info.getInvoiceDesc();
                    tv_invoice.setText(mInvoiceTitle);
                } else {
                    mInvoiceTitle = "不开发票";
                    tv_invoice.setText("不开发票");
                }
            } else {
                mInvoiceTitle = "不开发票";
                tv_invoice.setText("不开发票");
            }
        }
        // Request code 6 is the same code that payOrder passes to the payment screen. A result
        // without the completion extra, such as a plain back press, is ignored, and the user stays
        // on this screen.
        if (requestCode == 6) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                boolean isSuccess = data.getBooleanExtra("result_pay_complete", false);
                checkPayResult(isSuccess);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the app's request queue to cancel pending requests associated with this order
        // element, so an order request still in flight is dropped with the screen.
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomOrderElement);
    }

    @Override
    public void finish() {
        super.finish();
    }


    // Start time "HH:mm" plus duration in hours, wrapped around midnight
    private String getEndTime(String mStartTime, String mDuration) {
        // A missing start time or duration gives an empty end time, so the booking time shows as
        // "date start-".
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mDuration)) return "";
        String time[] = mStartTime.split(":");
        int start = Utils.getPrice(time[0]) * 60 + Utils.getPrice(time[1]);
        int duration = (int) (Utils.getFloatPrice(mDuration) * 60);

        int end = (start + duration) % (24 * 60);
        return String.format("%02d:%02d", end / 60, end % 60);
    }

    /**
     * Requires mOrderInfo to be set. The room name is passed twice, the actual price is formatted
     * to two decimals, and request code 6 routes the result back to onActivityResult.
     */
    private void payOrder() {
        SelectPaymentMethodActivity.selectPaymentMethod(this,mBoardRoomInfo.getName(),mBoardRoomInfo.getName(),Utils.formatPrice(mOrderInfo.getActualPrice(),2),mOrderInfo.getActualId(),mOrderInfo.getSubscribeId(),6);

    }

    /**
     * Requires mOrderInfo. On failure it also opens that subscription's detail screen. In both
     * cases this screen returns RESULT_OK with the success flag and closes.
     */
    private void checkPayResult(boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra("result_pay_complete", isSuccess);
        if (!isSuccess) {
            Intent intentDetail = new Intent(this, SubscribeDetailsNewActivity.class);
            intentDetail.putExtra("key_id_subscribe_detail", mOrderInfo.getSubscribeId());
            startActivity(intentDetail);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
