/*
 * Shows one repair request, fetched by the subscription id passed in the launching intent, as a
 * non-refreshable list plus up to four action buttons described by the server. onCreate binds
 * views, creates the request elements and cancel dialog, wires the adapter callbacks, then calls
 * getRepairDetail. Each successful response replaces mRepairSubscribeDetail and mButtonList and
 * rebuilds the list and buttons through setupView. Actions (operate, cancel via the dialog,
 * confirm, comment, pay) send a request or start another screen; after a change they refetch the
 * detail and set a RESULT_OK result carrying result_refresh_repair_list. Payment outcomes arrive
 * through onActivityResult or the Alipay listener and, on success, open a pay-success screen and
 * finish.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.RepairYgxyDetailRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.dialog.CancelOrderDialog;
import com.evritor.community.download.RepairDetailNewElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.SubscribeOperateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

/**
 * 报事报修详情
 */

public class RepairDetailNewActivity extends BaseSwipBackAppCompatActivity implements AlipayUtils.OnAlipayListener {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    /**
     * Shows loading or failure while the detail is fetched; tapping it calls reload, which checks
     * isLoading before fetching again.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    /**
     * Content shown only after a response has been parsed and applied without an exception.
     */
    @BindView(R.id.layout_ui_container)
    View mUiContainer;

    @BindView(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.btn_go_to_pay)
    Button mBtnGoToPay;
    @BindView(R.id.btn_confirm_receive_order)
    Button mBtnConfirmReceiveOrder;
    @BindView(R.id.btn_comment)
    Button mBtnComment;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    /**
     * Row holding the four action buttons; hidden as a whole when the response has no buttons.
     */
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;

    private final String TAG = "RepairDetailNewActivity";

    /**
     * Latest parsed detail, null until the first successful response; pay(), submitComment() and
     * the comment-or-confirm callback read it directly, so they rely on a detail having loaded,
     * while lookpic checks for null first.
     */
    private RepairSubscribeDetail mRepairSubscribeDetail;
    private RepairDetailNewElement mRepairDetailElement;
    private SubscribeConfirmElement confirmElement;
    private RepairYgxyDetailRecycleAdapter mSubscribeStepListAdapter;
    private SubscribeOperateElement mSubscribeOperateElement;

    /**
     * Read from the launching intent; sent with the detail fetch, with every operation request and
     * to the payment chooser.
     */
    private String subId;
    private AlipayUtils mAlipayUtils;
    private String customerPhone;

    private RecyclerView recyclerView;
    /**
     * Buttons from the last response; entry i drives mButtons[i].
     */
    private List<RetSubscribeDetails.ButtonInfo> mButtonList;
    /**
     * Set when a "05" button opens the cancel dialog, so the dialog's confirm callback can send
     * that id later.
     */
    private String mOperateId;
    private CancelOrderDialog cancelOrderDialog;

