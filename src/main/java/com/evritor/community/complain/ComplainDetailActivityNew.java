/*
 * Shows one complaint, identified by the id in the launching intent, and lets the user act on it:
 * run a server operation or cancel, pay, confirm, open the rating screen, post a text comment and
 * like other comments. One RecyclerView switches between two adapters: a step list with a bottom
 * button bar, and a comment list with a text input. Successful confirm, operate and comment
 * requests reload the detail through getRepairDetail, whose flag chooses which of the two views is
 * drawn. Most requests go through the application's Volley queue using request elements held in
 * fields. The comment post goes through HttpDownload and returns in onDownloadFinished. Changes
 * that affect the order set RESULT_OK with a "result_refresh_repair_list" flag for the caller.
 */
package com.evritor.community.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ComplainDetailRecyViewAdapter;
import com.evritor.community.adapter.ComplainYgxyDetailRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.dialog.CancelOrderDialog;
import com.evritor.community.download.EvaluateTemplateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.PraiseOrStampElement;
import com.evritor.community.download.RepairDetailNewElement;
import com.evritor.community.download.SubscribeAddAppraisalElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.SubscribeOperateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.repair.RepairCommentActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the listener of the AlipayUtils created in initData and of the HttpDownload
 * created with this activity, which reports the comment post.
 */
