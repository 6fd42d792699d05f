/*
 * Shows a paged, two-column list of reservation companies fetched with Volley, and opens a
 * company's reservation screen when one is tapped. onCreate binds the views and then runs
 * initData, initView and initEvent in that order, because initEvent attaches a listener to the
 * adapter that initView creates, before getCompanyList sends the first request. getCompanyList,
 * the pull gestures and the retry click all share pageIndex, isRefresh and
 * mReservationCompanyList. Every response ends in loadComplete, which sets the pull mode and the
 * visible state. When the reservation screen returns a paid result, a notice dialog offers to open
 * the new order's details.
 */
package com.evritor.community.goodwelfare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ReservationCompanyRecyclerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.ReservationCompany;
import com.evritor.community.dialog.NoticeDialog;
import com.evritor.community.download.GetReservationCompanyListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class WelfareReservationActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "WelfareReservationActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private ReservationCompanyRecyclerAdapter mAdapter;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private GetReservationCompanyListElement mCompanyListElement;
    private Gson mGson;
    private List<ReservationCompany> mReservationCompanyList;
    /**
     * One-based page number sent with each request. Pull-up increments it before the request, and
     * loadComplete decrements it if that request fails, so a failed page 3 leaves it at 2 for the
     * next attempt.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the server and also the threshold in loadComplete: a page with fewer
     * entries than this is taken as the last one.
     */
    private int pageSize = 20;
    /**
     * Decides whether a successful response replaces the list or is appended to it, and how a
     * failure resets the pull mode; the first load counts as a refresh.
     */
    private boolean isRefresh = true; //是否是刷新操作
    /**
     * Set on each item tap and read again in onActivityResult for the overdue time shown in the
     * success notice.
     */
    private ReservationCompany selectCompany;
    private NoticeDialog.INoticeConfirmListener mConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_reservation);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getCompanyList();
    }

    private void initData() {
        mCompanyListElement = new GetReservationCompanyListElement();
        mGson = new Gson();
        mReservationCompanyList = new ArrayList<>();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_reservation_company));
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Despite the variable name, this lays the items out in two vertical staggered columns.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ReservationCompanyRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Ignores taps while a request is in flight so a retry does not queue a duplicate;
                // otherwise it repeats the last request with the current pageIndex and isRefresh.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                getCompanyList();
                break;
        }
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a double tap launching the reservation screen twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter stores the bound company on each item view under this tag; a view
                // without it is ignored.
                selectCompany = (ReservationCompany) view.getTag(R.id.tag_pic_detail);
                if (selectCompany != null) {
                    Intent intent = new Intent(WelfareReservationActivity.this, CompanyReservationActivity
                            .class);
                    intent.putExtra("key_reservation_company",selectCompany);
                    // selectCompany stays set after this call, so onActivityResult can build the
                    // success message for the company just chosen.
                    startActivityForResult(intent, 0);
                }
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down always restarts from page 1 and replaces the list on success.
                isRefresh = true;
                pageIndex = 1;
                getCompanyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Requests the next page; loadComplete rolls the increment back if the request
                // fails.
                pageIndex++;
                getCompanyList();
            }
        });
    }

    /**
     * 获取预约公司列表
     */
    private void getCompanyList() {
        // The loading state is shown before sending, and the retry click checks it to avoid
        // duplicate requests.
        mLoadStateView.loading();
        // Parameters are set on the shared element before each request, so the request carries the
        // current page and size as strings.
        mCompanyListElement.setParams(pageIndex + "", pageSize + "");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompanyListElement, new
                Response
                        .Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    List<ReservationCompany> reservationCompanyList = mGson.fromJson(response, new
                            TypeToken<List<ReservationCompany>>() {
                            }.getType());
                    // A null parse result, such as a JSON null body, is treated as an empty page
                    // so the size check in loadComplete still works.
                    if (reservationCompanyList == null) reservationCompanyList = new ArrayList<>();
                    // Clearing happens only after a successful parse, so a failed refresh leaves
                    // the old entries in the list.
                    if (isRefresh && !mReservationCompanyList.isEmpty()) {
                        mReservationCompanyList.clear();
                    }
                    mReservationCompanyList.addAll(reservationCompanyList);
                    // Passes the size of the new page, not the total, so loadComplete can tell
                    // whether this page was the last.
                    loadComplete(true, reservationCompanyList.size());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON is handled like a network failure, including the page
                    // rollback.
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadComplete(false, 0);
                VolleyErrorHelper.handleError(error, WelfareReservationActivity.this);
            }
        }));
    }

    /**
     * 加载完成的处理
     *
     * @param loadResult 加载结果
     */
    private void loadComplete(boolean loadResult, int responseNewsCount) {
        // Stops the pull indicator first, whatever the result.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (loadResult) {
            if (mReservationCompanyList == null || mReservationCompanyList.isEmpty()) {
                mLoadStateView.loadEmptyReservationCompany();
                return;
            }
            // Example: with pageSize 20, a page of 13 entries turns off pulling up and appends one
            // extra ReservationCompany, built with 1, after the real entries. A full page of 20
            // keeps both pull directions on.
            if (responseNewsCount < pageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                ReservationCompany loadStateEntity = new ReservationCompany(1);
                mReservationCompanyList.add(loadStateEntity);
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter is handed the activity's list after every successful, non-empty load.
            mAdapter.setList(mReservationCompanyList);
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
        } else {
            // A failed refresh allows only pull-down. A failed page load undoes the pageIndex
            // increment and keeps pull-up available so the same page can be tried again.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                --pageIndex;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mLoadStateView.loadDataFail();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry the pay-complete flag are handled; the request code is not
        // checked.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("result_pay_complete")) {
            boolean paysuccess = data.getBooleanExtra("result_pay_complete", false);
            LogUtils.i(TAG, "paysuccess:" + paysuccess);
            if (paysuccess) {
                float money = data.getFloatExtra("result_pay_order_price", 0);
                String date = data.getStringExtra("result_reservation_date");
                String time = data.getStringExtra("result_reservation_time");
                final String ordId = data.getStringExtra("key_id_subscribe_detail");
                LogUtils.i(TAG, "money:" + money);
                NoticeDialog noticeDialog = new NoticeDialog();
                // A positive price shows the paid message, formatted with the date, the time and
                // the selected company's overdue time; a free reservation gets the welcome
                // message.
                if (money > 0) {
                    noticeDialog.setNotice(String.format(getString(R
                            .string.reservaion_success_pay), date, time, selectCompany.getOverdueTime()));
                } else {
                    noticeDialog.setNotice(getString(R.string.reservaion_success_welcome));
                }
                noticeDialog.setTitle(getString(R.string.title_dialog_reservation_success));
                // Recreated per result so the listener opens the current order
                mConfirmListener = new NoticeDialog.INoticeConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // When PROJECT_FLAG is 6, the order details open through an ARouter path
                        // instead of the activity class; both routes pass the order id under the
                        // same key.
                        if(ConfigUtilsBean.PROJECT_FLAG != 6){
                            Intent intent = new Intent(WelfareReservationActivity.this, SubscribeDetailsNewActivity.class);
                            intent.putExtra("key_id_subscribe_detail",ordId);
                            startActivity(intent);
                        }else{
                            ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail",ordId).navigation();
                        }
                    }
                };
                noticeDialog.setConfirmListener(mConfirmListener);
                noticeDialog.show(getSupportFragmentManager(), "NoticeDialog");

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels list requests that are still pending, using the same element each request was
        // built with.
        MyApplication.getInstance().cancelPendingRequests(mCompanyListElement);
    }
}
