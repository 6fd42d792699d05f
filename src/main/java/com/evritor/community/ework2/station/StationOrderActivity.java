/*
 * Shows a booking confirmation screen for a station. It asks the server for the order's total
 * price, collects contact details, an optional invoice and a message, then submits the booking and
 * sends the user to payment. onCreate reads the intent extras, attaches text watchers and calls
 * getPrice. The price response fills the views and prefills the contact fields, which in turn
 * enable the book button through checkBookEnable. mInvoiceInfo, leaveMessage, userName and
 * userNumber are read by both getPrice and confirmOrder. After confirmation, either the payment
 * result or a zero amount leads to checkPayResult, which returns result code 1 with a completion
 * flag and finishes.
 */
package com.evritor.community.ework2.station;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BookStationPriceBean;
import com.evritor.community.data.ConfirmStationOrderResultBean;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.BookStationPriceElement;
import com.evritor.community.download.ConfirmStationOrderElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.oplus.R;

import java.text.DecimalFormat;

public class StationOrderActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.sdv)
    SimpleDraweeView mSdv;
    @BindView(R.id.tv_station_name)
    TextView mTvStationName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_book_number)
    TextView mTvBookNumber;
    @BindView(R.id.tv_support_invoice)
    TextView mTvSupportInvoice;
    @BindView(R.id.tv_not_support_invoice)
    TextView mTvNotSupportInvoice;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_book_now)
    TextView mTvBookNow;

    /**
     * Number of units booked, taken from the intent with 1 as the default. It is sent as a decimal
     * string and shown as, for example, "X3".
     */
    private int bookNumber;
    /**
     * Parcelled station passed in by the caller; getPrice, confirmOrder, fillView and the invoice
     * click all dereference it.
     */
    private StationBean mStationBean;
    /**
     * Booking date passed through unchanged to both the price request and the confirm request.
     */
    private String dateString;
    /**
     * Two-decimal formatter for the payment amount, for example 12.5 becomes "12.50" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat decimalFormat;

    //请求后台计算订单总价
    private BookStationPriceElement mPriceElement;
    //确认预订
    private ConfirmStationOrderElement mConfirmStationOrderElement;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 电话号码
     */
    private String userNumber;

    /**
     * Request code for the invoice picker; results from the payment screen come back under the
     * literal code 6 instead.
     */
    private final int REQUEST_INVOICE = 0;

    //发票信息
    private RetInvoice.InvoiceInfo mInvoiceInfo;

    //支付金额
    private float payMoney;

    /**
     * Subscription id from the confirm response; it is used to open the subscription detail screen
     * when payment does not complete.
     */
    private String orderId;
    /**
     * Intent returned to the caller with result code 1; it is created at the start of
     * checkPayResult.
     */
    private Intent resultIntent;

    /**
     * Starts empty rather than null, so the first price request sends an empty message.
     * confirmOrder substitutes a fixed placeholder text while it is still empty.
     */
    private String leaveMessage = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_order);
        // Views must be bound before initView and initEvent touch them.
        ButterKnife.bind(this);
        initData(getIntent());
        initView();
        initEvent();
        // Runs last because it reads mStationBean, dateString and the request elements set up in
        // initData. The form stays hidden behind the loading view until the price arrives.
        getPrice();
    }

    private void initData(Intent mIntent) {
        bookNumber = mIntent.getIntExtra("key_station_book_number", 1);
        mStationBean = mIntent.getParcelableExtra("key_station_book");
        dateString = mIntent.getStringExtra("key_station_detail_date");
        mPriceElement = new BookStationPriceElement();
        mConfirmStationOrderElement = new ConfirmStationOrderElement();
        decimalFormat=new DecimalFormat("##0.00");
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_order_confirm));
    }

    private void initEvent() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the latest phone text and re-checks the button. userName may still be
                // null here, and checkBookEnable treats null as empty.
                userNumber = s.toString();
                checkBookEnable(userNumber, userName);
            }
        });
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: both fields must be non-empty for booking to be
                // enabled.
                userName = s.toString();
                checkBookEnable(userNumber, userName);
            }
        });
        mEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stored here; it is read at submit time and by the next price request.
                leaveMessage = s.toString();
            }
        });
    }

    /**
     * 根据输入的用户名和电话号码判断是否能够预订
     *
     * @param userNumber
     * @param userName
     */
    private void checkBookEnable(String userNumber, String userName) {
        // TextUtils.isEmpty counts null as empty, so the button stays disabled until both fields
        // hold at least one character. Whitespace-only input counts as filled.
        if (TextUtils.isEmpty(userNumber) || TextUtils.isEmpty(userName)) {
            mTvBookNow.setEnabled(false);
        } else {
            mTvBookNow.setEnabled(true);
        }
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.rl_get_invoice, R.id.tv_book_now, R.id.layout_loading_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Tapping the loading view retries the price request after a failure; taps while a
                // request is still in flight are ignored.
                if (mLayoutLoadingStatus.isLoading())
                    return;
                getPrice();
                break;
            case R.id.rl_get_invoice:
                // The invoice picker opens only when the station's bill flag is the string "1";
                // otherwise the tap does nothing.
                if (mStationBean.getCommonHouseBean().getIsSupportBill().equals("1")) {
                    Intent intent = new Intent(this, InvoiceActivityNew.class);
                    intent.putExtra("key_pick_invoice", true);
                    startActivityForResult(intent, REQUEST_INVOICE);
                }

                break;
            case R.id.tv_book_now:
                confirmOrder();
                break;
        }
    }

    /**
     * 确认预订
     */
    private void confirmOrder() {
        showLoadingDialog();
        // The button stays disabled while the request runs. The null-response and error paths
        // re-enable it, but success leaves it disabled because the dialog leads on to payment or
        // to finishing.
        mTvBookNow.setEnabled(false);
        mConfirmStationOrderElement.setHouseId(mStationBean.getId());
        mConfirmStationOrderElement.setsDate(dateString);
        // Without a chosen invoice, the bill id is empty and the description is a fixed text.
        mConfirmStationOrderElement.setBill(mInvoiceInfo == null ? "" : mInvoiceInfo.getId());
        mConfirmStationOrderElement.setBillDesc(mInvoiceInfo == null ? "不开发票" : mInvoiceInfo.getInvoiceDesc());
        mConfirmStationOrderElement.setLeaveMessage(TextUtils.isEmpty(leaveMessage) ? "无" : leaveMessage);
        // Sent as a decimal string, so a count of 3 becomes "3".
        mConfirmStationOrderElement.setAmount("" + bookNumber);
        mConfirmStationOrderElement.setContactName(userName);
        mConfirmStationOrderElement.setContactTel(userNumber);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(
                mConfirmStationOrderElement,
                ConfirmStationOrderResultBean.class,
                new Response.Listener<ConfirmStationOrderResultBean>() {

                    @Override
                    public void onResponse(final ConfirmStationOrderResultBean confirmStationOrderResultBean) {
                        dissmissLoadingDialog();
                        // A null body is treated like a network error, so the user can tap book
                        // again.
                        if (confirmStationOrderResultBean == null) {
                            mTvBookNow.setEnabled(true);
                            ToastUtil.shwoBottomToast(StationOrderActivity.this,R.string.error_network);
                        } else {
                            BaseConfirmDialog dialog = new BaseConfirmDialog(StationOrderActivity.this);
                            dialog.setSingleButton(getString(R.string.btn_i_konw));
                            // With no cancel hours the generic notice is shown. Otherwise the
                            // hours value is placed between two fixed texts.
                            dialog.setConfirmInfo(confirmStationOrderResultBean.getCancelhours() == null ?
                                    getString(R.string.book_station_notice_cancel) :
                                    (getString(R.string.book_station_notice) + confirmStationOrderResultBean.getCancelhours() + getString(R.string.book_station_notice_quit)));
                            dialog.setConfirmTitle(String.format(getString(R.string.book_station_notice_title), mStationBean.getHouseAddr()));
                            // Tapping outside cannot dismiss the dialog, so the user must press
                            // its single button.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick(boolean isConfirm) {
                                    // Only a confirming click moves on to payment.
                                    if (!isConfirm)
                                        return;
                                    // The amount is parsed from the server's price string. For
                                    // example, "0.00" gives 0, which skips the payment screen and
                                    // goes straight to checkPayResult(true).
                                    payMoney = Float.parseFloat(confirmStationOrderResultBean.getActualPrice());
                                    String priceTitle = "预订工位" + mStationBean.getHouseName();
                                    String subject = confirmStationOrderResultBean.getActualId();
                                    orderId = confirmStationOrderResultBean.getSubscribeId();
                                    if (payMoney > 0) {
                                        // Passes the amount formatted to two decimals, for example
                                        // 12.5 becomes "12.50". The final 6 matches the payment
                                        // branch in onActivityResult.
                                        SelectPaymentMethodActivity.selectPaymentMethod(
                                                StationOrderActivity.this,
                                                priceTitle, priceTitle, decimalFormat.format(payMoney), subject, orderId, 6);
                                    } else {
                                        checkPayResult(true);
                                    }
                                }
                            });
                            dialog.show();
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, StationOrderActivity.this, R.string.error_network);
                        mTvBookNow.setEnabled(true);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INVOICE) {
            // No data means the picker returned nothing, so any earlier invoice choice is cleared.
            // Data without the extra keeps the previous choice.
            if (data == null) {
                mInvoiceInfo = null;
                mTvSupportInvoice.setText(R.string.not_need_invoice);
            } else {
                if (data.hasExtra("key_invoice_info")) {
                    RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                    // A null invoice, or one with an empty id, counts as no invoice.
                    if (invoiceInfo == null || TextUtils.isEmpty(invoiceInfo.getId())) {
                        mTvSupportInvoice.setText(R.string.not_need_invoice);
                        mInvoiceInfo = null;
                    } else {
                        mInvoiceInfo = invoiceInfo;
                        mTvSupportInvoice.setText(mInvoiceInfo.getInvoiceDesc());
                    }
                }
            }
            // The price is requested again after every return from the picker, because the bill id
            // is part of the price request.
            getPrice();
        } else if (requestCode == 6) {
            // Only an explicit result_pay_complete extra decides the outcome; missing data counts
            // as a failed payment.
            if (data != null && data.hasExtra("result_pay_complete")) {
                boolean result = data.getBooleanExtra("result_pay_complete", false);
                checkPayResult(result);
            } else {
                // checkPayResult creates resultIntent before the next lines use it.
                checkPayResult(false);
                resultIntent.putExtra("result_pay_complete", false);
                setResult(1, resultIntent);
            }
            // The activity closes after the payment result is handled, whatever the outcome.
            finish();
        }
    }

    /**
     * On success, returns result_pay_complete true. On failure, shows a toast, opens the
     * subscription detail for orderId and returns false. Both paths use result code 1 and finish.
     */
    private void checkPayResult(boolean result) {
        resultIntent = new Intent();
        if (result) {
            resultIntent.putExtra("result_pay_complete", true);
            setResult(1, resultIntent);
            finish();
        } else {
            clearToast=false;
            ToastUtil.shwoBottomToast(StationOrderActivity.this, "支付失败");
            resultIntent.putExtra("result_pay_complete", false);
            Intent intent = new Intent(StationOrderActivity.this, SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", orderId);
            startActivity(intent);
            setResult(1, resultIntent);
            finish();
        }
    }

    /**
     * 获取当前订单的总价格
     */
    private void getPrice() {
        // Shows the loading state; the form container is revealed only when a non-null price
        // arrives.
        mLayoutLoadingStatus.loading();
        mPriceElement.setHouseId(mStationBean.getId());
        mPriceElement.setsDate(dateString);
        // Same bill rule as confirmOrder, but the message is sent as typed, without the
        // placeholder.
        mPriceElement.setBill(mInvoiceInfo == null ? "" : mInvoiceInfo.getId());
        mPriceElement.setLeaveMessage(leaveMessage);
        mPriceElement.setAmount("" + bookNumber);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPriceElement,
                BookStationPriceBean.class,
                new Response.Listener<BookStationPriceBean>() {

                    @Override
                    public void onResponse(BookStationPriceBean priceBean) {
                        // A null body shows the failed state, from which a tap on the loading view
                        // retries.
                        if (priceBean == null)
                            mLayoutLoadingStatus.loadDataFail();
                        else {
                            ViewUtil.visiable(mLayoutUiContainer);
                            ViewUtil.gone(mLayoutLoadingStatus);
                            fillView(mStationBean, priceBean);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors also leave the failed state showing, so onClick can retry.
                VolleyErrorHelper.handleError(error, StationOrderActivity.this);
                mLayoutLoadingStatus.loadDataFail();
            }
        }));
    }

    /**
     * 显示页面数据
     *
     * @param stationBean
     * @param priceBean
     */
    private void fillView(StationBean stationBean, BookStationPriceBean priceBean) {
        String imgUrl = stationBean.getHouseImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            // The image field may hold several URLs; only the first one from splitImage is shown.
            // An empty field leaves the view unset.
            String[] imgURL = UploadAdapter.splitImage(imgUrl);
            mSdv.setImageURI(imgURL[0]);
        }
        mTvStationName.setText(stationBean.getHouseName());
        // The unit price is shown with the currency prefix, while the total comes from the
        // server's actual price.
        mTvPrice.setText(getString(R.string.money_unit_rmb) + stationBean.getCommonHouseBean().getPrice());
        mTvUnit.setText(stationBean.getCommonHouseBean().getUnit());
        mTvBookNumber.setText("X" + bookNumber);
        mTvTotalPrice.setText(priceBean.getActualPrice());
        // The bill flag "1" decides which of the two invoice labels is visible.
        if (stationBean.getCommonHouseBean().getIsSupportBill().equals("1")) {
            //支持发票
            ViewUtil.visiable(mTvSupportInvoice);
            ViewUtil.gone(mTvNotSupportInvoice);
            // Sets the invoice label to match mInvoiceInfo, which is null at first load.
            mTvSupportInvoice.setText(mInvoiceInfo == null ? getString(R.string.not_need_invoice) : mInvoiceInfo.getInvoiceDesc());
        } else {
            ViewUtil.gone(mTvSupportInvoice);
            ViewUtil.visiable(mTvNotSupportInvoice);
        }
        // Prefills contact fields from the cached login on first load. This fires the text watchers above.
        if (userNumber == null)
            mEtPhone.setText(CacheUtils.getLoginInfo().getTel());
        if (userName == null)
            mEtUserName.setText(CacheUtils.getLoginInfo().getNickName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests for each element, so late price or confirm responses are not
        // delivered after the screen closes.
        MyApplication.getInstance().cancelPendingRequests(mPriceElement);
        MyApplication.getInstance().cancelPendingRequests(mConfirmStationOrderElement);
    }
}
