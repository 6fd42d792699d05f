/*
 * Shows the detail screen of one repair order. It reads the order's sub id from the launching
 * Intent, loads the detail over Volley, and hands the parsed result both to a RecyclerView adapter
 * and to a bottom button bar chosen by the order's status. Button and adapter callbacks lead to
 * paying (web pay URL or payment-method screen), confirming the order with a second request,
 * viewing pictures, or opening the comment screen. Every action reads mRepairSubscribeDetail, so
 * it relies on a finished load. Payment and comment outcomes return through onActivityResult or
 * onPayFinished, which set RESULT_OK with a refresh flag and close the screen.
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
import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.download.RepairYgxyDetailElement;
import com.evritor.community.download.SubscribeConfirmElement;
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

public class RepairYgxyDetailActivity extends BaseSwipBackAppCompatActivity implements AlipayUtils.OnAlipayListener{
    /**
     * Request description for the detail load. It is reused on every reload and is also the object
     * onDestroy cancels pending requests by.
     */
    private RepairYgxyDetailElement mRepairDetailElement;
    private final String TAG = "RepairDetailActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;

    /**
     * Shows the order info and service records, and raises the picture, pay and comment/confirm
     * callbacks wired in initEvent.
     */
    private RepairYgxyDetailRecycleAdapter mSubscribeStepListAdapter;


    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;
    @BindView(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.btn_go_to_pay)
    Button mBtnGoToPay;
    @BindView(R.id.btn_confirm_receive_order)
    Button mBtnConfirmReceiveOrder;
    @BindView(R.id.btn_comment)
    Button mBtnComment;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;


    /**
     * Taken from the launching Intent; sent as the detail request parameter and passed on to the
     * payment-method screen.
     */
    private String subId;
    private String customerPhone;

    /**
     * Registered with this activity as its listener, so Alipay results arrive at onPayFinished.
     */
    private AlipayUtils mAlipayUtils;

    /**
     * Last parsed order detail. It is null until the first successful response and is replaced on
     * each reload.
     */
    private RepairSubscribeDetail mRepairSubscribeDetail;
    /**
     * Reused for every confirmation; its sub id is set just before each request.
     */
    private SubscribeConfirmElement confirmElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail_ygxy);
        // Binding must follow setContentView so the ids can be found. initEvent needs the adapter
        // that initView creates, and getRepairDetail needs subId and the element from initData, so
        // the order of these calls matters.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();

        getRepairDetail();
    }

    private void initData() {

        mRepairDetailElement = new RepairYgxyDetailElement();
        confirmElement = new SubscribeConfirmElement();
        // The caller must put an IncidentInfo under this key; if it is missing, the cast yields
        // null and getSubId throws, so the screen cannot open.
        RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) getIntent().getSerializableExtra("key_incidentinfo_repair");
        subId = incidentInfo.getSubId();

        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("报修详情");

        recyclerView = pullToRefresh.getRefreshableView();
        // Pulling is turned off, so the list never refreshes itself; reloads come only from
        // reload() or after a confirmation.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        mSubscribeStepListAdapter = new RepairYgxyDetailRecycleAdapter(this);
        recyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mSubscribeStepListAdapter);


    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {

        // Tapping the load-state view retries the request, except while a load is already running,
        // so a second request is not queued.
        if (mLoadStateView.isLoading())
            return;

        getRepairDetail();
    }



    @OnClick({R.id.btn_cancel_order, R.id.btn_go_to_pay, R.id.btn_confirm_receive_order,R.id.btn_comment})
    public void onClick(View view) {
        int id = view.getId();
        // 取消订单按钮不做处理
        if (id != R.id.btn_cancel_order) {
            if (id == R.id.btn_go_to_pay) {
                pay();
            } else if (id == R.id.btn_confirm_receive_order) {
                confirmOrder();
            } else if (id == R.id.btn_comment) {
                submitComment();
            }
        }
    }


    private void initEvent() {


        // Picture taps inside the list open the viewer with the path and index the adapter
        // supplies. A fast double tap is dropped so that only one viewer opens.
        mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String imagepath, int showTabIndex) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(RepairYgxyDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagepath);
                intent.putExtra("key_image_index_comment", showTabIndex);
                startActivity(intent);
            }
        });


        mSubscribeStepListAdapter.setLookDetailPicListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairYgxyDetailActivity.this.lookpic();
            }
        });

        mSubscribeStepListAdapter.setCommentOrConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list's own action button dispatches on status: 3 opens the comment screen, 6
                // confirms the order, and any other status does nothing.
                if(mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 3){
                    //等待评价
                    submitComment();
                }else if(mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 6){
                    //确认订单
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

    }

    /**
     * Confirms the loaded order. A response body of "0" counts as success: the detail is reloaded,
     * and that reload's response closes the dialog. A toast is shown and a refresh flag is set for
     * the caller while this screen stays open. Any other body, or a Volley error, shows an error
     * and closes the dialog here.
     */
    private void confirmOrder() {
        showLoadingDialog();
        confirmElement.setmSubId(mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(confirmElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showLoadingDialog();
                // The constant is compared first, so a null body takes the failure branch instead
                // of throwing.
                if ("0".equals(response)) {
                    getRepairDetail();
                    ToastUtil.shwoBottomToast(RepairYgxyDetailActivity.this, "确认成功");
                    Intent intent = new Intent();
                    intent.putExtra("result_refresh_repair_list", true);
                    setResult(RESULT_OK, intent);
                } else {
                    ToastUtil.shwoBottomToast(RepairYgxyDetailActivity.this, R.string.error_network);
                    dissmissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyErrorHelper.handleError(error, RepairYgxyDetailActivity.this);
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * 去评价
     */
    public void submitComment() {
        if(Utils.isFastDoubleClick()){
            return;
        }
        // Passes the four ids of the loaded order. Request code 0 is the one onActivityResult
        // checks, where result code 1 means the comment was done.
        Intent intent = new Intent(this, RepairCommentActivity.class);
        intent.putExtra("key_is_repair_comment", true);
        intent.putExtra("BUSID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
        intent.putExtra("SUBID", mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        intent.putExtra("WOID", mRepairSubscribeDetail.getSubscribeDetailModle().getWoId());
        intent.putExtra("BUSSTEPID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId());
        startActivityForResult(intent, 0);

    }

    public void pay() {
        // With no pay URL, the payment-method screen gets the subject, the description, the unpaid
        // amount formatted to two decimals (for example 12.5 becomes "12.50"), the actual id,
        // subId and 6. The value 6 is the request code onActivityResult treats as a payment
        // result. With a URL, payment goes through a web view instead.
        if (TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl())) {
            SelectPaymentMethodActivity.selectPaymentMethod(this,
                    mRepairSubscribeDetail.getSubscribeDetailModle().getSubject(), mRepairSubscribeDetail.getSubscribeDetailModle().getDescription(),
                    Utils.formatPrice(mRepairSubscribeDetail.getSubscribeDetailModle().
                            getNotPay(), 2), mRepairSubscribeDetail.getSubscribeDetailModle().getActualId(), subId,
                    6);

        } else {
            Utils.WebViewPay(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl(), this);
        }
    }


    /**
     * 查看照片
     */
    public void lookpic() {

        if(Utils.isFastDoubleClick()){
            return;
        }

        // Returns without doing anything when no detail is loaded yet or the order has no image
        // id. The image id is passed as the path, with index 0 so the first image shows.
        if (mRepairSubscribeDetail != null && mRepairSubscribeDetail.getSubscribeDetailModle() != null) {
            if (TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getImgId())) {
                return;
            }
            Intent intent = new Intent(this, LookCommentPicActivity.class);
            intent.putExtra("key_image_path_comment", mRepairSubscribeDetail.getSubscribeDetailModle().getImgId());
            intent.putExtra("key_image_index_comment", 0);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment screen returned result code 1: tell the caller to refresh its list, then
        // close.
        if (requestCode == 0 && resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtra("result_refresh_repair_list", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        //处理支付
        if (requestCode == 6 && data != null) {
            // Acts only when the returned Intent carries the pay-complete flag. A null Intent or a
            // missing extra leaves the screen as it is.
            if (data.hasExtra("result_pay_complete")) {
                boolean result = data.getBooleanExtra("result_pay_complete", false);
                checkPayResult(result);
            }
        }
        // For request code 206, result code 207 is treated as a completed order and closes the
        // screen. Any other result code goes through checkPayResult(false), which does nothing.
        if (requestCode == 206) {
            if (resultCode == 207) {
                Intent intent = new Intent();
                intent.putExtra("result_refresh_repair_list", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                checkPayResult(false);
            }
        }
    }

    /**
     * On success, opens the pay-success page typed for repair, marks the caller for a refresh and
     * closes this screen. A false result changes nothing, so the user stays on the detail.
     */
    private void checkPayResult(boolean result) {
        //支付成功时跳转到支付成功页
        if (result) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_refresh_repair_list", true);
            // The success page is started before finish, so it opens from this still-live
            // activity.
            startActivity(intent);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * The token and parameters are set again on every call, so each reload sends the current
     * cached token. A parse or setup exception is treated like a network failure: the load-state
     * view shows failure, and tapping it retries through reload. Network errors are handled
     * without a toast.
     */
    private void getRepairDetail() {
        mLoadStateView.loading();
        mRepairDetailElement.setFixedParams(CacheUtils.getToken());
        mRepairDetailElement.setParams(subId, "repair");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRepairDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Closes the dialog confirmOrder left open when this load was started by a
                    // successful confirmation.
                    dissmissLoadingDialog();
                    mRepairSubscribeDetail = mRepairDetailElement.parseListResponse(response);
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
                VolleyErrorHelper.handleErrorWithoutToast(error, RepairYgxyDetailActivity.this);
                mLoadStateView.loadDataFail();
                dissmissLoadingDialog();
            }
        }));
    }


    private void setupView(RepairSubscribeDetail repairSubscribeDetail) {

        RepairSubscribeDetailModle detailModle = repairSubscribeDetail.getSubscribeDetailModle();

        //设置订单详情
        mSubscribeStepListAdapter.setSubscribeDetailsInfo(detailModle);

        //设置服务记录
        repairSubscribeDetail.getAppraisalInfos().add(0, new RetSubscribeDetails.AppraisalInfo(2));
        // An AppraisalInfo built with 2 is inserted at the head of the parsed list, so it becomes
        // the first service-record row. getAppraisalInfos must not return null.
        mSubscribeStepListAdapter.setAppraisalInfoList(repairSubscribeDetail.getAppraisalInfos());


        //设置底部的按钮
        setupBottomButton(detailModle);
    }


    /**
     * The whole bar is hidden when there is no model, when isSelfOrder is empty, or when it is
     * anything but "1". For self orders, status 2 shows only pay, 3 shows only comment, 6 shows
     * only confirm, and 1, 4 and 5 hide everything. Any other status leaves the views as they
     * were.
     */
    private void setupBottomButton(RepairSubscribeDetailModle modle) {
        if (modle == null || TextUtils.isEmpty(modle.getIsSelfOrder())) {
            ViewUtil.gone(mLlOperation);
            return;

        }
        // The int status is turned into text by concatenation; for example, 6 becomes "6" and
        // matches the last branch.
        String status = modle.getStatus() + "";
        if (modle.getIsSelfOrder().equals("1")) {

            if (status.equals("1")) {
                ViewUtil.gone(mLlOperation);
                ViewUtil.gone(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.gone(mBtnComment);
                ViewUtil.gone(mBtnConfirmReceiveOrder);
            } else if (status.equals("2")) {
                ViewUtil.visiable(mLlOperation);
                ViewUtil.visiable(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.gone(mBtnComment);
                ViewUtil.gone(mBtnConfirmReceiveOrder);
            } else if (status.equals("3")) {
                ViewUtil.visiable(mLlOperation);
                ViewUtil.gone(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.visiable(mBtnComment);
                ViewUtil.gone(mBtnConfirmReceiveOrder);
            } else if (status.equals("4")) {
                ViewUtil.gone(mLlOperation);
                ViewUtil.gone(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.gone(mBtnComment);
                ViewUtil.gone(mBtnConfirmReceiveOrder);
            } else if (status.equals("5")) {
                ViewUtil.gone(mLlOperation);
                ViewUtil.gone(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.gone(mBtnComment);
                ViewUtil.gone(mBtnConfirmReceiveOrder);
            } else if (status.equals("6")) {
                ViewUtil.visiable(mLlOperation);
                ViewUtil.gone(mBtnGoToPay);
                ViewUtil.gone(mBtnCancelOrder);
                ViewUtil.gone(mBtnComment);
                ViewUtil.visiable(mBtnConfirmReceiveOrder);
                // The label is set each time status 6 is shown.
                mBtnConfirmReceiveOrder.setText("确  认");
            }
        } else {
            ViewUtil.gone(mLlOperation);
        }
    }

    @Override
    public void onPayFinished(int code, String message) {
        LogUtils.d(TAG, "onPayFinished:" + code + "," + message);
        if (code == 0) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_refresh_repair_list", true);
            startActivity(intent);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onCheckFinished(boolean b) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two elements are the objects the detail and confirm requests were queued with, so
        // cancelling by them stops any responses still pending for this screen.
        MyApplication.getInstance().cancelPendingRequests(confirmElement);
        MyApplication.getInstance().cancelPendingRequests(mRepairDetailElement);
    }
}
