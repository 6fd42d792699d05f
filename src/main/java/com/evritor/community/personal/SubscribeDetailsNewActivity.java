/*
 * Shows one subscription order's details, the action buttons the server sends for it, and the
 * actions those buttons start. Loading runs in two steps: a status check via
 * CheckSubscribeElement, then the detail and invoice-check requests. The detail response fills the
 * shared fields mSubscribeDetailsInfo, mAppraisalList, mButtonList and mReceiptInfo, and the
 * adapter, bottom buttons and meeting bar are then set up from them. Actions such as pay, confirm,
 * cancel, operate and rent send their own Volley requests or open other screens, and most success
 * paths reload the details and call setResult(1) so the calling screen can refresh. Most handlers
 * read mSubscribeDetailsInfo, so they should only run after a detail load has succeeded.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.SubscribeStepYgxyRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.InvoiceDataBean;
import com.evritor.community.data.RetSubScribeCancel;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.dialog.CancelOrderDialog;
import com.evritor.community.download.CheckSubscribeElement;
import com.evritor.community.download.GetMeetingElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.RentCarCancelElement;
import com.evritor.community.download.RentCarDealElement;
import com.evritor.community.download.RentCarPayElement;
import com.evritor.community.download.SubscribeCancelElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.SubscribeDetailsNewElement;
import com.evritor.community.download.SubscribeInvoiceUrlElement;
import com.evritor.community.download.SubscribeOperateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.meetingroom.InviteMeetPersonActivity;
import com.evritor.community.meetingroom.MeetSignInActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.supero.invoice.ElementCheckInvoice;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

public class SubscribeDetailsNewActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, AlipayUtils.OnAlipayListener {
    private static final String TAG = "SubscribeDetailsNewActivity";

    @BindView(R.id.pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    @BindView(R.id.btn_go_to_pay)
    Button mBtnGoToPay;
    @BindView(R.id.btn_comment)
    Button mBtnComment;
    @BindView(R.id.btn_confirm_receive_order)
    Button mBtnConfirmReceiveOrder;
    @BindView(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.btn_return_order)
    Button mBtnReturnOrder;
    @BindView(R.id.btn_get_car)
    Button mBtnGetCar;
    @BindView(R.id.btn_drop_car)
    Button mBtnDropCar;
    @BindView(R.id.btn_rent_cancel)
    Button mBtnRentCancel;

    @BindView(R.id.btn_rent_pay)
    Button mBtnRentPay;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.ui_container)
    View mUiContainer;
    @BindView(R.id.action)
    View mAction;
    @BindView(R.id.btn_invite)
    LinearLayout mBtnInvite;
    @BindView(R.id.btn_signature)
    LinearLayout mBtnSignature;
    /**
     * Nine view slots filled in the order set in initView; the i-th entry of mButtonList takes
     * slot i, whatever that view's own id says.
     */
    private Button[] mButtons;

    private CheckSubscribeElement mCheckSubscribeElement;
    private SubscribeDetailsNewElement mSubscribeDetailsElement;
    private SubscribeCancelElement mSubscribeCancelElement;
    private HttpDownload mHttpDownload;
    private RecyclerView recyclerView;
    private SubscribeStepYgxyRecycleAdapter mSubscribeStepListAdapter;
    /**
     * Order id from the launching intent; it keys the status check, the detail request and the
     * invoice check.
     */
    private String subcribeDetailId;
    private RentCarDealElement mRentCarDealElement;
    private RentCarCancelElement mRentCarCancelElement;
    private RentCarPayElement mRentCarPayElement;
    private SubscribeOperateElement mSubscribeOperateElement;

    private List<RetSubscribeDetails.AppraisalInfo> mAppraisalList;
    private RetSubscribeDetails.SubscribeDetailsInfo mSubscribeDetailsInfo;
    private List<RetSubscribeDetails.ReceiptInfo> mReceiptInfo;
    private AlipayUtils mAlipayUtils;
    private ElementCheckInvoice mElementCheckInvoice;
    /**
     * Server-driven bottom buttons from the latest detail response; null or empty hides the whole
     * operation bar.
     */
    private List<RetSubscribeDetails.ButtonInfo> mButtonList;
    private CancelOrderDialog cancelOrderDialog;
    /**
     * Operate id of a type "05" button waiting for the cancel dialog's confirmation; the dialog
     * listener tests it for null to pick the path.
     */
    private String mOperateId;
    private SubscribeConfirmElement confirmElement;
    private SubscribeInvoiceUrlElement mSubscribeInvoiceUrlElement;
    /**
     * Copied from each detail response; it decides whether setActionButton shows the invite and
     * sign-in bar.
     */
    private boolean isShowBoardroom = false;
    private GetMeetingElement mGetMeetingElement;

    /**
     * The order of calls matters: ButterKnife must bind before initView reads pullToRefresh, and
     * initData must create the elements before getSubsribeDetail uses them. initEvent is not
     * called here; adapter listeners are only set after the first detail load succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_details_ygxy);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        getSubsribeDetail();
    }

    /**
     * Sets the fixed title and makes the back button close the screen.
     */
    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        textView.setText(getResources().getString(R.string.title_subscribe_details));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds every request element once; later calls only change their params, so each element is
     * reused for every request of its kind.
     */
    private void initData() {
        mCheckSubscribeElement = new CheckSubscribeElement();
        // Missing extra gives null, which is then used as the id for every request below.
        subcribeDetailId = getIntent().getStringExtra("key_id_subscribe_detail");

        mSubscribeDetailsElement = new SubscribeDetailsNewElement();
        // The session token is set once as a fixed parameter; the detail and cancel requests both
        // carry it.
        mSubscribeDetailsElement.setFixedParams(CacheUtils.getToken());
        mSubscribeDetailsElement.setParams(subcribeDetailId);


        confirmElement = new SubscribeConfirmElement();
        mSubscribeInvoiceUrlElement = new SubscribeInvoiceUrlElement();
        mGetMeetingElement = new GetMeetingElement();

        mHttpDownload = new HttpDownload(this);
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
        mSubscribeCancelElement = new SubscribeCancelElement();
        mSubscribeCancelElement.setFixedParams(CacheUtils.getToken());

        cancelOrderDialog = new CancelOrderDialog(this);

        mRentCarDealElement = new RentCarDealElement();
        mRentCarCancelElement = new RentCarCancelElement();
        mRentCarPayElement = new RentCarPayElement();
        mSubscribeOperateElement = new SubscribeOperateElement();
        mElementCheckInvoice = new ElementCheckInvoice();
    }

    /**
     * Binds the recycler view from the pull-to-refresh wrapper and builds the button slot array
     * used by setupBottomButton.
     */
    private void initView() {
        recyclerView = pullToRefresh.getRefreshableView();
        //禁止下拉刷新
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        //设置adapter
        mSubscribeStepListAdapter = new SubscribeStepYgxyRecycleAdapter(this);

        recyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mSubscribeStepListAdapter);
        // Slot order: slot 0 is the cancel view and slot 8 the rent-pay view, but each slot's
        // label and click action come from the server button at that index.
        mButtons = new Button[]{mBtnCancelOrder, mBtnGoToPay, mBtnConfirmReceiveOrder, mBtnReturnOrder, mBtnComment, mBtnGetCar, mBtnDropCar, mBtnRentCancel, mBtnRentPay};
    }

    /**
     * Pushes the freshly loaded detail fields into the adapter, then builds the bottom buttons and
     * meeting bar; the order id doubles as the meeting id.
     */
    private void setupView() {
        // Inserts AppraisalInfo(2) at index 0 of the list just taken from the response; each fresh
        // load yields a new list, so it holds only this one inserted entry.
        mAppraisalList.add(0, new RetSubscribeDetails.AppraisalInfo(2));
        mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList);
        mSubscribeStepListAdapter.setSubscribeDetailsInfo(mSubscribeDetailsInfo);
        mSubscribeStepListAdapter.setReceiptIdInfo(mReceiptInfo);
        setupBottomButton(mSubscribeDetailsInfo);
        setActionButton(mSubscribeDetailsInfo.getId());
    }

    /**
     * Maps server buttons to slots by index. Example: three ButtonInfo entries fill slots 0 to 2
     * with their names and colours, and slots 3 to 8 stay hidden. The parameter is not read; the
     * method works from mButtonList.
     */
    private void setupBottomButton(RetSubscribeDetails.SubscribeDetailsInfo subscribeDetailsInfo) {
        if (mButtonList != null && mButtonList.size() != 0) {
            // Hide every slot first so buttons left from an earlier load do not stay visible.
            for (int i = 0; i < mButtons.length; i++) {
                ViewUtil.gone(mButtons[i]);
            }
            ViewUtil.visiable(mLlOperation);
            // A null entry skips its slot, so that slot stays hidden and later entries keep their
            // own indexes.
            for (int i = 0; i < mButtonList.size(); i++) {
                RetSubscribeDetails.ButtonInfo mInfo = mButtonList.get(i);
                if (mInfo != null) {
                    // More than nine server buttons: the extras are dropped and the method returns
                    // early.
                    if (i >= mButtons.length) {
                        return;
                    }
                    ViewUtil.visiable(mButtons[i]);
                    mButtons[i].setText(mInfo.getOperateName());
                    // Colour code "1" gives the red stroke style; any other value, null included,
                    // gives the black one.
                    if ("1".equals(mInfo.getButtonColour())) {
                        mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_red_stroke);
                        mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_red));
                    } else {
                        mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_black_stroke);
                        mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_black_submit_complain));
                    }
                    mButtons[i].setOnClickListener(new MyOnClickListener(mInfo));
                }
            }

        } else {
            // No buttons in the response: the whole operation bar is hidden.
            ViewUtil.gone(mLlOperation);
            return;
        }
    }

    /**
     * Tapping the load-state view retries the load, unless a load is already shown as running.
     */
    @OnClick(R.id.loading_status)
    public void reload() {
        if (!mLoadingStatus.isLoading()) {
            getSubsribeDetail();
        }
    }

    /**
     * Sets the dialog and adapter listeners. It runs after every successful detail load, so the
     * listeners always read the latest mSubscribeDetailsInfo through the field.
     */
    private void initEvent() {

        cancelOrderDialog.setCanceOrderlListener(new CancelOrderDialog.IOnOderCancelListener() {
            @Override
            public void cancelOrder() {
                // A "05" button stores its operate id before showing the dialog. The adapter's
                // cancel listener clears it, so that path cancels the order itself.
                if (mOperateId != null) {
                    operateOrder(mOperateId);
                } else {
                    SubscribeDetailsNewActivity.this.cancelOrder();
                }
            }
        });

        mSubscribeStepListAdapter.setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
        // Picks the dialog notice by appraisal type, "cmplain" or anything else, then clears
        // mOperateId so that confirming runs the plain cancel request.
        mSubscribeStepListAdapter.setCancelOrderListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSubscribeDetailsInfo != null) {
                    if (mSubscribeDetailsInfo.getAppraisalType().equals("cmplain")) {
                        cancelOrderDialog.setNotice(getString(R.string.cancel_cmplain));
                    } else {
                        cancelOrderDialog.setNotice(getString(R.string.cancel_order));
                    }
                }
                mOperateId = null;
                cancelOrderDialog.show();

            }
        });
        // Only pro status "3" (rate) or "6" (confirm receipt) does anything; any other status
        // leaves the click without effect.
        mSubscribeStepListAdapter.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("3".equals(mSubscribeDetailsInfo.getProStatus())) {
                    rateOrder();
                } else if ("6".equals(mSubscribeDetailsInfo.getProStatus())) {
                    confirmOrder();
                }
            }
        });
        mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String pathComment, int indexComment) {
                // Utils.isFastDoubleClick guards against opening the picture viewer twice from a
                // quick double tap.
                if (!Utils.isFastDoubleClick()) {
                    Intent mIntent = new Intent(SubscribeDetailsNewActivity.this, LookCommentPicActivity.class);
                    mIntent.putExtra("key_image_path_comment", pathComment);
                    mIntent.putExtra("key_image_index_comment", indexComment);
                    startActivity(mIntent);
                }
            }
        });
        // Opens the logistics page built from the tracking numbers, with the logistics name as the
        // page title.
        mSubscribeStepListAdapter.setOnHtmlClickListener(new SubscribeStepYgxyRecycleAdapter.OnHtmlClickListener() {
            @Override
            public void onHtmlClick(String logisticsName, String logisticsNos) {
                Intent intent = new Intent(SubscribeDetailsNewActivity.this, HtmlActivity.class);
                String url = HtmlUtils.getLogisticsInfoUrl(logisticsNos);
                intent.putExtra("key_home_detail_url", url);
                intent.putExtra("key_home_detail_title", logisticsName);
                startActivity(intent);
            }
        });
        // With PROJECT_FLAG 6 the invoice URL comes from the server through getYuHuaShiUrl;
        // otherwise it is built locally from the business id and order id. Both paths use request
        // code 3, and any result for that code reloads the details.
        mSubscribeStepListAdapter.setInvoiceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtilsBean.PROJECT_FLAG == 6) {
                    getYuHuaShiUrl();
                } else {
                    Intent intent = new Intent(SubscribeDetailsNewActivity.this, HtmlActivity.class);
                    String url = HtmlUtils.getInvoiceUrlToDetail(mSubscribeDetailsInfo.getBussId(), subcribeDetailId);
                    intent.putExtra("key_home_detail_url", url);
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivityForResult(intent, 3);
                }
                // Utils.buryingPoint is called on every tap, whichever branch ran.
                Utils.buryingPoint("AN-w-003-0006", "订单详情点击我要发票");

            }
        });
        mSubscribeStepListAdapter.setInvoiceNumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt URL is read from the tapped view's tag; an empty tag skips
                // navigation, but the event is still recorded below.
                String receiptUrl = (String) view.getTag();
                if (!TextUtils.isEmpty(receiptUrl)) {
                    Intent intent = new Intent(SubscribeDetailsNewActivity.this, HtmlActivity.class);
                    String url = HtmlUtils.getInvoiceDetailUrl1(receiptUrl);
                    intent.putExtra("key_home_detail_url", url);
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
                Utils.buryingPoint("AN-w-003-0005", "点击发票流水号进入发票详情");
            }


        });

    }

    /**
     * Asks the server for the invoice page URL of this order and opens it in the HTML screen with
     * request code 3.
     */
    private void getYuHuaShiUrl() {
        showLoadingDialog();
        mSubscribeInvoiceUrlElement.setmSubId(mSubscribeDetailsInfo.getId());
        ListStringRequest listStringRequest = new ListStringRequest(mSubscribeInvoiceUrlElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        Intent intent = new Intent(SubscribeDetailsNewActivity.this, HtmlActivity.class);

                        // The successful response body is itself the page URL.
                        intent.putExtra("key_home_detail_url", response);
                        intent.putExtra("key_html_show_action_bar", false);
                        startActivityForResult(intent, 3);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof UnkonwStatusException) {
                    dissmissLoadingDialog();
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    String code = unkonwStatusException.getCode();
                    switch (code) {
                        // Code "003" is not treated as a failure: its data field holds JSON whose
                        // receipt guid is opened as the page URL.
                        case "003":
                            String data = unkonwStatusException.getData();
                            Gson gson = new Gson();
                            InvoiceDataBean invoiceDataBean = gson.fromJson(data, new TypeToken<InvoiceDataBean>() {
                            }.getType());
                            LogUtils.i(TAG, invoiceDataBean.getReceiptGuid());
                            Intent intent = new Intent(SubscribeDetailsNewActivity.this, HtmlActivity.class);
                            intent.putExtra("key_home_detail_url", invoiceDataBean.getReceiptGuid());
                            intent.putExtra("key_html_show_action_bar", false);
                            startActivityForResult(intent, 3);
                            break;
                        default:
                            VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                            break;
                    }
                } else {
                    dissmissLoadingDialog();
                    VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Uses the web pay flow when the detail carries a pay URL; otherwise it opens the payment
     * method chooser.
     */
    private void pay() {
        if (!TextUtils.isEmpty(mSubscribeDetailsInfo.getPayUrl())) {
            Utils.WebViewPay(mSubscribeDetailsInfo.getPayUrl(), this);
        } else {
            // The amount is notPay formatted to two decimals; the trailing 6 is the same value
            // onActivityResult checks as a request code.
            SelectPaymentMethodActivity.selectPaymentMethod(this, mSubscribeDetailsInfo.getSubject(), mSubscribeDetailsInfo.getDesc(),
                    Utils.formatPrice(mSubscribeDetailsInfo.getNotPay(), 2), mSubscribeDetailsInfo.getSource(), mSubscribeDetailsInfo.getId(), 6);
        }
    }

    //取消
    @Deprecated
    private void cancelOrder() {
        // Reached only from the cancel dialog when mOperateId is null; it sets the order id on the
        // cancel element before sending.
        mSubscribeCancelElement.setParams(mSubscribeDetailsInfo.getId());
        cancelSubcribe();
    }

    //评价
    private void rateOrder() {
        // Opens the rating screen with the ids it needs. Request code 1 with result 1 reloads the
        // details on return.
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(this, SubscribeRateActivity.class);
            intent.putExtra("BUSID", mSubscribeDetailsInfo.getBussId());
            intent.putExtra("SUBID", mSubscribeDetailsInfo.getId());
            intent.putExtra("WOID", mSubscribeDetailsInfo.getWoId());
            intent.putExtra("BUSSTEPID", mSubscribeDetailsInfo.getBusStepId());
            intent.putExtra("TYPE", mSubscribeDetailsInfo.getAppraisalType());
            startActivityForResult(intent, 1);
        }

    }

    //确认收货
    private void confirmOrder() {
        // Sends the confirm-receipt request for this order. A body of "0" counts as success and
        // starts a reload; any other body shows the network error toast.
        showLoadingDialog();
        confirmElement.setmSubId(mSubscribeDetailsInfo.getId());
        ListStringRequest listStringRequest = new ListStringRequest(confirmElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showLoadingDialog();
                        // On success the loading dialog stays up for the reload started below, and
                        // the caller is told the order changed through setResult(1).
                        if ("0".equals(response)) {
                            ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "确认成功");
                            getSubsribeDetail();
                            setResult(1);
                        } else {
                            ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, R.string.error_network);
                            dissmissLoadingDialog();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Each branch reloads on its own condition, so one result can match at most one of the request
     * codes 1, 2, 3, 6 and 206.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("hhh", "刷新订单详情:" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Return from rating or after-sales with result 1. It reads mSubscribeDetailsInfo, so an
        // earlier load must have succeeded.
        if (requestCode == 1 && resultCode == 1) {
            mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
            showLoadingDialog();
            getSubsribeDetail();
            setResult(1);
        }

        // The payment chooser reports through the "result_pay_complete" extra; without that extra
        // the result is ignored.
        if (requestCode == 6 && data != null && data.hasExtra("result_pay_complete")) {
            boolean complete = data.getBooleanExtra("result_pay_complete", false);
            checkPayResult(complete);
        }
        //表示填写了客外邀请人再次请求接口
        if (requestCode == 2 && resultCode == 2) {
            getSubsribeDetail();
        }
        // Invoice pages reload the details for any result code, including a cancel.
        if (requestCode == 3) {
            getSubsribeDetail();
        }

        // Result code 207 counts as a paid result; any other code for request 206 passes false and
        // causes no reload.
        if (requestCode == 206) {
            boolean isSuccess = resultCode == 207;
            checkPayResult(isSuccess);
        }
    }

    /**
     * Only a success triggers a reload, through the retrying status-check variant; a failure does
     * nothing.
     */
    private void checkPayResult(boolean isSuccess) {
        if (isSuccess) {//如果支付成功，请求支付结果
            mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
            showLoadingDialog();
            getSubsribeDetail(mSubscribeDetailsInfo.getId());
            setResult(1);
        }
    }

    /**
     * Retry budget in milliseconds shared by both getSubsribeDetail variants. Each retry waits a
     * fixed 2000 ms and adds 2000 here. From 2000, retries run at 2000, 4000, 6000, 8000 and
     * 10000; at 12000 the next failure resets it and loads the details anyway, so there are at
     * most five retries, about ten seconds.
     */
    private int sleepTime = 2000;

    /**
     * 查询订单状态
     */
    private void getSubsribeDetail(final String id) {
        // The check request is built from subcribeDetailId; id is only handed on to the retry. A
        // plain success goes straight to the detail load.
        mLoadingStatus.loading();
        mCheckSubscribeElement.setParams(subcribeDetailId);
        ListStringRequest listStringRequest = new ListStringRequest(mCheckSubscribeElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG, "状态更新成功");
                        subscribeDetail();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof UnkonwStatusException) {
                    // Used after payment: an UnkonwStatusException is taken as "status not updated
                    // yet" and polled again while budget remains.
                    if (sleepTime <= 10000) {//10秒
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The wait happens on a worker thread so the UI thread is not
                                // blocked; the retry itself is posted back to the UI thread.
                                SystemClock.sleep(2000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The screen may have closed during the wait; starting a
                                        // request then would touch destroyed views.
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        getSubsribeDetail(id);
                                        sleepTime = sleepTime + 2000;
                                    }
                                });
                            }
                        };
                        thread.start();
                    } else {
                        // Budget used up: reset it and show whatever details the server has now.
                        sleepTime = 2000;
                        subscribeDetail();
                    }
                } else {
                    // Any other error stops polling and shows the failed state.
                    dissmissLoadingDialog();
                    mLoadingStatus.loadDataFail();
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * 查询详情
     */
    private void getSubsribeDetail() {
        // The plain variant reverses the retry rule: any UnkonwStatusException, whatever its code,
        // still loads the details, and only other errors are retried.
        mLoadingStatus.loading();
        mCheckSubscribeElement.setParams(subcribeDetailId);
        ListStringRequest listStringRequest = new ListStringRequest(mCheckSubscribeElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "状态更新成功");
                        subscribeDetail();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Code "001" and other codes take the same path; "001" only adds a log line.
                if (volleyError instanceof UnkonwStatusException) {
                    String cde = ((UnkonwStatusException) volleyError).getCode();

                    if ("001".equals(cde)) {
                        subscribeDetail();
                        LogUtils.i(TAG, "待支付订单状态更新成功");
                    } else {
                        subscribeDetail();
                    }
                } else {
                    LogUtils.i(TAG, "状态更新失败");
                    // Same retry schedule as the variant above, shared through sleepTime.
                    if (sleepTime <= 10000) {//10秒
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                SystemClock.sleep(2000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        getSubsribeDetail();
                                        sleepTime = sleepTime + 2000;
                                    }
                                });
                            }
                        };
                        thread.start();
                    } else {
                        // After the last retry the details are still requested, so the screen ends
                        // in either the loaded state or the failed state from subscribeDetail.
                        sleepTime = 2000;
                        subscribeDetail();
                    }

                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Sends two independent requests: the order details, which drive the whole screen, and the
     * invoice check, which only sets adapter flags. Their responses can arrive in either order.
     */
    private void subscribeDetail() {
        Response.Listener<String> mListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String detailElement) {
                try {
                    RetSubscribeDetails retSubscribeDetails = mSubscribeDetailsElement.parseListResponse(detailElement);
                    mSubscribeDetailsInfo = retSubscribeDetails.getDetailsInfo();
                    mReceiptInfo = retSubscribeDetails.getReceiptInfo();
                    // A response without detail info shows the empty state and leaves the UI
                    // container as it was.
                    if (mSubscribeDetailsInfo == null) {
                        mLoadingStatus.loadEmptyData();
                    } else {
                        // The button list and meeting flag are stored before setupView, which
                        // reads them.
                        mAppraisalList = retSubscribeDetails.getAppraisalList();
                        mButtonList = retSubscribeDetails.getButtonList();
                        isShowBoardroom = retSubscribeDetails.isShowBoardroom();
                        setupView();
                        // initEvent runs after setupView, so the adapter listeners set there see
                        // the new fields.
                        initEvent();
                        ViewUtil.gone(mLoadingStatus);
                        ViewUtil.visiable(mUiContainer);
                    }
                    dissmissLoadingDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dissmissLoadingDialog();
                    mLoadingStatus.loadDataFail();
                }
            }
        };

        Response.ErrorListener mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // The error is passed on without a toast; the failed state on mLoadingStatus is
                // what the user sees.
                VolleyErrorHelper.handleErrorWithoutToast(error, SubscribeDetailsNewActivity.this);
                mLoadingStatus.loadDataFail();
            }
        };

        ListStringRequest mListStringRequest = new ListStringRequest(mSubscribeDetailsElement, mListener,
                mErrorListener);
        MyApplication.getInstance().addToRequestQueue(mListStringRequest);
        // The invoice check uses the intent's order id, so it can start before the detail response
        // has arrived.
        mElementCheckInvoice.setParams(this.subcribeDetailId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementCheckInvoice, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mSubscribeStepListAdapter.setIsCheckInvoice(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Code "007" marks the invoice as overdue; any other status code marks it as not
                // checkable. Plain network errors leave the adapter flags unchanged.
                if (volleyError instanceof UnkonwStatusException) {
                    String code = ((UnkonwStatusException) volleyError).getCode();
                    LogUtils.i(TAG, "code: " + code);
                    if (TextUtils.equals(code, "007")) {
                        mSubscribeStepListAdapter.setIsOverdue(true);
                    } else {
                        mSubscribeStepListAdapter.setIsCheckInvoice(false);
                    }
                }

            }
        }));
    }


    //取消订单请求
    @Deprecated
    private void cancelSubcribe() {
        // Cancel result codes in the body: empty or "0" means cancelled and reloads, "1" means
        // already dispatched, "2" means the current state cannot be cancelled, and any other value
        // only closes the dialog.
        showLoadingDialog();
        Response.Listener mListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String detailElement) {
                // An empty body is handled the same way as "0".
                if (TextUtils.isEmpty(detailElement)) {
                    ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "取消订单成功!");
                    mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
                    showLoadingDialog();
                    getSubsribeDetail();
                    setResult(1);
                } else {
                    if (detailElement.equals("0")) {//0（成功）
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "取消订单成功!");
                        mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
                        showLoadingDialog();
                        getSubsribeDetail();
                        setResult(1);
                    } else if (detailElement.equals("1")) {//1（失败）
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "订单已派出!");
                    } else if (detailElement.equals("2")) {//2（失败）
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "订单当前状态不可取消!");
                    } else {
                        dissmissLoadingDialog();
                    }
                }
            }
        };

        Response.ErrorListener mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unknownStatusException = (UnkonwStatusException) error;
                    // Status code "300" shows the business-closed notice; any other status code
                    // shows the generic network error.
                    if (unknownStatusException.getCode().equals("300")) {
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, R.string.notic_business_close);
                    } else {
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, SubscribeDetailsNewActivity.this, R.string.error_network);
                }
            }
        };
        ListStringRequest mListStringRequest = new ListStringRequest(mSubscribeCancelElement, mListener,
                mErrorListener);
        MyApplication.getInstance().addToRequestQueue(mListStringRequest);

    }


    /**
     * Callback for requests sent through HttpDownload. A non-zero responseCode stops everything
     * with a load-failed toast; otherwise the action string picks which element's parsed result to
     * read.
     */
    @Override
    public void onDownloadFinished(String action, int responseCode, String returnInfo) {
        Log.d("Download", "finished:" + action + "," + responseCode + "," + returnInfo);
        dissmissLoadingDialog();
        if (responseCode != 0) {
            ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
            return;
        }

        // Code "000" is success and "10000" means the login expired and leads to the login-timeout
        // flow; any other code shows a generic failure toast.
        if (mSubscribeDetailsElement.getAction().equals(action)) {
            RetSubscribeDetails retDetails = mSubscribeDetailsElement.getRet();
            if (retDetails.getCode().equals("000")) {
                mSubscribeDetailsInfo = retDetails.getDetailsInfo();
                mAppraisalList = retDetails.getAppraisalList();
                // Inserts the same AppraisalInfo(2) entry as setupView does, and setupView runs
                // right after on the same list.
                mAppraisalList.add(0, new RetSubscribeDetails.AppraisalInfo(2));
                mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList);
                mSubscribeStepListAdapter.notifyDataSetChanged();
                setupView();

            } else if (retDetails.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                String errorText = getString(R.string.error_failed);
                ToastUtil.shwoBottomToast(this, errorText);
            }
        } else if (mSubscribeCancelElement.getAction().equals(action)) {
            // After a successful cancel, the details are fetched again through HttpDownload, so
            // the result comes back into this method.
            RetSubScribeCancel retMeetCancel = mSubscribeCancelElement.getRet();
            if (retMeetCancel.getCode().equals("000")) {
                if (retMeetCancel.getStatus().equals("0")) {//0（成功）
                    ToastUtil.shwoBottomToast(this, "取消订单成功!");
                    mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
                    showLoadingDialog();
                    mHttpDownload.downloadTask(mSubscribeDetailsElement);
                    setResult(1);
                } else if (retMeetCancel.getStatus().equals("1")) {//1（失败）
                    ToastUtil.shwoBottomToast(this, "订单已派出!");
                } else if (retMeetCancel.getStatus().equals("2")) {//2（失败）
                    ToastUtil.shwoBottomToast(this, "订单当前状态不可取消!");
                }

            } else if (retMeetCancel.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                String errorText = getString(R.string.error_failed);
                ToastUtil.shwoBottomToast(this, errorText);
            }
        }
    }

    /**
     * Result 0 from the payment helper counts as success: reload the details and report the change
     * to the caller.
     */
    @Override
    public void onPayFinished(int resultCode, String info) {
        LogUtils.d("PAY", "onPayFinished:" + resultCode + "," + info);

        if (resultCode == 0) {
            mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
            showLoadingDialog();
            getSubsribeDetail();
            setResult(1);
        }
    }


    /**
     * Drops pending requests for each request element before the activity is destroyed, so their
     * callbacks do not run against a finished screen.
     */
    @Override
    protected void onDestroy() {
        MyApplication.getInstance().cancelPendingRequests(mSubscribeDetailsElement);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeCancelElement);
        MyApplication.getInstance().cancelPendingRequests(confirmElement);
        MyApplication.getInstance().cancelPendingRequests(mRentCarDealElement);
        MyApplication.getInstance().cancelPendingRequests(mRentCarCancelElement);
        MyApplication.getInstance().cancelPendingRequests(mRentCarPayElement);
        MyApplication.getInstance().cancelPendingRequests(mCheckSubscribeElement);
        MyApplication.getInstance().cancelPendingRequests(mElementCheckInvoice);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeOperateElement);
        MyApplication.getInstance().cancelPendingRequests(mGetMeetingElement);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeInvoiceUrlElement);
        super.onDestroy();
    }

    /**
     * Holds one server button and runs its action by button type: "01" operate, "02" pay, "03"
     * rate, "04" return, "05" confirm first through the cancel dialog. Any other type does
     * nothing.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private RetSubscribeDetails.ButtonInfo mInfo;

        public MyOnClickListener(RetSubscribeDetails.ButtonInfo mInfo) {
            this.mInfo = mInfo;
        }

        @Override
        public void onClick(View view) {
            if (mInfo != null) {
                // Type "01" runs its operation at once, while "05" stores the operate id and waits
                // for the dialog's confirmation.
                if ("01".equals(mInfo.getButtonType())) {
                    operateOrder(mInfo.getOperateId());
                } else if ("02".equals(mInfo.getButtonType())) {
                    pay();
                } else if ("03".equals(mInfo.getButtonType())) {
                    rateOrder();
                } else if ("04".equals(mInfo.getButtonType())) {
                    returnOrder();
                } else if ("05".equals(mInfo.getButtonType())) {
                    mOperateId = mInfo.getOperateId();
                    cancelOrderDialog.show();
                }
            }
        }
    }

    /**
     * Opens the after-sales screen for this order; request code 1 with result 1 reloads the
     * details on return.
     */
    private void returnOrder() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(this, SubscribeAftermarketActivity.class);
            intent.putExtra("SUBID", mSubscribeDetailsInfo.getId());
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Gets the current location, then sends the rent deal with type "1" and the coordinates.
     */
    private void rentGetCar() {
        showLoadingDialog();
        LocationUtils.getInstance().startLocation(SubscribeDetailsNewActivity.this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean isSuccess, String locationAddress, double latitude, double longitude) {
                // Coordinates are turned into strings by concatenating with an empty string.
                rentGetDrop("1", "" + latitude, "" + longitude);
            }
        });
    }

    /**
     * Same as rentGetCar, but with deal type "3".
     */
    private void rentDropCar() {
        showLoadingDialog();
        LocationUtils.getInstance().startLocation(SubscribeDetailsNewActivity.this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean isSuccess, String locationAddress, double latitude, double longitude) {
                rentGetDrop("3", "" + latitude, "" + longitude);
            }
        });

    }

    /**
     * Sends a rent deal of the given type with this order's id and location. Success reloads the
     * details; a status error shows the server's own description.
     */
    private void rentGetDrop(String dealType, String lat, String lon) {
        mRentCarDealElement.setParams(mSubscribeDetailsInfo.getId(), dealType, lat, lon);
        ListStringRequest listStringRequest = new ListStringRequest(mRentCarDealElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mRentCarDealElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "操作成功");
                        getSubsribeDetail();
                        setResult(1);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, unkonwStatusException.getDescribe());
                } else {
                    VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Sends the rent cancel request for this order; on success it reloads the details and reports
     * the change to the caller.
     */
    private void rentCancel() {
        showLoadingDialog();
        mRentCarCancelElement.setParams(mSubscribeDetailsInfo.getId());
        ListStringRequest listStringRequest = new ListStringRequest(mRentCarCancelElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mRentCarCancelElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, "操作成功");
                        getSubsribeDetail();
                        setResult(1);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, unkonwStatusException.getDescribe());
                } else {
                    VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Sends the unpaid amount to the rent pay endpoint first, then pays using the response.
     */
    private void rentPay() {
        showLoadingDialog();
        // notPay is sent as the amount, the same value pay() formats for the chooser.
        mRentCarPayElement.setParams(mSubscribeDetailsInfo.getId(), mSubscribeDetailsInfo.getNotPay());
        ListStringRequest listStringRequest = new ListStringRequest(mRentCarPayElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mRentCarPayElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        if (!TextUtils.isEmpty(mSubscribeDetailsInfo.getPayUrl())) {
                            Utils.WebViewPay(mSubscribeDetailsInfo.getPayUrl(), SubscribeDetailsNewActivity.this);
                        } else {
                            // Unlike pay(), the source argument is the pay id from the rent pay
                            // response, not the detail's source.
                            SelectPaymentMethodActivity.selectPaymentMethod(SubscribeDetailsNewActivity.this, mSubscribeDetailsInfo.getSubject(), mSubscribeDetailsInfo.getDesc(),
                                    Utils.formatPrice(mSubscribeDetailsInfo.getNotPay(), 2), mRentCarPayElement.getRet().getPayId(), mSubscribeDetailsInfo.getId(), 6);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, unkonwStatusException.getDescribe());
                } else {
                    VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Runs a server button operation. For the one business name checked below, a location fix is
     * obtained first, and the request is sent only from the location callback.
     */
    private void operateOrder(final String operateId) {
        showLoadingDialog();
        // car rental orders send the current location along with the operation
        if (mSubscribeDetailsInfo.getBusinessName().equals("\u5b9c\u7ef4\u79df\u8f66")) {
            LocationUtils.getInstance().startLocation(SubscribeDetailsNewActivity.this, new LocationUtils.OnLocationListener() {
                @Override
                public void onLocation(boolean isSuccess, String locationAddress, double latitude, double longitude) {
                    // The location callback can arrive after the screen has closed; returning
                    // early avoids touching a destroyed activity.
                    if (isDestroyed()) {
                        return;
                    }
                    // No location fix: the operation is not sent, and the user gets a generic
                    // error.
                    if (!isSuccess) {
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, R.string.generic_error);
                        return;
                    }
                    // The coordinates go in as extend params before sendOperateRequest sets the
                    // ids, and both are part of the same request.
                    mSubscribeOperateElement.setExtendParams("" + latitude, "" + longitude);
                    sendOperateRequest(operateId);
                }
            });
        } else {
            // Other businesses send the operation at once, without setting extend params.
            sendOperateRequest(operateId);
        }

    }

    /**
     * Sends the operation with its operate id and this order's id; any error is handed to
     * VolleyErrorHelper.
     */
    private void sendOperateRequest(String operateId) {
        mSubscribeOperateElement.setParams(operateId, mSubscribeDetailsInfo.getId());
        ListStringRequest listStringRequest = new ListStringRequest(mSubscribeOperateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mSubscribeOperateElement.parseResponse(response);
                        dissmissLoadingDialog();
                        // The raw response body is shown to the user as the result message, before
                        // the details reload.
                        ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, response);
                        getSubsribeDetail();
                        setResult(1);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(volleyError, SubscribeDetailsNewActivity.this);

            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Shows the meeting bar only when the latest response set isShowBoardroom. The click handlers
     * capture meetId, which setupView passes as the order id.
     */
    private void setActionButton(final String meetId) {
        if (isShowBoardroom) {
            ViewUtil.visiable(mAction);
            mBtnInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SubscribeDetailsNewActivity.this, InviteMeetPersonActivity.class);
                    intent.putExtra("meet_id", meetId);
                    // Request code 2 with result 2 reloads the details when the invite screen
                    // returns.
                    startActivityForResult(intent, 2);
                }
            });
            mBtnSignature.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getMeetTheme(meetId);
                }
            });
        } else {
            ViewUtil.gone(mAction);
        }

    }

    /**
     * Asks whether the meeting has a theme: a body of "1" opens the sign-in screen, and any other
     * body asks the user to create one first.
     */
    public void getMeetTheme(final String meetId) {
        showLoadingDialog();
        mGetMeetingElement.setSubId(meetId);
        ListStringRequest listStringRequest = new ListStringRequest(mGetMeetingElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, response);
                        if ("1".equals(response)) {
                            Intent intent = new Intent(SubscribeDetailsNewActivity.this, MeetSignInActivity.class);
                            intent.putExtra("meet_id", meetId);
                            startActivity(intent);
                        } else {
                            ToastUtil.shwoBottomToast(SubscribeDetailsNewActivity.this, R.string.create_meet_theme);
                        }
                        dissmissLoadingDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error toast uses the application context, so it does not depend on this
                // activity still being shown.
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), R.string.generic_error);
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    @Override
    public void onCheckFinished(boolean isPaid) {

    }
}
