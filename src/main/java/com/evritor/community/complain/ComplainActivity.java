/*
 * Shows a paged list of complaint records from the server and lets the user open a record, like or
 * dislike it, or start a new complaint. onCreate binds the views and builds the request elements,
 * then queues two independent requests: one for the publish and delivery flags that later shape
 * the new-complaint intent, and one for the first page of the list. The pull handlers and
 * onActivityResult set isRefresh and pageIndex before calling getComplainList, and loadComplete
 * reads them to pick the refresh mode, add a footer item and roll back a failed page.
 * clickincidentInfo is set by the detail click handlers and written back in onActivityResult, so
 * returned counts land on the same list item.
 */
package com.evritor.community.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ComplainRecycleViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.IsReleaseComSpaceBean;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.download.IsReleaseComSpaceElement;
import com.evritor.community.download.PraiseOrStampElement;
import com.evritor.community.download.RepairAndComplainListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.repair.ReleaseComplainActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase.Mode;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ComplainActivity extends BaseSwipBackAppCompatActivity{

    private final String TAG = ComplainActivity.class.getSimpleName();

    @BindView(R2.id.imgBack)
    ImageView imgBack;
    @BindView(R2.id.tvReportComplain)
    TextView tvReportComplain;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.loadStateView)
    LoadStateView loadStateView;
    @BindView(R2.id.mUiContainer)
    View mUiContainer;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private ComplainRecycleViewAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * True means the next list response replaces the list; false means it is appended. Every
     * caller sets it before getComplainList.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number. Pull-up advances it before the request, and loadComplete steps it
     * back when an appended page fails.
     */
    private int pageIndex = 1;
    /**
     * Also the last-page threshold in loadComplete: a page shorter than this is treated as the end
     * of the data.
     */
    private int pageSize = 10;

    /**
     * On refresh this field is reassigned to the parsed server list itself, so later appends and
     * the footer item go into that list.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos = new ArrayList<>();

    private PraiseOrStampElement praiseOrStampElement;
    /**
     * These flags block repeat taps while a like or dislike request is pending. Any response or
     * error clears both of them, whichever one was set.
     */
    private boolean isStamping = false;
    private boolean isPraising = false;
    /**
     * The item whose detail screen was opened last; onActivityResult copies returned counts into
     * this object, which is also held by the list.
     */
    private RetRepairList.IncidentInfo clickincidentInfo;

    /**
     * Both start as "1" and change only when the flag response arrives, so tapping the new button
     * before then passes true for both extras.
     */
    private String isPublish = "1";
    private String isDelivery = "1";

    private RepairAndComplainListElement mRepairAndComplainListElement;

    private IsReleaseComSpaceElement mIsReleaseComSpaceElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The two requests are queued one after the other without waiting, so their responses may
        // arrive in either order.
        getIsReleaseComSpace();
        getComplainList();
    }


    private void initData() {
        mRepairAndComplainListElement = new RepairAndComplainListElement();
        mIsReleaseComSpaceElement = new IsReleaseComSpaceElement();
        praiseOrStampElement = new PraiseOrStampElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvReportComplain);
        tvTitle.setText("投诉建议");
        tvReportComplain.setText("新建");

        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts allowing pulls at both ends; loadComplete narrows this to pull-from-start once
        // the last page has been seen.
        pullToRefreshRecyclerView.setMode(Mode.BOTH);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new ComplainRecycleViewAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 获取是否发布到公共空间及是否选择时间
     */
    public void getIsReleaseComSpace() {
        // The response is parsed by Gson into IsReleaseComSpaceBean; an empty response leaves both
        // flags at their current values.
        mIsReleaseComSpaceElement.setParams("Cmplain");
        ListStringRequest listStringRequest = new ListStringRequest(mIsReleaseComSpaceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    IsReleaseComSpaceBean bean = new Gson().fromJson(response, new TypeToken<IsReleaseComSpaceBean>() {
                    }.getType());
                    isPublish = bean.getIsPublish();
                    isDelivery = bean.getIsDelivery();
                    LogUtils.i(TAG, "是否发布到公共空间" + bean.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //如果请求失败，就默认发布到公共空间
                LogUtils.i(TAG, "网络错误,默认发布到公共空间");
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    @OnClick(R2.id.imgBack)
    public void back() {
        finish();
    }

    @OnClick(R2.id.loadStateView)
    public void reload() {
        // Ignores taps while a list load is in progress; otherwise it retries with the current
        // isRefresh and pageIndex unchanged.
        if (loadStateView.isLoading()) {
            return;
        }
        getComplainList();
    }

    @OnClick(R2.id.tvReportComplain)
    public  void reportComplain(){
        // Guards against launching the new-complaint screen twice from a quick double tap.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, ReleaseComplainActivity.class);
        intent.putExtra("key_is_release_repair", false);
        // The string flags become booleans; any value other than "1", including null, gives false.
        intent.putExtra("key_is_release_com", "1".equals(isPublish));
        intent.putExtra("key_is_choose_time", "1".equals(isDelivery));
        // Request code 0 is shared with the detail screens, so onActivityResult tells results
        // apart by their extras, not by the code.
        startActivityForResult(intent, 0);
    }

    private void initEvent() {
        adapter.setDetailOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter stores the record in the clicked view's tag; it is kept so a
                // returned result can update it.
                clickincidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (clickincidentInfo != null) {
                    // When PROJECT_FLAG equals 6 the detail is opened through an ARouter path
                    // under a different extra key. Both branches pass the subId and start with
                    // request code 0.
                    if(ConfigUtilsBean.PROJECT_FLAG !=6){
                        Intent intent = new Intent(ComplainActivity.this, ComplainDetailActivity.class);
                        intent.putExtra("key_incidentinfo_repair", clickincidentInfo.getSubId());
                        startActivityForResult(intent, 0);
                    }else {
                        ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", clickincidentInfo.getSubId()).navigation(ComplainActivity.this, 0);
                    }
                }
            }
        });
        // Comment taps behave the same as detail taps: they open the same screen for the same
        // record.
        adapter.setCommentOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                clickincidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (clickincidentInfo != null) {
                    if(ConfigUtilsBean.PROJECT_FLAG !=6){
                        Intent intent = new Intent(ComplainActivity.this, ComplainDetailActivity.class);
                        intent.putExtra("key_incidentinfo_repair", clickincidentInfo.getSubId());
                        startActivityForResult(intent, 0);
                    }else{
                        ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", clickincidentInfo.getSubId()).navigation(ComplainActivity.this, 0);
                    }
                }
            }
        });
        adapter.setPraiseOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                // The pending flag replaces the fast-double-click check here, so a second like tap
                // during a pending like request does nothing.
                if (isPraising) {
                    return;
                }
                praiseOrStamp(incidentInfo, true);
            }
        });
        adapter.setStampOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (isStamping) {
                    return;
                }
                praiseOrStamp(incidentInfo, false);
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts at page 1 in replace mode.
                isRefresh = true;
                pageIndex = 1;
                getComplainList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page in append mode. For example, pageIndex goes from
                // 2 to 3, and if that load fails, loadComplete sets it back to 2.
                isRefresh = false;
                pageIndex++;
                getComplainList();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the launched screen returns without a result.
        if (data != null) {
            // After a new complaint is released, the list is reloaded from page 1 with the list
            // hidden and the load view shown. A visible load view also makes the error handler
            // skip its toast.
            if (data.hasExtra("result_release_success")) {
                isRefresh = true;
                pageIndex = 1;
                ViewUtil.gone(mUiContainer);
                ViewUtil.visiable(loadStateView);
                getComplainList();
            }
            // The detail screen returns a record with fresh appraisal, like and dislike counts;
            // only those three values are copied into the item that was clicked.
            if(data.hasExtra("result_incident_info_complain")){
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) data.getSerializableExtra("result_incident_info_complain");
                clickincidentInfo.setAppraisalNum(incidentInfo.getAppraisalNum());
                clickincidentInfo.setDownNum(incidentInfo.getDownNum());
                clickincidentInfo.setUpNum(incidentInfo.getUpNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void getComplainList() {
        // Puts the load view into its loading state, which reload() checks so a tap cannot start a
        // second request.
        loadStateView.loading();
        mRepairAndComplainListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        // Page number and page size are sent as strings, for example "3" and "10".
        mRepairAndComplainListElement.setParams("Cmplain", pageIndex + "", pageSize + "");
        ListStringRequest listStringRequest = new ListStringRequest(mRepairAndComplainListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A parse failure throws JSONException and ends in loadComplete(false, 0),
                    // which is handled like a network failure.
                    RetRepairList retRepairList = mRepairAndComplainListElement.parseListResponse(response);
                    if (isRefresh) {
                        if (!incidentInfos.isEmpty()) {
                            incidentInfos.clear();
                        }
                        incidentInfos = retRepairList.getList();
                    } else {
                        incidentInfos.addAll(retRepairList.getList());
                    }
                    //加载数据为空时
                    if (incidentInfos.isEmpty()) {
                        pullToRefreshRecyclerView.onRefreshComplete();
                        adapter.setList(incidentInfos);
                        loadStateView.loadEmptyComplain();
                    } else {
                        // The size of this page alone, not of the combined list, is passed on, so
                        // the last-page check also works when appending.
                        loadComplete(true, retRepairList.getList().size());
                        if (isRefresh) {
                            mRecyclerView.scrollToPosition(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first-screen load with the load view showing is handled without a
                // toast; any other failure shows the generic failure text.
                if (isRefresh && (loadStateView.getVisibility() == View.VISIBLE)) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, ComplainActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, ComplainActivity.this, getString(R.string.error_failed));
                }
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Ends the pull animation, then either shows the list and sets the paging mode, or shows the
     * failure state and undoes the page step.
     */
    private void loadComplete(boolean success, int loadSize) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
            // With pageSize 10, a page of 7 items disables pull-up and adds a footer item built
            // with IncidentInfo(1); a page of 10 keeps both pulls. If the previous page had
            // exactly 10 items and the next one returns 0, loadSize is 0, so the footer is added
            // then.
            if (loadSize < pageSize) {
                pullToRefreshRecyclerView.setMode(Mode.PULL_FROM_START);
                RetRepairList.IncidentInfo footerInfo = new RetRepairList.IncidentInfo(1);
                incidentInfos.add(footerInfo);
            } else {
                pullToRefreshRecyclerView.setMode(Mode.BOTH);
            }
            adapter.setList(this.incidentInfos);
        } else {
            loadStateView.loadDataFail();
            // A failed refresh allows only pull-down. A failed append steps pageIndex back so that
            // the next pull-up asks for the same page again.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(Mode.BOTH);
            }
        }
    }

    /**
     * Shows a loading dialog, fills the shared praise element with the token, the mode and the
     * record's subId, and marks the matching flag pending. The result is applied to the same
     * IncidentInfo instance the adapter shows.
     */
    private void praiseOrStamp(final RetRepairList.IncidentInfo incidentInfo, final boolean isPraise) {
        showLoadingDialog();
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(isPraise);
        praiseOrStampElement.setObjectId(incidentInfo.getSubId());
        if (isPraise) {
            isPraising = true;
        } else {
            isStamping = true;
        }
        ListStringRequest listStringRequest = new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both flags and the dialog are cleared before the response is read, so a parse
                // failure still leaves the buttons usable.
                isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
                try {
                    // An empty reply or a count of 0 or less means the user has already rated
                    // today; a positive count means success. A non-numeric reply throws
                    // NumberFormatException and shows the network-error toast.
                    if (TextUtils.isEmpty(response)) {
                        //今天已经点评过
                        ToastUtil.shwoBottomToast(ComplainActivity.this, "您今天已经点评过了");
                    } else if (Integer.parseInt(response) > 0) {
                        if (isPraise) {
                            int praiseNum = 0;
                            // A missing count is taken as 0, so an empty upNum becomes "1" and "4"
                            // becomes "5".
                            if (!TextUtils.isEmpty(incidentInfo.getUpNum())) {
                                praiseNum = Integer.parseInt(incidentInfo.getUpNum());
                            }
                            incidentInfo.setUpNum((praiseNum + 1) + "");

                            ToastUtil.shwoBottomToast(ComplainActivity.this, "+1\n点赞成功");
                        } else {
                            int stampNum = 0;
                            if (!TextUtils.isEmpty(incidentInfo.getDownNum())) {
                                stampNum = Integer.parseInt(incidentInfo.getDownNum());
                            }
                            incidentInfo.setDownNum(stampNum + 1 + "");
                            ToastUtil.shwoBottomToast(ComplainActivity.this, "-1\n踩成功");
                        }
                        // The item's position is not known here, so the whole list is redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shwoBottomToast(ComplainActivity.this, "您今天已经点评过了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ComplainActivity.this, R.string.error_network);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An UnkonwStatusException with code "105" gets its own message; every other error
                // goes to the shared handler with the network-error text.
                if (error instanceof UnkonwStatusException) {
                    if (((UnkonwStatusException) error).getCode().equals("105")) {
                        ToastUtil.shwoBottomToast(ComplainActivity.this, "暂不支持该操作");
                    } else {
                        VolleyErrorHelper.handleError(error, ComplainActivity.this, getString(R.string.error_network));
                    }
                } else {
                    VolleyErrorHelper.handleError(error, ComplainActivity.this, getString(R.string.error_network));
                }
                isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    @Override
    protected void onDestroy() {
        // Clears the list element and cancels pending list and like/dislike requests before the
        // views are torn down.
        mRepairAndComplainListElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mRepairAndComplainListElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
        super.onDestroy();
    }

}
