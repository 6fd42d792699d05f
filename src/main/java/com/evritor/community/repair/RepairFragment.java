/*
 * Shows the signed-in user's repair records as a paged list with pull-down refresh and pull-up
 * paging, and lets the user open a record or praise or stamp it. initData creates the request
 * elements, and initListener then sends the publish/delivery flag request and the first page
 * request, so initData must run first. getRepairList merges each page into incidentInfos according
 * to isRefresh, and loadComplete sets the pull mode and end footer from the page's size. pageIndex
 * and isRefresh are shared by the pull listeners, reload, onActivityResult and loadComplete, which
 * steps pageIndex back after a failed load-more. isPublish and isDelivery, filled by
 * getIsReleaseComSpace, become extras when the release and detail screens are opened.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.example.test.module_commonconstrution.Base.fragment.BaseWorkFragment;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.RepairRecycleViewAdapter2;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.IsReleaseComSpaceBean;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.IsReleaseComSpaceElement;
import com.evritor.community.download.PraiseOrStampElement;
import com.evritor.community.download.RepairAndComplainListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements the HttpDownload listener so that mHttpDownload, built with this fragment in
 * initData, can report to onDownloadFinished.
 */
public class RepairFragment extends BaseWorkFragment implements HttpDownload.OnDownloadFinishedListener {
    private static final String TAG = "RepairFragment";
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    LinearLayout layoutUiContainer;

    protected LoadingDialogFragment loadingDialog;
    protected boolean checkToken = true;
    private RecyclerView mRecyclerView;
    private RepairAndComplainListElement mRepairAndComplainListElement;
    private IsReleaseComSpaceElement mIsReleaseComSpaceElement;
    private HttpDownload mHttpDownload;
    private RepairRecycleViewAdapter2 adapter;
    /**
     * Set when showLoadingDialog asks for the dialog and cleared on dismiss, so a second show
     * before the fragment manager has added the dialog is skipped.
     */
    private boolean dialogIsAdd = false;
    /**
     * Data behind the adapter: replaced on refresh, appended to on load-more, and ended with a
     * type-1 footer item once the last page has arrived.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos = new ArrayList<>();
    private PraiseOrStampElement praiseOrStampElement;
    private Object mIsRelaseComSpace;
    /**
     * Each flag is true while its praise or stamp request is in flight; the item click handler
     * ignores repeat taps of that kind until it clears.
     */
    private boolean isStamping = false;
    private boolean isPraising = false;
    /**
     * True when the pending list request is page 1 and replaces the list, false for load-more; it
     * picks the merge, scroll, error display and page rollback.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent with each list request; pageSize also tells whether a page was
     * the last one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Both default to "1" and stay so if the flag request fails or returns an empty body.
     */
    public String isPublish = "1";
    public String isDelivery = "1";