public class ComplainDetailActivityNew extends BaseSwipBackAppCompatActivity implements
        AlipayUtils.OnAlipayListener, HttpDownload.OnDownloadFinishedListener {
    private final String TAG = "ComplainDetailNewActivity";
    ImageView imgBack;
    TextView tvTitle;
    PullToRefreshRecyclerView pullToRefresh;
    LoadStateView mLoadStateView;
    View mUiContainer;
    Button mBtnCancelOrder;
    Button mBtnGoToPay;
    Button mBtnConfirmReceiveOrder;
    Button mBtnComment;
    LinearLayout mLlOperation;
    RelativeLayout mRlComComent;
    TextView tvSubmitComment;
    EmojiconEditText edComplain;
    /**
     * Adapter for the step view, which is shown together with the bottom button bar.
     */
    private ComplainYgxyDetailRecycleAdapter mSubscribeStepListAdapter;
    /**
     * Adapter for the comment view. Both adapters share mRecyclerView, and setupView or
     * setCommentView decides which one is attached.
     */
    private ComplainDetailRecyViewAdapter mComplainDetailRecyclerViewAdapter;
    private RecyclerView mRecyclerView;
    private HttpDownload mHttpDownload;
    private SubscribeAddAppraisalElement mSubscribeAddAppraisalElement;
    private EvaluateTemplateElement mEvaluateTemplateElement;
    private RepairDetailNewElement mRepairDetailElement;
    private SubscribeConfirmElement confirmElement;
    private SubscribeOperateElement mSubscribeOperateElement;
    /**
     * Last parsed detail, null until the first load succeeds. Handlers that read its model need a
     * finished load.
     */
    private RepairSubscribeDetail mRepairSubscribeDetail;
    /**
     * Read from the "key_incidentinfo_repair" intent extra. Used by the detail, operate and pay
     * requests.
     */
    private String subId;
    /**
     * Four fixed bottom slots in the order built in initView. setupBottomButton fills them by
     * index from mButtonList.
     */
    private Button[] mButtons;
    /**
     * Button descriptors from the server, replaced on each detail load.
     */
    private List<RetSubscribeDetails.ButtonInfo> mButtonList;
    /**
     * Operate id waiting for the cancel dialog's confirmation. A type "05" button writes it and
     * the dialog callback reads it.
     */
    private String mOperateId;
    private CancelOrderDialog cancelOrderDialog;
    private PraiseOrStampElement praiseOrStampElement;
    /**
     * Rating items cached after the first template fetch, each with value "5", so later submits
     * skip the template request.
     */
    private List<SaveEvaluateInfo> saveEvaluateInfoList;
    /**
     * Set while a like request is in flight. Both response paths clear it, so taps in between are
     * ignored.
     */
    private boolean isPraisingOther = false;

    /**
     * Payment check callback from the Alipay listener. Nothing is done here.
     */
    @Override
    public void onCheckFinished(boolean paySuccess) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail_ygxy);
        ButterKnife.bind(this);
        // Order matters: initData creates the request elements and cancelOrderDialog, and initView
        // creates the adapters. initEvent then attaches listeners to both, so it must come after
        // them.
        initData();
        initView();
        initEvent();
        // First load draws the step view (flag false).
        getRepairDetail(false);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mUiContainer = findViewById(R.id.layout_ui_container);
        mBtnCancelOrder = (Button) findViewById(R.id.btn_cancel_order);
        mBtnGoToPay = (Button) findViewById(R.id.btn_go_to_pay);
        mBtnConfirmReceiveOrder = (Button) findViewById(R.id.btn_confirm_receive_order);
        mBtnComment = (Button) findViewById(R.id.btn_comment);
        mLlOperation = (LinearLayout) findViewById(R.id.ll_operation);
        mRlComComent = (RelativeLayout) findViewById(R.id.rl_com_comment);
        pullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_pull_to_refresh);
        tvSubmitComment = (TextView) findViewById(R.id.tv_comment_activity_complain_detail);
        edComplain = (EmojiconEditText) findViewById(R.id.ed_input_comment_activity_complain_detail);
        ViewUtil.visiable(imgBack);
        tvTitle.setText("投诉详情");
        // Pull gestures are off, and the widget here only holds mRecyclerView.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        mSubscribeStepListAdapter = new ComplainYgxyDetailRecycleAdapter(
                ComplainDetailActivityNew.this);
        mComplainDetailRecyclerViewAdapter = new ComplainDetailRecyViewAdapter(
                ComplainDetailActivityNew.this);
        mSubscribeStepListAdapter.setIsHaveExpectTime(false);
        mRecyclerView = pullToRefresh.getRefreshableView();
        // Slot order fixes which physical button shows the Nth server entry.
        mButtons = new Button[]{mBtnCancelOrder, mBtnGoToPay, mBtnConfirmReceiveOrder, mBtnComment};
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.img_loading_fail)
    public void reload() {
        // Taps on the failure image are ignored while a load is running, so only one detail
        // request is started from here at a time.
        if (mLoadStateView.isLoading()) return;
        getRepairDetail(false);
    }

    private void initEvent() {
        mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String path, int index) {
                // Debounces repeated taps so the image screen opens only once.
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(ComplainDetailActivityNew.this,
                        LookCommentPicActivity.class);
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
                // Dispatches on the order status: 3 opens the rating screen, 6 sends a
                // confirmation, and any other value does nothing. The detail is read without a
                // null check, so it needs a finished load.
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
        // Switches from the step view to the comment view in place. It hides the button bar, shows
        // the comment input and redraws from the detail already held, without a new request.
        mSubscribeStepListAdapter.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gone(mLlOperation);
                ViewUtil.visiable(mRlComComent);
                if (mRepairSubscribeDetail != null) {
                    setCommentView(mRepairSubscribeDetail);
                }
            }
        });

        // The dialog only confirms. The operate id comes from mOperateId, which the type "05"
        // button stores before it shows the dialog.
        cancelOrderDialog.setCanceOrderlListener(new CancelOrderDialog.IOnOderCancelListener() {
            @Override
            public void cancelOrder() {
                operateOrder(mOperateId);
            }
        });


        mComplainDetailRecyclerViewAdapter.setLookDetailPicListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookpic();
            }
        });

        mComplainDetailRecyclerViewAdapter.setCommentOrConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same status dispatch as the step adapter's listener, so both views offer the
                // same actions.
                if (mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 3) {
                    submitComment();
                } else if (mRepairSubscribeDetail.getSubscribeDetailModle().getStatus() == 6) {
                    confirmOrder();
                }
            }
        });

        mComplainDetailRecyclerViewAdapter.setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        mComplainDetailRecyclerViewAdapter.setScheduleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the step view. setupView rebuilds the bottom buttons from the
                // held detail.
                ViewUtil.visiable(mLlOperation);
                ViewUtil.gone(mRlComComent);
                if (mRepairSubscribeDetail != null) {
                    setupView(mRepairSubscribeDetail);
                }
            }
        });
        mComplainDetailRecyclerViewAdapter.setPraiseOtherListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CommentInfo to like is taken from the clicked view's tag.
                RetSubscribeDetails.CommentInfo commentInfo = (RetSubscribeDetails.CommentInfo) v.getTag();
                if(isPraisingOther){//等待响应完成
                    return;
                }
                praiseOther(commentInfo);
            }
        });
        edComplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit text is enabled only while the input is non-empty. Text of only
                // spaces still enables it, and submitComment trims the text before sending.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmitComment.setEnabled(false);
                } else {
                    tvSubmitComment.setEnabled(true);
                }
            }
        });

    }

    /**
     * Loads the detail for subId with type "cmplain". The flag chooses what is drawn on success:
     * true draws the comment list, used after posting a comment, and false draws the step list
     * with its buttons.
     */
    private void getRepairDetail(final boolean isInfoContainsComment) {
        mLoadStateView.loading();
        mRepairDetailElement.setFixedParams(CacheUtils.getToken());
        mRepairDetailElement.setParams(subId, "cmplain");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRepairDetailElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // If parsing throws, the error is printed, the load view shows failure and
                        // the UI container is not shown.
                        try {
                            dissmissLoadingDialog();
                            mRepairSubscribeDetail = mRepairDetailElement.parseListResponse(response);
                            // Stored before drawing because setupBottomButton reads mButtonList,
                            // not its argument.
                            mButtonList = mRepairSubscribeDetail.getButtonList();
                            if (isInfoContainsComment) {
                                setCommentView(mRepairSubscribeDetail);
                            } else {
                                setupView(mRepairSubscribeDetail);
                            }
                            // The loading view is hidden and the content shown only after drawing
                            // succeeds.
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
                        // Errors are handled without a toast. The failure view's image then offers
                        // a retry through reload.
                        VolleyErrorHelper.handleErrorWithoutToast(error,
                                ComplainDetailActivityNew.this);
                        mLoadStateView.loadDataFail();
                        dissmissLoadingDialog();

                    }
                }
        ));
    }


    /**
     * Draws the step view. It attaches the step adapter with a new layout manager and gives it the
     * model and an appraisal list led by a fresh AppraisalInfo(2). It then rebuilds the bottom
     * buttons.
     */
    private void setupView(RepairSubscribeDetail data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ComplainDetailActivityNew.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mSubscribeStepListAdapter);
        RepairSubscribeDetailModle repairSubscribeDetailModle = data.getSubscribeDetailModle();
        mSubscribeStepListAdapter.setSubscribeDetailsInfo(repairSubscribeDetailModle);
        List appraisalInfos = new ArrayList<>();
        RetSubscribeDetails.AppraisalInfo appraisalInfo = new RetSubscribeDetails.AppraisalInfo(2);
        // Example: with three server appraisals the adapter gets four items, the added one at
        // index 0. With a null list it gets only that one.
        appraisalInfos.add(0, appraisalInfo);
        appraisalInfos.addAll(mRepairSubscribeDetail.getAppraisalInfos() != null ? mRepairSubscribeDetail.getAppraisalInfos() : new ArrayList());
        mSubscribeStepListAdapter.setAppraisalInfos(appraisalInfos);
        setupBottomButton(repairSubscribeDetailModle);
    }

    /**
     * Draws the comment view the same way, with a leading CommentInfo(2). Unlike setupView it
     * leaves the bottom buttons as they are.
     */
    private void setCommentView(RepairSubscribeDetail data) {
        LogUtils.i(TAG, "设置列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ComplainDetailActivityNew.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mComplainDetailRecyclerViewAdapter);
        RepairSubscribeDetailModle repairSubscribeDetailModle = data.getSubscribeDetailModle();
        mComplainDetailRecyclerViewAdapter.setSubscribeDetailsInfo(repairSubscribeDetailModle);
        List commentInfos = new ArrayList<>();
        RetSubscribeDetails.CommentInfo commentInfo = new RetSubscribeDetails.CommentInfo(2);
        commentInfos.add(0, commentInfo);
        // A null comment list leaves only the leading item.
        commentInfos.addAll(mRepairSubscribeDetail.getCommentRecords() != null ? mRepairSubscribeDetail.getCommentRecords() : new ArrayList());
        mComplainDetailRecyclerViewAdapter.setList(commentInfos);
    }

    /**
     * Confirms the order by the model's subId. Only a response of exactly "0" counts as success:
     * it reloads the step view and marks the result for the caller. Any other text shows a network
     * error.
     */
    private void confirmOrder() {
        showLoadingDialog();
        confirmElement.setmSubId(mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(confirmElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showLoadingDialog();
                        if ("0".equals(response)) {
                            // The loading dialog is later dismissed by the reload's response or
                            // error handler.
                            getRepairDetail(false);
                            ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "确认成功");
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("result_refresh_repair_list", true);
                            setResult(Activity.RESULT_OK, resultIntent);
                        } else {
                            ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_network);
                            dissmissLoadingDialog();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error,
                                ComplainDetailActivityNew.this
                        );
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * Rebuilds the bar. With no buttons the bar is hidden. Otherwise all four slots are hidden
     * first, and then entry i of mButtonList fills slot i.
     */
    private void setupBottomButton(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        if (mButtonList == null || mButtonList.size() == 0) {
            ViewUtil.gone(mLlOperation);
        } else {
            for (int i = 0; i < mButtons.length; i++) {
                ViewUtil.gone(mButtons[i]);
            }
            ViewUtil.visiable(mLlOperation);
            // A null entry leaves its slot hidden, and entries past the fourth are dropped.
            // Example: [A, null, C] shows A in slot 0, keeps slot 1 hidden and shows C in slot 2.
            for (int i = 0; i < mButtonList.size(); i++) {
                RetSubscribeDetails.ButtonInfo buttonInfo = mButtonList.get(i);
                if (buttonInfo != null) {
                    if (i >= mButtons.length) {
                        break;
                    }
                    ViewUtil.visiable(mButtons[i]);
                    mButtons[i].setText(buttonInfo.getOperateName());
                    // Colour "1" gets the red stroke. Any other value, including null, gets the
                    // black one.
                    if ("1".equals(buttonInfo.getButtonColour())) {
                        mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_red_stroke);
                        mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_red));
                    } else {
                        mButtons[i].setBackgroundResource(R.drawable.selector_btn_corner_black_stroke);
                        mButtons[i].setTextColor(getResources().getColor(R.color.selector_theme_black_submit_complain));
                    }
                    // Each button gets a new listener bound to its own ButtonInfo, replacing the
                    // one from the previous load.
                    mButtons[i].setOnClickListener(new MyOnClickListener(buttonInfo));
                }
            }
        }
    }

    /**
     * Opens the rating screen with request code 0, passing BUSID, SUBID, WOID and BUSSTEPID from
     * the loaded model. onActivityResult closes this screen when that screen returns result code
     * 1.
     */
    public void submitComment() {
        if (Utils.isFastDoubleClick()) return;
        Intent intent = new Intent(ComplainDetailActivityNew.this, RepairCommentActivity.class);
        intent.putExtra("key_is_repair_comment", true);
        intent.putExtra("BUSID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
        intent.putExtra("SUBID", mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
        intent.putExtra("WOID", mRepairSubscribeDetail.getSubscribeDetailModle().getWoId());
        intent.putExtra("BUSSTEPID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId());
        startActivityForResult(intent, 0);
    }

    /**
     * Starts payment with the subject, the description, the unpaid amount formatted by
     * Utils.formatPrice with 2, the actual id and subId. The final 6 is the same value
     * onActivityResult checks as the payment request code.
     */
    public void pay() {
        SelectPaymentMethodActivity.selectPaymentMethod(ComplainDetailActivityNew.this, mRepairSubscribeDetail.getSubscribeDetailModle().getSubject(),
                mRepairSubscribeDetail.getSubscribeDetailModle().getDescription(), Utils.formatPrice(mRepairSubscribeDetail.getSubscribeDetailModle().getNotPay(), 2),
                mRepairSubscribeDetail.getSubscribeDetailModle().getActualId(), subId, 6);
    }


    public void lookpic() {
        if (Utils.isFastDoubleClick()) return;
        // Returns quietly when there is no detail, no model or no image id, so nothing opens
        // before a load.
        if (mRepairSubscribeDetail == null || mRepairSubscribeDetail.getSubscribeDetailModle() == null)
            return;
        if (TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getImgId()))
            return;
        Intent intent = new Intent(ComplainDetailActivityNew.this,
                LookCommentPicActivity.class);
        // The model's imgId is passed as the image path and shown from index 0.
        intent.putExtra("key_image_path_comment", mRepairSubscribeDetail.getSubscribeDetailModle().getImgId());
        intent.putExtra("key_image_index_comment", 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is compared as a literal, not as Activity.RESULT_OK (-1). A rating screen
        // returning 1 closes this screen with the refresh flag.
        if (requestCode == 0 && resultCode == 1) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_refresh_repair_list", true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
        // Payment return: the screen acts only when the "result_pay_complete" extra is present. A
        // false value leaves the screen open.
        if (requestCode == 6 && data != null) {
            if (data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            }
        }
    }

    /**
     * On success it opens the success screen with the repair type. setResult runs before finish so
     * the caller receives the refresh flag.
     */
    private void checkPayResult(boolean isPaySuccess) {
        if (isPaySuccess) {
            Intent intent = new Intent(ComplainDetailActivityNew.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_refresh_repair_list", true);
            startActivity(intent);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onPayFinished(int code, String msg) {
        LogUtils.d(TAG, "onPayFinished:" + code + "," + msg);
        // Same success handling for the Alipay callback. Only code 0 counts, and any other code is
        // just logged.
        if (code == 0) {
            Intent intent = new Intent(ComplainDetailActivityNew.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_repair_pay_success");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_refresh_repair_list", true);
            startActivity(intent);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Runs server operation operateId on subId. On an HTTP success the raw response text is shown
     * as the toast, the step view reloads and the caller is told to refresh.
     */
    private void operateOrder(String operateId) {
        showLoadingDialog();
        mSubscribeOperateElement.setParams(operateId, subId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeOperateElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mSubscribeOperateElement.parseResponse(response);
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, response);
                        getRepairDetail(false);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("result_refresh_repair_list", true);
                        setResult(Activity.RESULT_OK, resultIntent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error,
                        ComplainDetailActivityNew.this);
            }
        }));
    }

    /**
     * Creates one request element per endpoint. Each is reused for every call of that kind and is
     * what onDestroy passes to cancelPendingRequests.
     */
    private void initData() {
        mSubscribeAddAppraisalElement = new SubscribeAddAppraisalElement();
        mEvaluateTemplateElement = new EvaluateTemplateElement();
        praiseOrStampElement = new PraiseOrStampElement();
        mHttpDownload = new HttpDownload(this);
        mRepairDetailElement = new RepairDetailNewElement();
        confirmElement = new SubscribeConfirmElement();
        mSubscribeOperateElement = new SubscribeOperateElement();
        subId = getIntent().getStringExtra("key_incidentinfo_repair");
        // Registers this activity on a new AlipayUtils so onPayFinished and onCheckFinished are
        // called here.
        new AlipayUtils(ComplainDetailActivityNew.this).setOnAlipayListener(this);
        cancelOrderDialog = new CancelOrderDialog(this);
    }

    /**
     * Bound by ButterKnife to the submit text. The loading dialog shown here is dismissed on the
     * failure paths below and, on success, by the reload.
     */
    @OnClick(R.id.tv_comment_activity_complain_detail)
    public void submit() {
        showLoadingDialog();
        // With no cached ratings the template is fetched first, and the submit follows from its
        // response.
        if (saveEvaluateInfoList == null || saveEvaluateInfoList.isEmpty()) {
            getEvaluateTemplate();
        } else {
            submitComment(saveEvaluateInfoList);
        }
    }

    /**
     * Fetches rating items for the model's busId, sets each one to "5", caches them and submits.
     * Example: a template of three items gives three SaveEvaluateInfo entries, each "5". An empty
     * template leaves an empty cache, so the next submit fetches again.
     */
    private void getEvaluateTemplate() {
        mEvaluateTemplateElement.setFixedParams(CacheUtils.getToken());
        mEvaluateTemplateElement.setParams(mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEvaluateTemplateElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            RetEvaluateTemplate retEvaluateTemplate = mEvaluateTemplateElement.parseListResponse(response);
                            saveEvaluateInfoList = new ArrayList<>();
                            for (RetEvaluateTemplate.EvaluateInfo evaluateInfo : retEvaluateTemplate.getList()) {
                                evaluateInfo.setEvaluateVal("5");
                                SaveEvaluateInfo saveEvaluateInfo = new SaveEvaluateInfo(evaluateInfo.getId(), "5");
                                saveEvaluateInfoList.add(saveEvaluateInfo);
                            }
                            submitComment(saveEvaluateInfoList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_failed);
                            dissmissLoadingDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_failed);
                        dissmissLoadingDialog();
                    }
                }
        ));
    }


    /**
     * Posts the comment with the model's subId, woId and busStepId, type "cmplain", the trimmed
     * input and an empty last parameter, at appraisal node "2" with the given ratings. It is sent
     * through HttpDownload, not the Volley queue, so the result arrives in onDownloadFinished.
     */
    private void submitComment(List<SaveEvaluateInfo> saveEvaluateInfoList) {
        mSubscribeAddAppraisalElement.setFixedParams(CacheUtils.getToken());
        mSubscribeAddAppraisalElement.setParams(mRepairSubscribeDetail.getSubscribeDetailModle().getSubId(),
                mRepairSubscribeDetail.getSubscribeDetailModle().getWoId(),
                mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId(),
                "cmplain",
                edComplain.getText().toString().trim(),
                "");
        mSubscribeAddAppraisalElement.setAppraisalNode("2");
        mSubscribeAddAppraisalElement.setSaveEvaluateInfoList(saveEvaluateInfoList);
        mHttpDownload.downloadTask(mSubscribeAddAppraisalElement);
    }

    @Override
    public void onDownloadFinished(String action, int status, String error) {
        // Any non-zero status is reported as a load failure before the action is checked.
        if (status != 0) {
            ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_load_failed);
            dissmissLoadingDialog();
            return;
        }
        // Only the comment action is handled. "000" reloads and clears the input, "105" means the
        // operation is unsupported, and "10000" is a login timeout passed to Utils.loginTimeout.
        // Any other code is a generic failure.
        if (mSubscribeAddAppraisalElement.getAction().equals(action)) {
            RetSubscribeAddAppraisal retSubscribeAddAppraisal = mSubscribeAddAppraisalElement
                    .getRet();
            if (retSubscribeAddAppraisal.getCode().equals("000")) {
                if (edComplain != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromInputMethod(edComplain.getWindowToken(), 0);
                }
                // The reload with true keeps the comment view on screen, and its response
                // dismisses the loading dialog.
                getRepairDetail(true);
                edComplain.setText("");
                pickUpKeyboard();
            } else if (retSubscribeAddAppraisal.getCode().equals("105")) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "暂不支持该操作");
            } else if (retSubscribeAddAppraisal.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_login_timeout);
                Utils.loginTimeout(ComplainDetailActivityNew.this);
                dissmissLoadingDialog();
            } else {
                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_failed);
                dissmissLoadingDialog();
            }
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, skipping it if the service is
     * missing.
     */
    private void pickUpKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Maps a server button to an action by button type. "01" runs the operation at once, "02"
     * pays, "03" opens rating, "04" does nothing, and "05" asks for confirmation first. Other
     * types and a null info are ignored.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private RetSubscribeDetails.ButtonInfo mInfo;


        public MyOnClickListener(RetSubscribeDetails.ButtonInfo buttonInfo) {
            mInfo = buttonInfo;
        }

        @Override
        public void onClick(View v) {
            if (mInfo != null) {
                if ("01".equals(mInfo.getButtonType())) {
                    operateOrder(mInfo.getOperateId());
                } else if ("02".equals(mInfo.getButtonType())) {
                    pay();
                } else if ("03".equals(mInfo.getButtonType())) {
                    submitComment();
                } else if ("04".equals(mInfo.getButtonType())) {

                } else if ("05".equals(mInfo.getButtonType())) {
                    // Stored before the dialog opens because the dialog callback reads mOperateId,
                    // not this listener's info.
                    mOperateId = mInfo.getOperateId();
                    cancelOrderDialog.setNotice("您确定要取消吗？");
                    cancelOrderDialog.show();
                }
            }
        }
    }

    /**
     * Likes another comment by its appraisal id, showing the loading dialog and blocking further
     * likes until a response arrives.
     */
    private void praiseOther(final RetSubscribeDetails.CommentInfo commentInfo) {
        showLoadingDialog();
        isPraisingOther = true;
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(true);
        praiseOrStampElement.setObjectId(commentInfo.getAppraisalId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        isPraisingOther = false;
                        dissmissLoadingDialog();
                        try {
                            // An empty body is treated like a refused like and shows the "already
                            // rated today" toast.
                            if (TextUtils.isEmpty(response)) {
                                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "您今天已经点评过了");
                                return;
                            }
                            // A non-numeric body throws here and is reported in the catch as a
                            // network error.
                            int result = Integer.parseInt(response);
                            if (result > 0) {
                                // Updates the count locally without a reload. Example: "7" becomes
                                // "8", and an empty count becomes "1".
                                int count = TextUtils.isEmpty(commentInfo.getAppraisalCount()) ? 0 : Integer.parseInt(commentInfo.getAppraisalCount());
                                commentInfo.setAppraisalCount((count + 1) + "");
                                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "+1\n点赞成功");
                                mComplainDetailRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "您今天已经点评过了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, R.string.error_network);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof UnkonwStatusException) {
                            // An unknown-status error with code "105" shows the unsupported toast.
                            // Other errors get the network error message.
                            if (((UnkonwStatusException) error).getCode().equals("105")) {
                                ToastUtil.shwoBottomToast(ComplainDetailActivityNew.this, "暂不支持该操作");
                            } else {
                                VolleyErrorHelper.handleError(error,
                                        ComplainDetailActivityNew.this, getString(R.string.error_network));
                            }

                        } else {
                            VolleyErrorHelper.handleError(error,
                                    ComplainDetailActivityNew.this, getString(R.string.error_network));
                        }
                        // Cleared after the error is reported so the next tap can like again.
                        isPraisingOther = false;
                        dissmissLoadingDialog();
                    }
                }
        ));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the application queue to cancel pending requests for each request element created
        // in initData.
        MyApplication.getInstance().cancelPendingRequests(confirmElement);
        MyApplication.getInstance().cancelPendingRequests(mRepairDetailElement);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeAddAppraisalElement);
        MyApplication.getInstance().cancelPendingRequests(mEvaluateTemplateElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
        MyApplication.getInstance().cancelPendingRequests(mSubscribeOperateElement);
    }
}