    /**
     * Fixed slot order: cancel, pay, confirm, comment; server buttons fill the slots by position,
     * and the action run is decided by each entry's type, not by which slot it lands in.
     */
    private Button[] mButtons;
    /**
     * Defaults to true when the intent has no such extra; handed to the adapter before any data
     * arrives.
     */
    private boolean isHaveExpectTime=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail_ygxy);
        ButterKnife.bind(this);
        // Order matters: initData creates the elements and dialog, initView creates the adapter,
        // and initEvent registers listeners on both, so those two must run first; the fetch comes
        // last because its response uses the adapter and buttons.
        initData();
        initView();
        initEvent();
        getRepairDetail();
    }

    private void initData() {
        mRepairDetailElement = new RepairDetailNewElement();
        confirmElement = new SubscribeConfirmElement();
        subId = getIntent().getStringExtra("key_incidentinfo_repair");
        isHaveExpectTime = getIntent().getBooleanExtra("key_is_have_expect_time",true);
        // The activity registers itself for Alipay's pay and check callbacks.
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
        mSubscribeOperateElement = new SubscribeOperateElement();
        cancelOrderDialog = new CancelOrderDialog(this);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("报修详情");

        recyclerView = pullToRefresh.getRefreshableView();
        // Pulling is disabled; the list reloads only through reload() or after an action succeeds.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

        mSubscribeStepListAdapter = new RepairYgxyDetailRecycleAdapter(this);
        mSubscribeStepListAdapter.setIsHaveExpectTime(isHaveExpectTime);
        recyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mSubscribeStepListAdapter);
        mButtons = new Button[]{mBtnCancelOrder, mBtnGoToPay, mBtnConfirmReceiveOrder, mBtnComment};
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps on the state view while a fetch is already running.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getRepairDetail();
    }

    private void initEvent() {
        mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String path, int index) {
                // Drops the tap when Utils.isFastDoubleClick reports a rapid repeat, so one tap
                // opens one viewer.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RepairDetailNewActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", path);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        });

        mSubscribeStepListAdapter.setLookDetailPicListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookpic();
            }
        });
        mSubscribeStepListAdapter.setCommentOrConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's own button runs a comment when the status is 3 and confirmation
                // when it is 6; any other status does nothing.
                if (mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 3) {
                    submitComment();
                } else if (mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 6) {
                    confirmOrder();
                }
            }
        });
        mSubscribeStepListAdapter.setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        cancelOrderDialog.setCanceOrderlListener(new CancelOrderDialog.IOnOderCancelListener() {
            @Override
            public void cancelOrder() {
                // Runs only after the user confirms in the dialog, with the id stored by the "05"
                // button.
                operateOrder(mOperateId);
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        showLoadingDialog();
        // Uses the sub id from the loaded detail rather than the intent's subId.
        confirmElement.setmSubId(mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(confirmElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showLoadingDialog();
                // Only the exact body "0" counts as success; it refetches the detail, whose
                // response handler dismisses the loading dialog, and sets the refresh result
                // without closing; any other body shows the network error toast.
                if ("0".equals(response)) {
                    getRepairDetail();
                    ToastUtil.shwoBottomToast(RepairDetailNewActivity.this, "确认成功");
                    Intent intent = new Intent();
                    intent.putExtra("result_refresh_repair_list", true);
                    setResult(RESULT_OK, intent);

                } else {
                    ToastUtil.shwoBottomToast(RepairDetailNewActivity.this, R.string.error_network);
                    dissmissLoadingDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, RepairDetailNewActivity.this);
                dissmissLoadingDialog();
            }
        }));

    }

    /**
     * 评论
     */
    public void submitComment() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Started with request code 0; onActivityResult treats result code 1 from it as a finished
        // comment.
        Intent intent = new Intent(this, RepairCommentActivity.class);
        intent.putExtra("key_is_repair_comment", true);
        intent.putExtra("BUSID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
        intent.putExtra("SUBID", mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        intent.putExtra("WOID", mRepairSubscribeDetail.getSubscribeDetailModle().getWoId());
        intent.putExtra("BUSSTEPID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId());
        startActivityForResult(intent, 0);
    }

    /**
     * 支付
     */
    public void pay() {

        // With no pay URL, the in-app method chooser opens with the unpaid amount formatted to two
        // decimals and a trailing 6 that matches the request code handled in onActivityResult;
        // otherwise the URL goes to Utils.WebViewPay.
        if(TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl()))
        {
            SelectPaymentMethodActivity.selectPaymentMethod(this, mRepairSubscribeDetail.getSubscribeDetailModle().getSubject(), mRepairSubscribeDetail.getSubscribeDetailModle().getDescription(), Utils.formatPrice(mRepairSubscribeDetail.getSubscribeDetailModle().getNotPay(), 2), mRepairSubscribeDetail.getSubscribeDetailModle().getActualId(), subId, 6);
        }
        else
        {
            Utils.WebViewPay(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl(), this);
        }
    }

    public void lookpic() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Returns quietly when the detail has not loaded or has no image id; the image id is
        // passed as the path, at index 0.
        if (mRepairSubscribeDetail == null || mRepairSubscribeDetail.getSubscribeDetailModle() == null) {
            return;
        } else if (TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getImgId())) {
            return;
        }
        Intent intent = new Intent(this, LookCommentPicActivity.class);
        intent.putExtra("key_image_path_comment", mRepairSubscribeDetail.getSubscribeDetailModle().getImgId());
        intent.putExtra("key_image_index_comment", 0);
        startActivity(intent);
    }

    @Override
    public void onCheckFinished(boolean isSuccess) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Comment screen returning result code 1: sets the refresh result and closes this screen.
        if (requestCode == 0 && resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtra("result_refresh_repair_list", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        // result of the payment method selection started in pay()
        if (requestCode == 6) {
            if (data != null) {
                if (data.hasExtra("result_pay_complete")) {
                    // Only an explicit true extra leads anywhere; false or a missing extra leaves
                    // the screen as is.
                    checkPayResult(data.getBooleanExtra("result_pay_complete", false));
                }
            }
        }
        // Request code 206 with result 207 sets the refresh result and closes without the
        // pay-success screen; any other result code goes to checkPayResult(false), which leaves
        // the screen as is.
        if (requestCode == 206)
        {
            if (resultCode == 207)
            {
                Intent intent = new Intent();
                intent.putExtra("result_refresh_repair_list", true);
                setResult(RESULT_OK, intent);
                finish();
            }
            else
            {
                checkPayResult(false);
            }
        }
    }

    /**
     * Acts only on success: opens the pay-success screen tagged as a repair payment, sets the
     * refresh result and closes; false does nothing.
     */
    private void checkPayResult(boolean isResult) {
        if (isResult) {
            Intent intent = new Intent(RepairDetailNewActivity.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent intent2 = new Intent();
            intent2.putExtra("result_refresh_repair_list", true);
            startActivity(intent);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }
    private void getRepairDetail() {
        // Switches the state view to loading before queueing the request.
        mLoadStateView.loading();
        // The token is re-read from the cache on every fetch, and the type is always "repair".
        mRepairDetailElement.setFixedParams(CacheUtils.getToken());
        mRepairDetailElement.setParams(subId, "repair");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRepairDetailElement, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The container becomes visible only if parsing and setup both complete.
                        // On an exception the trace is printed and the state view shows the
                        // failure.
                        try {
                            dissmissLoadingDialog();
                            mRepairSubscribeDetail = mRepairDetailElement.parseListResponse(response);
                            mButtonList = mRepairSubscribeDetail.getButtonList();
                            // mButtonList must be set before setupView, because setupBottomButton
                            // reads the field rather than the detail it is given.
                            setupView(mRepairSubscribeDetail);
                            ViewUtil.gone(mLoadStateView);
                            ViewUtil.visiable(mUiContainer);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadStateView.loadDataFail();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors show no toast here; the state view shows failure, and tapping it retries
                // through reload.
                VolleyErrorHelper.handleErrorWithoutToast(error, RepairDetailNewActivity.this);
                mLoadStateView.loadDataFail();
                dissmissLoadingDialog();
            }
        }));
    }

    private void setupView(RepairSubscribeDetail repairSubscribeDetail) {
        RepairSubscribeDetailModle repairSubscribeInfo = repairSubscribeDetail.getSubscribeDetailModle();
        mSubscribeStepListAdapter.setSubscribeDetailsInfo(repairSubscribeInfo);

        // Prepends an AppraisalInfo built with 2 to the parsed list, changing that list in place,
        // before the adapter receives it.
        repairSubscribeDetail.getAppraisalInfos().add(0, new RetSubscribeDetails.AppraisalInfo(2));
        mSubscribeStepListAdapter.setAppraisalInfoList(repairSubscribeDetail.getAppraisalInfos());

        setupBottomButton(repairSubscribeInfo);
    }

    private void setupBottomButton(RepairSubscribeDetailModle repairSubscribeInfo) {
        // No buttons hides the whole row; the early return leaves the individual buttons as they
        // were.
        if (mButtonList == null || mButtonList.size() == 0) {
            ViewUtil.gone(mLlOperation);
            return;
        }
        // All four are hidden first so buttons from an earlier response do not linger when the new
        // list is shorter.
        for (int i = 0; i < mButtons.length; i++) {
            ViewUtil.gone(mButtons[i]);
        }

        ViewUtil.visiable(mLlOperation);
        for (int i = 0; i < mButtonList.size(); i++) {
            RetSubscribeDetails.ButtonInfo buttonInfo = mButtonList.get(i);
            // A null entry still uses up its position, so its slot stays hidden; for [A, null, B],
            // slot 0 shows A, slot 1 stays hidden and slot 2 shows B.
            if (buttonInfo == null) {
                continue;
            }
            // Entries past the fourth are dropped.
            if (i >= mButtons.length) {
                break;
            }
            ViewUtil.visiable(mButtons[i]);
            mButtons[i].setText(buttonInfo.getOperateName());

            // Colour code "1" gets the red stroke style; any other value, null included, gets the
            // black one.
            if ("1".equals(buttonInfo.getButtonColour())) {
                mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_red_stroke);
                mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_red));
            } else {
                mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_black_stroke);
                mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_black_submit_complain));
            }
            // A new listener bound to this entry replaces whatever the slot had before.
            mButtons[i].setOnClickListener(new MyOnClickListener(buttonInfo));
        }
    }

    @Override
    public void onPayFinished(int resultStatus, String result) {
        LogUtils.d("RepairDetailNewActivity", "onPayFinished:" + resultStatus + "," + result);
        // Status 0 is handled the same way as a true result in checkPayResult.
        if (resultStatus == 0) {
            Intent intent = new Intent(RepairDetailNewActivity.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent intent2 = new Intent();
            intent2.putExtra("result_refresh_repair_list", true);
            startActivity(intent);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request in this screen is queued with one of these three elements, and each is
        // passed to cancelPendingRequests when the screen is destroyed.
        MyApplication.getInstance().cancelPendingRequests(confirmElement);
        MyApplication.getInstance().cancelPendingRequests(mRepairDetailElement);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeOperateElement);
    }

    /**
     * Maps a server button's type code to an action: "01" sends the operation at once, "05" asks
     * for confirmation first, "02" pays and "03" opens the comment screen; other codes fall
     * through without action.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private RetSubscribeDetails.ButtonInfo mInfo;

        public MyOnClickListener(RetSubscribeDetails.ButtonInfo info) {
            this.mInfo = info;
        }

        @Override
        public void onClick(View v) {
            if (mInfo == null) {
                return;
            }
            if ("01".equals(mInfo.getButtonType())) {
                operateOrder(mInfo.getOperateId());
            } else if ("02".equals(mInfo.getButtonType())) {
                pay();
            } else if ("03".equals(mInfo.getButtonType())) {
                submitComment();
            } else if ("04".equals(mInfo.getButtonType())) {

            } else if ("05".equals(mInfo.getButtonType())) {
                // Stored for the dialog's confirm callback, which reads it later.
                mOperateId = mInfo.getOperateId();
                cancelOrderDialog.setNotice("您确定要取消吗？");
                cancelOrderDialog.show();
            }
        }
    }

    private void operateOrder(String operateId) {
        // Any successful response counts as done: the raw body becomes the toast text, the detail
        // is refetched and the refresh result set, without closing.
        showLoadingDialog();
        // Pairs the button's operate id with the intent's subId.
        mSubscribeOperateElement.setParams(operateId, subId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeOperateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mSubscribeOperateElement.parseResponse(response);
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(RepairDetailNewActivity.this, response);
                getRepairDetail();
                Intent intent = new Intent();
                intent.putExtra("result_refresh_repair_list", true);
                setResult(RESULT_OK, intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, RepairDetailNewActivity.this);
            }
        }));
    }
}