    Unbinder unbinder;
    @BindView(R.id.img_back_action_bar_top)
    public ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    public TextView mTvTitleActionBarTop;
    @BindView(R.id.tv_save_action_bar_top)
    public TextView mTvSaveActionBarTop;
    @BindView(R.id.img_more_action_bar_top)
    public ImageView mImgMoreActionBarTop;
    @BindView(R.id.layout_loading_status)
    public LoadStateView mLayoutLoadingStatus;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initView(View container, Bundle savedInstanceState) {
        Log.d(TAG, "======================================initView: ");
        ButterKnife.bind(this, container);
        loadingDialog = new LoadingDialogFragment();
        initTitleBar(container);
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) container.findViewById(R.id.listview_pull_to_refresh);
        layoutUiContainer = (LinearLayout) container.findViewById(R.id.layout_ui_container);
        mLayoutLoadingStatus = (LoadStateView) container.findViewById(R.id.layout_loading_status);

        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // BOTH enables pull-down refresh and pull-up paging; loadComplete narrows it to
        // PULL_FROM_START once the last page is in.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getSafeActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows arrive later through setList in loadComplete or on an
        // empty response.
        adapter = getRepairRecycleViewAdapter2(new ArrayList<RetRepairList.IncidentInfo>());
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        initEvent();
    }

    @NonNull
    public RepairRecycleViewAdapter2 getRepairRecycleViewAdapter2(List<RetRepairList.IncidentInfo> list) {
        return new RepairRecycleViewAdapter2(R.layout.layout_list_item_repair, list, getSafeActivity());
    }

    public void initTitleBar(View container) {
        Log.d(TAG, "======================initTitleBar: ");
        ViewUtil.visiable(mImgBackActionBarTop);
        ViewUtil.visiable(mTvTitleActionBarTop);
        mTvTitleActionBarTop.setText(getResources().getString(R.string.title_repair));
        mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSafeActivity().finish();
            }
        });
        ViewUtil.visiable(mTvSaveActionBarTop);
        // Repurposes the title bar's save text as the button that opens the release screen.
        mTvSaveActionBarTop.setText("报修");
        mTvSaveActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "mTvSaveActionBarTop==================================onClick: ");
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The release screen gets one fixed flag and two from the server strings; with the
                // defaults still "1", both of those are true.
                Postcard postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.ReleaseRepairOrComplainActivity)
                        .withBoolean("key_is_release_repair", true)
                        .withBoolean("key_is_release_com", "1".equals(isPublish))
                        .withBoolean("key_is_choose_time", "1".equals(isDelivery));
                // The result comes back through onActivityResult, which checks the extras rather
                // than the request code.
                postcard.navigation(getSafeActivity(),1);
            }
        });

    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        // A failed load-more stepped pageIndex back, so move on to the page that failed.
        if (!isRefresh) {
            // Example: page 3 fails, loadComplete sets pageIndex to 2, and this line makes it 3
            // again. After a failed refresh pageIndex is still 1 and is kept.
            pageIndex++;
        }
        getRepairList();
    }

    private void initEvent() {

        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data at the tapped position.
                RetRepairList.IncidentInfo data = (RetRepairList.IncidentInfo) adapter.getData().get(position);
                // Only type-0 rows are records; the type-1 end footer ignores taps.
                if (data.getItemType() == 0) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (data != null) {
                        // Newly created records open by subId: the new detail screen for most
                        // values of PROJECT_FLAG, or a route with no result for value 6. Other
                        // records pass the whole IncidentInfo to the Ygxy detail screen.
                        if ("1".equals(data.getIsNewCreate())) {
                            if (ConfigUtilsBean.PROJECT_FLAG != 6){
                                Intent intent = new Intent(getSafeActivity(), RepairDetailNewActivity.class);
                                intent.putExtra("key_incidentinfo_repair", data.getSubId());
                                intent.putExtra("key_is_have_expect_time","1".equals(isDelivery));
                                // A detail screen can send back a refresh extra, which
                                // onActivityResult turns into a reload from page 1.
                                startActivityForResult(intent, 0);
                            }else {
                                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                                        .withString("key_id_subscribe_detail", data.getSubId())
                                        .navigation();
                            }

                        } else {//ygxy
                            Intent intent = new Intent(getSafeActivity(), RepairYgxyDetailActivity.class);
                            intent.putExtra("key_incidentinfo_repair", data);
                            startActivityForResult(intent, 0);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RetRepairList.IncidentInfo data = (RetRepairList.IncidentInfo) adapter.getData().get(position);
                // Praise and stamp have separate busy flags, so one of each kind can be in flight
                // at a time.
                if (view.getId() == R.id.tv_stamp_item_repair_list) {
                    if (isStamping) {
                        return;
                    }
                    praiseOrStamp(data, false);
                } else if (view.getId() == R.id.tv_praise_item_repair_list) {
                    if (isPraising) {
                        return;
                    }
                    praiseOrStamp(data, true);
                }

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // Pull-down always restarts from page 1 and replaces the list.
                isRefresh = true;
                pageIndex = 1;
                getRepairList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                isRefresh = false;
                // pageIndex moves forward before the request; loadComplete moves it back if the
                // request fails.
                pageIndex++;
                getRepairList();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent carries no extras and changes nothing.
        if (data == null) {

        } else if (data.hasExtra("result_release_success") || data.hasExtra("result_refresh_repair_list")) {
            isRefresh = true;
            pageIndex = 1;
            ViewUtil.gone(layoutUiContainer);
            ViewUtil.visiable(mLayoutLoadingStatus);
            getRepairList();
        }
    }

    private void getRepairList() {
        // Callers set pageIndex and isRefresh first; the callbacks read isRefresh when the
        // response arrives. The request is sent as, for example, "Repair", "2", "10" for the
        // second page.
        mLayoutLoadingStatus.loading();
        mRepairAndComplainListElement.setParams("Repair", pageIndex + "", pageSize + "");
        // onDestroy and onDestroyView cancel the pending request by passing this same element to
        // cancelPendingRequests.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRepairAndComplainListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A malformed body throws JSONException, handled as a failed load with a count
                    // of 0.
                    RetRepairList repairList = mRepairAndComplainListElement.parseListResponse(response);
                    if(isRefresh){
                        if(!incidentInfos.isEmpty()){
                            incidentInfos.clear();
                        }
                        // On refresh the new page becomes the whole list, so the old footer is
                        // gone.
                        incidentInfos = repairList.getList();
                    }else {
                        // Load-more appends the page after the rows already shown.
                        incidentInfos.addAll(repairList.getList());
                    }
                    //空界面，要小心数据源为空
                    if(incidentInfos.isEmpty()){
                        // An empty result gets no footer; the refresh indicator is stopped here
                        // because loadComplete is not called.
                        pullToRefreshRecyclerView.onRefreshComplete();
                        adapter.setList(incidentInfos);
                        mLayoutLoadingStatus.loadEmptyRepair();
                    }else {
                        // The count is this page's size, not the total: 10 rows keep paging on,
                        // while 7 rows mark the last page.
                        loadComplete(true, repairList.getList().size());
                        if(isRefresh){
                            // Only a refresh jumps back to the top; load-more keeps the scroll
                            // position.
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
                // On a refresh with the status view showing, the error is handled without a toast;
                // otherwise a toast with error_failed is shown.
                if(isRefresh && mLayoutLoadingStatus.getVisibility()==View.VISIBLE){
                    VolleyErrorHelper.handleErrorWithoutToast(error, getSafeActivity());
                }else {
                    VolleyErrorHelper.handleError(error, getSafeActivity(), getString(R.string.error_failed));
                }

                loadComplete(false, 0);
            }
        }));
    }

    /**
     * Fetches the release flags once at start; a non-empty body is parsed with Gson into
     * IsReleaseComSpaceBean.
     */
    public void getIsReleaseComSpace() {
        mIsReleaseComSpaceElement.setParams("Repair");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mIsReleaseComSpaceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    IsReleaseComSpaceBean isRelease = new Gson().fromJson(response, new TypeToken<IsReleaseComSpaceBean>() {
                    }.getType());
                    // If the body lacks a field, the getter result is used as is, and
                    // "1".equals(null) is false, so that option is then off.
                    isPublish = isRelease.getIsPublish();
                    isDelivery = isRelease.getIsDelivery();
                    LogUtils.i(TAG, "是否发布到公共空间" + isRelease.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error only a log line is written; isPublish and isDelivery keep their
                // defaults of "1".
                LogUtils.i(TAG, "网络错误" + ",默认发布到公共空间");
            }
        }));
    }

    @Override
    public void onDownloadFinished(String identify, int code, String message) {
        LogUtils.d(TAG, "finished:" + identify + "," + code + "," + message);
        if (code != 0) {
            ToastUtil.shwoBottomToast(getSafeActivity(), R.string.error_load_failed);
            mLayoutLoadingStatus.loadDataFail();
        } else {
            if (mRepairAndComplainListElement.getAction().equals(identify)) {
                RetRepairList retRepairList = mRepairAndComplainListElement.getRet();
                if (retRepairList.getCode().equals("000")) {
                    ViewUtil.gone(mLayoutLoadingStatus);
                    ViewUtil.visiable(layoutUiContainer);
                    adapter.setNewData(retRepairList.getList());
                    adapter.notifyDataSetChanged();
                } else if (retRepairList.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(getSafeActivity(), R.string.error_login_timeout);
                    Utils.loginTimeout(getSafeActivity());
                } else {
                    ToastUtil.shwoBottomToast(getSafeActivity(), "获取报修列表失败!");
                    mLayoutLoadingStatus.loadDataFail();
                }
            }
        }
    }

    /**
     * Example: page 2 returns 4 rows, which is fewer than 10, so only pull-down stays enabled and
     * a footer is added; 10 rows keep BOTH. A failed refresh allows only pull-down, while a failed
     * load-more steps pageIndex back and keeps BOTH for a retry.
     */
    private void loadComplete(boolean isSuccess, int count) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            ViewUtil.visiable(layoutUiContainer);
            ViewUtil.gone(mLayoutLoadingStatus);
            if (count < pageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // footer item marking the end of the list
                incidentInfos.add(new RetRepairList.IncidentInfo(1));
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter gets the same list object that later pages append to.
            adapter.setList(incidentInfos);
        } else {
            mLayoutLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    /**
     * The parameter isPraising shadows the field, so this.isPraising sets the field. The element
     * gets the current token, the action and the record's subId before the request is queued.
     */
    private void praiseOrStamp(final RetRepairList.IncidentInfo incidentInfo, final boolean isPraising) {
        showLoadingDialog();
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(isPraising);
        praiseOrStampElement.setObjectId(incidentInfo.getSubId());
        if (isPraising) {
            this.isPraising = true;
        } else {
            isStamping = true;
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both busy flags are cleared whichever action was sent.
                RepairFragment.this.isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
                try {
                    // An empty body or a number of 0 or less shows the already-rated toast; a body
                    // that is not a number falls into the catch and shows the network error toast.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtil.shwoBottomToast(getSafeActivity(), "您今天已经点评过了");
                    } else if (Integer.parseInt(response) > 0) {
                        if (isPraising) {
                            int upNum = 0;
                            // A missing count counts as 0, so "" becomes "1" and "4" becomes "5";
                            // only the local copy is changed.
                            if (!TextUtils.isEmpty(incidentInfo.getUpNum())) upNum = Integer.parseInt(incidentInfo.getUpNum());
                            incidentInfo.setUpNum(++upNum + "");
                            ToastUtil.shwoBottomToast(getSafeActivity(), "+1\n点赞成功");
                        } else {
                            int downNum = 0;
                            if (!TextUtils.isEmpty(incidentInfo.getDownNum())) downNum = Integer.parseInt(incidentInfo.getDownNum());
                            incidentInfo.setDownNum(++downNum + "");
                            ToastUtil.shwoBottomToast(getSafeActivity(), "-1\n踩成功");
                        }
                        // Redraws the rows so the new count shows without reloading.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shwoBottomToast(getSafeActivity(), "您今天已经点评过了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(getSafeActivity(), R.string.error_network);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, getSafeActivity(), getString(R.string.error_network));
                RepairFragment.this.isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * Fragments need a public no-argument constructor so the platform can recreate them.
     */
    public RepairFragment() {


    }

    @Override
    public void onDestroy() {
        // Clears the download helper and list element, then cancels any pending list and praise
        // requests after the base class is destroyed.
        mHttpDownload.clear();
        mRepairAndComplainListElement.clear();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mRepairAndComplainListElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
    }

    @Override
    protected void initData(View container, Bundle savedInstanceState) {
        // Runs before initListener, which sends requests through these elements; the user id and
        // token are stored in the list element once, here.
        mHttpDownload = new HttpDownload(this);
        mRepairAndComplainListElement = new RepairAndComplainListElement();
        mIsReleaseComSpaceElement = new IsReleaseComSpaceElement();
        mRepairAndComplainListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        praiseOrStampElement = new PraiseOrStampElement();
    }

    @Override
    protected void initListener(View container, Bundle savedInstanceState) {
        // Both requests go out together, so a release tap made before the flag response arrives
        // uses the "1" defaults.
        getIsReleaseComSpace();
        getRepairList();
    }

    public void showLoadingDialog() {
        // Shows the dialog only if it exists, is not yet added and has not already been requested.
        if (loadingDialog != null && !loadingDialog.isAdded() && !dialogIsAdd) {
            dialogIsAdd = true;
            loadingDialog.show(getSafeActivity().getSupportFragmentManager(), "loading");
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null && dialogIsAdd) {
            // dismissAllowingStateLoss covers the case where the dialog was requested but is not
            // added or visible.
            if (loadingDialog.isAdded() && loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismissAllowingStateLoss();
            }
            dialogIsAdd = false;
        }
    }

    //添加 ButterKnife.bind
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    //添加unbind
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, since the bound view fields are null after
        // unbind and their callbacks touch them.
        MyApplication.getInstance().cancelPendingRequests(mRepairAndComplainListElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
        // Cancelled requests never reach their listeners, so the busy flags and dialog are reset
        // here; otherwise taps would stay blocked on a new view.
        isPraising = false;
        isStamping = false;
        dissmissLoadingDialog();
        // Unbinding nulls the bound fields and removes the reload click listener; a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }


}
