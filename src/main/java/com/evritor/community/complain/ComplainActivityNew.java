/*
 * Shows a paged, pull-to-refresh list of complaint records and lets the user open, create, praise
 * or stamp them. onCreate binds the views, builds the request elements and wires the adapter and
 * refresh listeners. It then sends the publish-settings request and the first page request. Each
 * list request reads pageIndex and isRefresh, which the refresh listeners and onActivityResult set
 * before calling getComplainList. The response either replaces or extends incidentInfos, and
 * loadComplete picks the allowed pull direction from the page size. isPublish and isDelivery,
 * filled by getIsReleaseComSpace, are passed on to the create and detail screens.
 */
package com.evritor.community.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ComplainRecycleViewAdapterNew;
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
 * Registered with ARouter under this path, so the list can be opened by route as well as by class.
 */
@Route(path = "/oplus/Complain/ComplainActivityNew")
public class ComplainActivityNew extends BaseSwipBackAppCompatActivity
{
    /**
     * Used only by the log lines in getIsReleaseComSpace.
     */
    private final String TAG = "ComplainActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    public TextView tvReportComplain;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * True when the next list response should replace the list (first load, pull-down, return from
     * create or detail), false when it should be appended (pull-up). The response callback reads
     * the field when the response arrives, not when the request is sent.
     */
    private boolean isRefresh = true;
    private RecyclerView mRecyclerView;
    /**
     * 1-based page number sent with each list request. Pull-up raises it before the request, and
     * loadComplete lowers it again when an appended page fails, so it stays on the last page that
     * loaded.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server, and also the threshold in loadComplete: a page with fewer rows than this
     * is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Rows handed to the adapter; refresh responses replace it and pull-up responses add to it.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos = new ArrayList<>();
    private RepairAndComplainListElement mRepairAndComplainListElement;
    private IsReleaseComSpaceElement mIsReleaseComSpaceElement;
    /**
     * Set while a vote request of that kind is pending, so repeat taps on the same kind of button
     * are ignored. Both flags are cleared when any vote response or error arrives.
     */
    private boolean isStamping = false;
    private boolean isPraising = false;
    /**
     * Row last opened from the list; onActivityResult copies updated counts back into this same
     * object.
     */
    private RetRepairList.IncidentInfo clickincidentInfo;
    /**
     * 是否允许发布到公共空间
     * 	0不许发布到公共空间
     * 	1允许发布到公共空间
     */
    public String isPublish = "1";
    /**
     * 是否允许选择上门时间
     * 	0不允许选择上门时间
     * 	1允许选择上门时间
     */
    public String isDelivery = "1";
    /**
     * Created in initView and given listeners in initEvent, so initView must run first.
     */
    private ComplainRecycleViewAdapterNew adapter;

    /**
     * One element reused for every praise and stamp, with its parameters overwritten on each call;
     * onDestroy cancels pending requests queued for it.
     */
    private PraiseOrStampElement praiseOrStampElement;

    /**
     * Order matters here: binding precedes initView, initView creates the adapter that initEvent
     * configures, and the list request's callbacks use those views and the adapter. The settings
     * request and the list request are both sent at once; the list does not wait for the settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getIsReleaseComSpace();
        getComplainList();
    }

    /**
     * Public and non-final, so a subclass can override it to inflate a different layout that keeps
     * the same view ids.
     */
    public int getLayoutRes()
    {
        return R.layout.activity_complain;
    }

    /**
     * All three request elements must exist before any request method or onDestroy runs.
     */
    private void initData()
    {
        mRepairAndComplainListElement = new RepairAndComplainListElement();
        mIsReleaseComSpaceElement = new IsReleaseComSpaceElement();
        praiseOrStampElement = new PraiseOrStampElement();
    }

    /**
     * Looks the views up again by the same ids the binding used, then sets up the list. The list
     * gets no over-scroll glow, both pull directions at first, a vertical linear layout and a
     * divider decoration.
     */
    private void initView()
    {
        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        tvReportComplain = (TextView) findViewById(R.id.tv_save_action_bar_top);
        loadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mUiContainer = findViewById(R.id.layout_ui_container);
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.listview_pull_to_refresh);

        initTopBar();
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relaying out the container.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, 1));
        adapter = getListAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows the back icon and the right-hand text button, which is relabelled as the create-new
     * action.
     */
    public void initTopBar()
    {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvReportComplain);
        tvTitle.setText(Utils.getString(R.string.complain));
        tvReportComplain.setText(Utils.getString(R.string.create_new));
    }

    /**
     * Factory for the list adapter; a subclass may return a subclass of
     * ComplainRecycleViewAdapterNew.
     */
    @NonNull
    public ComplainRecycleViewAdapterNew getListAdapter()
    {
        return new ComplainRecycleViewAdapterNew(this);
    }

    /**
     * Asks the server whether complaints may be published to the public space and whether a visit
     * time may be chosen. On an empty body or a network error both fields keep their current
     * values, which start as "1".
     */
    public void getIsReleaseComSpace()
    {
        mIsReleaseComSpaceElement.setParams("Cmplain");
        MyApplication.getInstance().addToRequestQueue(new
          ListStringRequest(mIsReleaseComSpaceElement,
          new Response.Listener<String>()
          {
              @Override
              public void onResponse(String response)
              {
                  if (!TextUtils.isEmpty(response))
                  {
                      // The flags are copied as strings; later checks compare them with "1", so
                      // any other value, null included, counts as not allowed.
                      IsReleaseComSpaceBean bean = new Gson().fromJson(response,  new TypeToken<IsReleaseComSpaceBean>(){}.getType());
                      isPublish = bean.getIsPublish();
                      isDelivery = bean.getIsDelivery();
                      LogUtils.i(TAG, "是否发布到公共空间" + bean.toString());
                  }
              }
          },
          new Response.ErrorListener()
          {
              @Override
              public void onErrorResponse(VolleyError error)
              {
                  LogUtils.i(TAG, "网络错误,默认发布到公共空间");
              }
          }));
    }


    @OnClick(R.id.img_back_action_bar_top)
    public void back()
    {
        finish();
    }

    /**
     * Description:点击重新加载
     */
    @OnClick(R.id.layout_loading_status)
    public void reload()
    {
        // Taps on the state view while a load is running are ignored, so the same page is not
        // requested twice.
        if (loadStateView.isLoading())
        {
            return;
        }
        //重新请求数据
        getComplainList();
    }

    @OnClick(R.id.tv_save_action_bar_top)
    public void reportComplain()
    {
        // Guard against a double tap opening two create screens.
        if (Utils.isFastDoubleClick())
        {
            return;
        }
        //跳转到发布投诉界面
        Postcard complain_activity_report = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.ReleaseRepairOrComplainActivity);
        // Opens the shared create screen in complaint mode (repair flag false) and passes whether
        // publishing and visit-time choice are allowed. Request code 0 routes the result back to
        // onActivityResult.
        complain_activity_report.withBoolean("key_is_release_repair", false);
        complain_activity_report.withBoolean("key_is_release_com", "1".equals(isPublish));
        complain_activity_report.withBoolean("key_is_choose_time", "1".equals(isDelivery));
        complain_activity_report.navigation(ComplainActivityNew.this,0);
    }

    /**
     * Each click handler reads the row's IncidentInfo from the clicked view's tag, so the adapter
     * must set that tag on the row, praise and stamp views.
     */
    private void initEvent()
    {

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                clickincidentInfo = (RetRepairList.IncidentInfo) v.getTag();

                // Project flag 6 opens a different detail route by subscription id; any other
                // value opens ComplainDetailActivityNew. Both use request code 0, so returned
                // changes reach onActivityResult.
                if (ConfigUtilsBean.PROJECT_FLAG == 6)
                {
                     //跳转到投诉详情界面
                     ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                        .withString("key_id_subscribe_detail",clickincidentInfo.getSubId())
                        .navigation(ComplainActivityNew.this,0);
                }
                else
                {
                     Intent intent = new Intent(ComplainActivityNew.this, ComplainDetailActivityNew.class);
                     intent.putExtra("key_is_have_expect_time", "1".equals(isDelivery));
                     intent.putExtra("key_incidentinfo_repair", clickincidentInfo.getSubId());
                     startActivityForResult(intent,0);
                 }
            }
        });
        adapter.setPraiseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点赞
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                // Ignores the tap while an earlier praise request is still pending.
                if (isPraising){
                    return;
                }
                praiseOrStamp(incidentInfo,true);
            }
        });
        adapter.setStampListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 踩
                RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) v.getTag();
                if (isStamping){
                    return;
                }
                praiseOrStamp(incidentInfo,false);
            }
        });

        // Pull-down resets to page 1 and replaces the list; pull-up asks for the next page and
        // appends it. For example, after pages 1 and 2 have loaded, pull-up sets pageIndex to 3,
        // and if that request fails loadComplete sets it back to 2.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getComplainList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageIndex = pageIndex + 1;
                getComplainList();
            }
        });
    }

    /**
     * Handles results from the create and detail screens; resultCode is not checked, only which
     * extras are present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            // After a new complaint or a change made in detail, reloads page 1 with the loading
            // view shown in place of the list.
            if (data.hasExtra("result_release_success") || data.hasExtra("result_refresh_repair_list")){
                isRefresh = true;
                pageIndex = 1;
                ViewUtil.gone(mUiContainer);
                ViewUtil.visiable(loadStateView);
                getComplainList();
            }

            // The detail screen returns the updated row; its appraisal and vote counts are copied
            // into the row that was opened, so the list updates without a reload.
            if (data.hasExtra("result_incident_info_complain")){
                RetRepairList.IncidentInfo incidentInfo =  (RetRepairList.IncidentInfo) data.getSerializableExtra(
                        "result_incident_info_complain");
                clickincidentInfo.setAppraisalNum(incidentInfo.getAppraisalNum());
                clickincidentInfo.setDownNum(incidentInfo.getDownNum());
                clickincidentInfo.setUpNum(incidentInfo.getUpNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Description:从网络服务器上拉取信息
     */
    private void getComplainList()
    {
        // The state view shows loading until loadComplete or the empty branch changes it.
        loadStateView.loading();
        // User id and token are read from the cache on every call, so a changed login applies from
        // the next page.
        mRepairAndComplainListElement.setFixedParams(CacheUtils.getUserId(),CacheUtils.getToken());
        // Sends type "Cmplain" with the page number and size as strings, for example "2" and "10"
        // for the second page.
        mRepairAndComplainListElement.setParams("Cmplain",pageIndex + "",pageSize + "");
        MyApplication.getInstance().addToRequestQueue(new
                ListStringRequest(mRepairAndComplainListElement,
                new Response.Listener<String>()
                {
                     @Override
                     public void onResponse(String response)
                     {
                         try
                         {
                             RetRepairList retRepairList = mRepairAndComplainListElement.parseListResponse(response);
                             // Refresh replaces the whole list with this page; pull-up adds the
                             // new rows after the rows already shown.
                             if (isRefresh)
                             {
                                 if (!incidentInfos.isEmpty())
                                 {
                                     incidentInfos.clear();
                                 }
                                 incidentInfos = retRepairList.getList();
                             }
                             else
                             {
                                 incidentInfos.addAll(retRepairList.getList());
                             }

                             // An empty list shows the no-complaints state instead of the list and
                             // still ends the pull animation.
                             if (incidentInfos.isEmpty())
                             {
                                 // 暂时没有投诉记录
                                 pullToRefreshRecyclerView.onRefreshComplete();
                                 adapter.setList(incidentInfos);
                                 loadStateView.loadEmptyComplain();
                             }
                             else
                             {
                                 // Passes the size of this page only, not of the whole list, so
                                 // loadComplete can tell whether a full page came back.
                                 loadComplete(true, retRepairList.getList().size());
                                 if (isRefresh)
                                 {
                                     // Jumps to the top only on refresh; appended pages keep the
                                     // current scroll position.
                                     mRecyclerView.scrollToPosition(0);
                                 }
                             }
                         }
                         catch (JSONException e)
                         {
                             // A body that cannot be parsed is handled the same way as a failed
                             // load.
                             e.printStackTrace();
                             loadComplete(false, 0);
                         }
                     }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // While the state view still covers the screen during a refresh, the
                        // helper's no-toast variant is used. Otherwise the error is reported with
                        // the failed-load text.
                        if (isRefresh && loadStateView.getVisibility() == View.VISIBLE)
                        {
                            //提示没网络
                            VolleyErrorHelper.handleErrorWithoutToast(error, ComplainActivityNew.this);
                        }
                        else
                        {
                            VolleyErrorHelper.handleError(error, ComplainActivityNew.this, getString(R.string.error_failed));
                        }
                        loadComplete(false, 0);
                    }
                }));
    }

    /**
     * 隐藏刷新到子控件
     */
    private void loadComplete(boolean isSuccess, int size)
    {
        //隐藏刷新控件
        pullToRefreshRecyclerView.onRefreshComplete();
        // Success shows the list and hides the state view. A page smaller than pageSize turns off
        // pull-up and adds an end row built with IncidentInfo(1). With pageSize 10, a page of 10
        // rows keeps both directions, while 7 rows switches to pull-from-start only and appends
        // the end row. Failure shows the fail state.
        if (isSuccess)
        {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
            //设置数据
            if (size < pageSize )
            {
                //数据不足一页 不能继续加载数据,并设置刷新到底
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                //添加条目
                incidentInfos.add(new RetRepairList.IncidentInfo(1));
            }
            else
            {
                //满一页的 可以继续加载数据
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            //数据
            adapter.setList(incidentInfos);
        }
        else
        {
             //请求失败
             loadStateView.loadDataFail();

             // A failed refresh leaves only pull-down so page 1 can be retried. A failed pull-up
             // restores the page number and keeps both directions, so the same page can be
             // requested again.
             if (isRefresh)
             {
                 //下拉刷新
                 pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
             }
             else
             {
                 //恢复页码
                 pageIndex--;
                 pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
             }
        }
    }

    /**
     * 点赞或者踩
     * @param incidentInfo
     * @param praise 是否为点赞 true是点赞
     */
    private void praiseOrStamp(final RetRepairList.IncidentInfo incidentInfo, final boolean praise){
        // Shows a loading dialog, fills the shared element with the token, the action and the row
        // id, and marks that action as pending before the request is sent.
        showLoadingDialog();
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        praiseOrStampElement.setIsPraise(praise);
        praiseOrStampElement.setObjectId(incidentInfo.getSubId());

        if (praise){
            isPraising = true;
        }else {
            isStamping = true;
        }

        MyApplication.getInstance().addToRequestQueue(new
                ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
                try{
                    // An empty body or a number of 0 or less means the vote was not counted today;
                    // a positive number means it was counted.
                    if (TextUtils.isEmpty(s)){
                        ToastUtil.shwoBottomToast(ComplainActivityNew.this, "您今天已经点评过了");
                    }else {
                        // Text that is not a number makes parseInt throw, and the catch below
                        // turns that into a network-error toast.
                        int result = Integer.parseInt(s);
                        if (result>0){
                            if (praise){
                                // Counts are stored as strings, and an empty or null count is
                                // taken as 0; for example, upNum "4" becomes "5".
                                int numUp = 0;
                                if (!TextUtils.isEmpty(incidentInfo.getUpNum())){
                                    numUp = Integer.parseInt(incidentInfo.getUpNum());
                                }
                                incidentInfo.setUpNum(++numUp + "");
                                ToastUtil.shwoBottomToast(ComplainActivityNew.this,"+1\n点赞成功");
                            }else {
                                int numDown = 0;
                                if (!TextUtils.isEmpty(incidentInfo.getDownNum())){
                                    numDown = Integer.parseInt(incidentInfo.getDownNum());
                                }
                                incidentInfo.setDownNum(++numDown + "");
                                ToastUtil.shwoBottomToast(ComplainActivityNew.this,"-1\n踩成功");
                            }
                            // Redraws every row because the changed row's position is not known
                            // here.
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.shwoBottomToast(ComplainActivityNew.this, "您今天已经点评过了");
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ComplainActivityNew.this,R.string.error_network);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Server status "105" gets its own "operation not supported" message; every other
                // failure goes to the shared error helper.
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException exception = (UnkonwStatusException) volleyError;
                    if (exception.getCode().equals("105")) {
                        ToastUtil.shwoBottomToast(ComplainActivityNew.this, "暂不支持该操作");
                    }else {
                        VolleyErrorHelper.handleError(volleyError, ComplainActivityNew.this, getString(R.string.error_network));
                    }
                }else {
                    VolleyErrorHelper.handleError(volleyError, ComplainActivityNew.this, getString(R.string.error_network));
                }
                // Both pending flags and the dialog are also cleared on error, so the vote buttons
                // work again.
                isPraising = false;
                isStamping = false;
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * Cancels pending requests queued for the list and vote elements before the activity goes
     * away.
     */
    @Override
    protected void onDestroy()
    {
        mRepairAndComplainListElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mRepairAndComplainListElement);
        MyApplication.getInstance().cancelPendingRequests(praiseOrStampElement);
        super.onDestroy();
    }


}
