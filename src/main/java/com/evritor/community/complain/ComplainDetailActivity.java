/*
 * Shows one complaint's detail and its comments in a list, and lets the user add a comment, praise
 * or stamp the complaint, and praise single comments. onCreate binds views, builds the request
 * elements, reads the complaint id from the launching intent and then loads the detail. That load
 * fills mIncidentInfo and mRepairSubscribeDetail, which submit, the template request and the
 * picture click all read, so those paths expect a finished load. Submitting a comment first
 * fetches an evaluation template, caches one answer per template item, and then posts through
 * HttpDownload; its result arrives in onDownloadFinished, and on success the detail is reloaded.
 * Praise and stamp requests go straight onto the shared request queue, and boolean flags drop
 * repeat taps while a request is pending.
 */
package com.evritor.community.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ComplainDetailRecyclerViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.download.EvaluateTemplateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.PraiseOrStampElement;
import com.evritor.community.download.RepairDetailElement;
import com.evritor.community.download.SubscribeAddAppraisalElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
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
 * Implements the HttpDownload listener so that the comment submission sent through mHttpDownload
 * reports back to onDownloadFinished; every other request here uses inline Volley listeners
 * instead.
 */
public class ComplainDetailActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.pull_refresh_recycler_view_complain_detail)
    PullToRefreshRecyclerView pullToRefresh;
    @BindView(R.id.ed_complain_complain_detail)
    EmojiconEditText edComplain;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.ui_container_complain_detail)
    RelativeLayout mUiContainer;
    @BindView(R.id.tv_comment_activity_complain_detail)
    TextView tvSubmitComment;

    private ComplainDetailRecyclerViewAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * finish always returns this intent with RESULT_OK; it carries the rebuilt incident only once
     * a detail load has got as far as storing it.
     */
    private Intent resultIntent;//需要传递的结果数据

    private RepairDetailElement mRepairDetailElement;
    /**
     * Read once in initData and reused for every reload of the detail.
     */
    private String subId;
    private HttpDownload mHttpDownload;
    private RepairSubscribeDetail mRepairSubscribeDetail;
    private RetRepairList.IncidentInfo mIncidentInfo;
    /**
     * Once this list holds at least one entry, submit skips the template request and reuses it for
     * every later comment.
     */
    private List<SaveEvaluateInfo> saveEvaluateInfoList;
    private SubscribeAddAppraisalElement mSubscribeAddAppraisalElement;//评论提交条目
    private EvaluateTemplateElement mEvaluateTemplateElement;//模版评价数据
    /**
     * Shared by praiseOrStamp and praiseOther, so each call overwrites its token, praise flag and
     * object id before queuing its request.
     */
    private PraiseOrStampElement praiseOrStampElement;
    /**
     * Set when a stamp request is queued and cleared in both of its callbacks; the stamp listener
     * ignores taps while it is true.
     */
    private boolean isStamping = false;
    /**
     * The praiseOrStamp callbacks clear this and isStamping together, whichever kind of request
     * finished.
     */
    private boolean isPraising = false;//正在点赞
    /**
     * Guards praiseOther the same way and is cleared in both of its callbacks.
     */
    private boolean isPraisingOther=false;//评论点赞

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_detail);
        ButterKnife.bind(this);
        // Order matters: initData creates the request elements that getComplainDetail uses, and
        // initView creates the adapter that initEvent attaches its listeners to.
        initData();
        initView();
        initEvent();
        getComplainDetail();
    }


    private void initData() {
        resultIntent = new Intent();
        mRepairDetailElement = new RepairDetailElement();
        mSubscribeAddAppraisalElement = new SubscribeAddAppraisalElement();
        mEvaluateTemplateElement = new EvaluateTemplateElement();
        praiseOrStampElement = new PraiseOrStampElement(); //点赞或踩
        // Only the comment submission goes through this object; its results come back to
        // onDownloadFinished on this activity.
        mHttpDownload = new HttpDownload(this);

        //获取维修id
        subId = getIntent().getStringExtra("key_incidentinfo_repair");
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("详情");
        // With pulling disabled, the list refreshes only through a reload tap or after a
        // successful comment.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new ComplainDetailRecyclerViewAdapter(this);
        mRecyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, OrientationHelper.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        adapter.setRecyclerView(mRecyclerView);
    }

    /**
     * 返回上一层
     */
    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    /**
     * 加载失败重新加载数据
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the state view are ignored while a load is running, so repeated taps do not
        // queue duplicate detail requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getComplainDetail();
    }

    /**
     * 提交评论
     */
    @OnClick(R.id.tv_comment_activity_complain_detail)
    public void submit() {
        // The dialog is closed on each failure path below, or, after a successful post, by the
        // detail reload that follows.
        showLoadingDialog();
        //如果数据已经获取了,说明缓存了模版数据,直接提交即可
        if (saveEvaluateInfoList != null && !saveEvaluateInfoList.isEmpty()) {
            submitComment(saveEvaluateInfoList);
        } else {
            getEvaluateTemplate();
        }
    }

    private void initEvent() {
        //评论事件
        adapter.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edComplain.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 2 is InputMethodManager.SHOW_FORCED, so the keyboard opens even though the
                // focus came from code and not from a touch.
                inputMethodManager.showSoftInput(edComplain, 2);
            }
        });

        /**
         * 点赞和踩
         */
        adapter.setPraiseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter puts the incident on the tapped view's tag; praiseOrStamp changes
                // that object in place, so the redrawn row shows the new count.
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (isPraising)//正在执行点赞或踩, 直接返回
                {
                    return;
                }
                praiseOrStamp(incidentInfo, true);
            }
        });

        adapter.setStampListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (isStamping)//正在执行点赞或踩, 直接返回
                {
                    return;
                }
                praiseOrStamp(incidentInfo, false);
            }
        });

        // 点赞评论
        adapter.setPraiseOtherListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the comment that was tapped; praiseOther raises its count in place
                // on success.
                RetSubscribeDetails.AppraisalInfo appraisalInfo=(RetSubscribeDetails.AppraisalInfo)view.getTag();
                if(isPraisingOther){//正在执行点赞, 直接返回
                    return;
                }
                praiseOther(appraisalInfo);
            }
        });

        adapter.setLookPicListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a quick second tap so the picture viewer is not opened twice.
                if(Utils.isFastDoubleClick()){
                    return;
                }

                if (TextUtils.isEmpty(mIncidentInfo.getImgId())) {
                    return;
                }
                if (mIncidentInfo != null) {
                    Intent intent = new Intent(ComplainDetailActivity.this, LookCommentPicActivity.class);
                    // The viewer gets the raw image id string and starts at index 0.
                    intent.putExtra("key_image_path_comment", mIncidentInfo.getImgId());
                    intent.putExtra("key_image_index_comment", 0);
                    startActivity(intent);
                }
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
                // Empty text, including the setText("") after each detail load, disables the
                // submit button; any text enables it.
                if(TextUtils.isEmpty(s.toString())){
                    tvSubmitComment.setEnabled(false);
                }else{
                    tvSubmitComment.setEnabled(true);
                }
            }
        });

    }

    /**
     * 获取投诉详情
     */
    private void getComplainDetail() {
        mLoadStateView.loading();
        mLoadStateView.loading();
        // The token is read fresh from the cache on every load, so a token renewed elsewhere is
        // picked up on the next reload.
        mRepairDetailElement.setFixedParams(CacheUtils.getToken());
        // The same "cmplain" type string is sent again with each comment in submitComment.
        mRepairDetailElement.setParams(subId, "cmplain");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(this.mRepairDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any exception from parsing or from the steps below, such as a missing model,
                // falls into the catch and shows the load-failure state.
                try {
                        // Parse or assembly errors are logged and shown as a load failure. The load-state view is hidden
                        // only after parsing succeeds.
                        dissmissLoadingDialog();
                    mRepairSubscribeDetail = mRepairDetailElement.parseListResponse(response);
                    //开始组装业务数据
                    mIncidentInfo = createIncidentInfo(mRepairSubscribeDetail.getSubscribeDetailModle());
                    if (mIncidentInfo != null) {
                        // Stored so that finish hands the fresh incident back to the calling
                        // screen.
                        resultIntent.putExtra("result_incident_info_complain", mIncidentInfo);
                    }

                    //添加第一条数据作为头部
                    List<RetSubscribeDetails.AppraisalInfo> appraisalInfos = new ArrayList<>();
                    // A placeholder built with 2 takes index 0 as the header, and the real
                    // comments follow it, so with n comments the list has n+1 rows.
                    RetSubscribeDetails.AppraisalInfo headerAppraisalInfo = new RetSubscribeDetails.AppraisalInfo(2);
                    appraisalInfos.add(headerAppraisalInfo);
                    appraisalInfos.addAll(mRepairSubscribeDetail.getAppraisalInfos());
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mUiContainer);
                    // The header count comes from the size of the comment list and replaces the
                    // appraisalNum copied in createIncidentInfo; for example, 3 comments give "3".
                    mIncidentInfo.setAppraisalNum(mRepairSubscribeDetail.getAppraisalInfos().size() + "");//传递评论数量给头部
                    adapter.setDetailIncidentInfo(mIncidentInfo);
                    adapter.setList(appraisalInfos);
                    // A successful submit also triggers this reload, so the box is cleared after
                    // each comment that is posted.
                    edComplain.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are handled without a toast; the state view switches to its failure look,
                // and a tap on it calls reload.
                VolleyErrorHelper.handleErrorWithoutToast(error, ComplainDetailActivity.this);
                mLoadStateView.loadDataFail();
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * 创建一个IncidentInfo
     */
    private RetRepairList.IncidentInfo createIncidentInfo(RepairSubscribeDetailModle subscribeDetailModle) {
        // Copies the detail model field by field into the list-item type that the adapter and the
        // caller use; counts and state are turned into strings by concatenating them with "".
        RetRepairList.IncidentInfo incidentInfo = new RetRepairList.IncidentInfo();
        incidentInfo.setSubId(subscribeDetailModle.getSubId());
        incidentInfo.setBusId(subscribeDetailModle.getBusId());
        incidentInfo.setSubject(subscribeDetailModle.getSubject());
        incidentInfo.setIncidentCode(subscribeDetailModle.getIncidentCode());
        incidentInfo.setExpectedServiceTime(subscribeDetailModle.getExpectedServiceTime());
        incidentInfo.setBusinessCode(subscribeDetailModle.getBusinessCode());
        incidentInfo.setDescription(subscribeDetailModle.getDescription());
        incidentInfo.setAddr(subscribeDetailModle.getAddr());
        incidentInfo.setIncidentState(subscribeDetailModle.getIncidentState() + "");
        incidentInfo.setImgId(subscribeDetailModle.getImgId());
        incidentInfo.setUpNum(subscribeDetailModle.getUpnum() + "");
        incidentInfo.setDownNum(subscribeDetailModle.getDownnum() + "");
        incidentInfo.setAppraisalNum(subscribeDetailModle.getAppraisalNum() + "");
        incidentInfo.setCustName(subscribeDetailModle.getCusName());
        incidentInfo.setWeekDay(subscribeDetailModle.getWeekDay());
        incidentInfo.setIsSelfOrder(subscribeDetailModle.getIsSelfOrder());
        return incidentInfo;
    }

    /**
     * 提交评论
     */
    private void submitComment(List<SaveEvaluateInfo> saveEvaluateInfoList) {
        mSubscribeAddAppraisalElement.setFixedParams(CacheUtils.getToken());
        // The ids come from mRepairSubscribeDetail, so this needs a finished detail load; the
        // comment text is trimmed before it is sent.
        mSubscribeAddAppraisalElement.setParams(
                mRepairSubscribeDetail.getSubscribeDetailModle().getSubId(),  //子工单ID
                mRepairSubscribeDetail.getSubscribeDetailModle().getWoId(),  //工单ID
                mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId(),
                "cmplain",
                edComplain.getText().toString().trim(), "");
        // Every complaint comment is sent with appraisal node "2".
        mSubscribeAddAppraisalElement.setAppraisalNode("2");
        mSubscribeAddAppraisalElement.setSaveEvaluateInfoList(saveEvaluateInfoList);
        // Runs through HttpDownload and not the Volley queue; the outcome arrives in
        // onDownloadFinished under this element's action.
        mHttpDownload.downloadTask(mSubscribeAddAppraisalElement);
    }

    @Override
    public void onDownloadFinished(String action, int errCode, String what) {
        // A non-zero error code shows a toast and stops here, whatever the action was.
        if (errCode != 0) {
            ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
            dissmissLoadingDialog();
            return;
        }
        // Only the comment submission's action is handled here.
        if (mSubscribeAddAppraisalElement.getAction().equals(action)) {
            RetSubscribeAddAppraisal subscribeAddAppraisal = mSubscribeAddAppraisalElement.getRet();
            //成功,刷新数据
            if (subscribeAddAppraisal.getCode().equals("000")) {
                if (edComplain != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ComplainDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow((edComplain).getWindowToken(), 0);
                }
                getComplainDetail();

            } else if (subscribeAddAppraisal.getCode().equals("105")) {
                ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "暂不支持该操作");
                dissmissLoadingDialog();
            } else if (subscribeAddAppraisal.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(ComplainDetailActivity.this);
                dissmissLoadingDialog();
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
                dissmissLoadingDialog();
            }
        }
    }

    /**
     * 获取投诉模版数据
     */
    private void getEvaluateTemplate() {
        mEvaluateTemplateElement.setFixedParams(CacheUtils.getToken());
        // The template is looked up by the business id of the loaded detail.
        mEvaluateTemplateElement.setParams(mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEvaluateTemplateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    RetEvaluateTemplate retEvaluateTemplate = mEvaluateTemplateElement.parseListResponse(response);
                    saveEvaluateInfoList = new ArrayList<SaveEvaluateInfo>();
                    for (RetEvaluateTemplate.EvaluateInfo evaluateInfo : retEvaluateTemplate.getList()) {
                        // Every template item gets the fixed value "5"; a template of three items,
                        // for example, gives three SaveEvaluateInfo entries, each with "5".
                        evaluateInfo.setEvaluateVal("5");
                        SaveEvaluateInfo saveEvaluateInfo = new SaveEvaluateInfo(evaluateInfo.getId(), "5");
                        saveEvaluateInfoList.add(saveEvaluateInfo);
                    }

                    // The post follows straight on, so the dialog opened in submit stays up until
                    // onDownloadFinished closes it.
                    submitComment(saveEvaluateInfoList);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ComplainDetailActivity.this, R.string.error_failed);
                    dissmissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.shwoBottomToast(ComplainDetailActivity.this, R.string.error_failed);
                dissmissLoadingDialog();
            }
        }));
    }


    /**
     * 点赞或踩
     *
     * @param isPraise true, 点赞; false,踩
     */
    private void praiseOrStamp(final RetRepairList.IncidentInfo incidentInfo, final boolean isPraise) {
        showLoadingDialog();

        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(isPraise);
        praiseOrStampElement.setObjectId(incidentInfo.getSubId());
        // The flag is set before queuing so that a second tap during the request is dropped by the
        // listener in initEvent.
        if (isPraise) {
            isPraising = true;
        } else {
            isStamping = true;
        }

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
                try {
                    // An empty body is taken as "already reviewed today" and produces that toast.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "您今天已经点评过了");
                    } else {
                        // The body is read as an integer, and a positive value counts as success;
                        // a body that is not a number throws into the catch and shows the
                        // network-error toast.
                        int code = Integer.parseInt(response);

                        if (code > 0) {
                            if (isPraise) {
                                int upNum = 0;
                                if (!TextUtils.isEmpty(incidentInfo.getUpNum())) {
                                    upNum = Integer.parseInt(incidentInfo.getUpNum());
                                }
                                // A missing count starts from 0, so an empty upNum becomes "1" and
                                // "7" becomes "8".
                                incidentInfo.setUpNum("" + (++upNum));
                                ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "+1\n点赞成功");
                            } else {
                                int downNum = 0;
                                if (!TextUtils.isEmpty(incidentInfo.getDownNum())) {
                                    downNum = Integer.parseInt(incidentInfo.getDownNum());
                                }
                                // Stamping raises the down count in the same way, for example "2"
                                // becomes "3".
                                incidentInfo.setDownNum("" + (++downNum));
                                ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "-1\n踩成功");
                            }
                            // The whole list is redrawn so the changed tag object shows its new
                            // count.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "您今天已经点评过了");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ComplainDetailActivity.this, R.string.error_network);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A status exception carrying code "105" shows a not-supported toast; every other
                // error goes to VolleyErrorHelper with the network-error message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException statusException = (UnkonwStatusException) error;
                    String errorInfo = statusException.getCode();
                    if (errorInfo.equals("105")) {
                        ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "暂不支持该操作");
                    } else {
                        VolleyErrorHelper.handleError(error, ComplainDetailActivity.this, getString(R.string.error_network));
                    }
                } else {
                    VolleyErrorHelper.handleError(error, ComplainDetailActivity.this, getString(R.string.error_network));
                }
                // Both flags are cleared on failure too, so the user can tap again.
                isPraising = false;
                isStamping = false;

                dissmissLoadingDialog();
            }
        }));
    }


    /**
     * 点赞评论
     */
    private void praiseOther(final RetSubscribeDetails.AppraisalInfo appraisalInfo) {
        showLoadingDialog();
        // Reuses the shared element as a praise whose object is the comment's appraisal id instead
        // of the complaint's sub id.
        isPraisingOther = true;
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(true);
        praiseOrStampElement.setObjectId(appraisalInfo.getAppraisalId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                isPraisingOther=false;
                dissmissLoadingDialog();
                try {
                    if (TextUtils.isEmpty(response)) {
                        ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "您今天已经点评过了");
                    } else {
                        int code = Integer.parseInt(response);
                        if (code > 0) {
                            int appraisalNum = 0;
                            if (!TextUtils.isEmpty(appraisalInfo.getAppraisalCount())) {
                                appraisalNum = Integer.parseInt(appraisalInfo.getAppraisalCount());
                            }
                            // Same increment as praiseOrStamp: an empty count becomes "1", and "4"
                            // becomes "5".
                            appraisalInfo.setAppraisalCount("" + (++appraisalNum));
                            ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "+1\n点赞成功");
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "您今天已经点评过了");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ComplainDetailActivity.this, R.string.error_network);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException statusException = (UnkonwStatusException) error;
                    String errorInfo = statusException.getCode();
                    if (errorInfo.equals("105")) {
                        ToastUtil.shwoBottomToast(ComplainDetailActivity.this, "暂不支持该操作");
                    } else {
                        VolleyErrorHelper.handleError(error, ComplainDetailActivity.this, getString(R.string.error_network));
                    }
                } else {
                    VolleyErrorHelper.handleError(error, ComplainDetailActivity.this, getString(R.string.error_network));
                }
                isPraisingOther = false;
                dissmissLoadingDialog();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending Volley requests tied to each element; the comment submission runs
        // through mHttpDownload, which is cleared on its own.
        MyApplication.getInstance().cancelPendingRequests(mRepairDetailElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
        MyApplication.getInstance().cancelPendingRequests(mEvaluateTemplateElement);
        mHttpDownload.clear();
    }

    @Override
    public void finish() {
        // Sets the result before super.finish so it reaches the caller on every way out, including
        // the back button in the action bar.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }
}
