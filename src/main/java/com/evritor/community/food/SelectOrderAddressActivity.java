/*
 * Shows the user's delivery addresses in a pull-to-refresh list that is loaded page by page from
 * the server with Volley. getAddressList sends the token, user id, pageNo and pageSize through
 * GetAddressListElement. The response is parsed with Gson into OrderContactModel items, which
 * either replace addressList on a refresh or are appended when loading more. loadComplete then
 * sets which pull directions are allowed and whether the list or the state view is shown. pageNo
 * and isRefresh are set by the pull listeners before each request and read when its response
 * arrives.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.adapter.SelectOrderAddressAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.OrderContactModel;
import com.evritor.community.download.GetAddressListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单收货地址
 */
@Deprecated
public class SelectOrderAddressActivity extends BaseSwipeBackActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView listviewPullToRefresh;
    @BindView(R.id.rl_add_new_address)
    RelativeLayout rlAddNewAddress;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;


    /**
     * Pages start at 1. Pulling down resets it to 1, pulling up increments it, and a failed
     * load-more decrements it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Decides whether the next response replaces or extends addressList. Retry clicks and the
     * first load keep whatever value it last had.
     */
    private boolean isRefresh = true;

    private GetAddressListElement addressListElement;
    private RecyclerView recyclerView;
    private SelectOrderAddressAdapter adapter;
    private Gson mGson;
    /**
     * Holds every loaded page in order and is handed to the adapter as a whole after each
     * successful load.
     */
    private List<OrderContactModel> addressList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order_address);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The first request runs with pageNo 1 and isRefresh true.
        getAddressList();
    }

    private void initData() {
        addressListElement = new GetAddressListElement();
        mGson = new Gson();
        addressList = new ArrayList<>();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("收货地址");
        recyclerView = listviewPullToRefresh.getRefreshableView();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new SelectOrderAddressAdapter();
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.rl_add_new_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Retry taps are ignored while a request is still loading.
                if (loadStateView.isLoading()) return;
                getAddressList();
                break;
            case R.id.rl_add_new_address:
                Intent intent = new Intent(this, EditOrderAddressActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void initEvent() {
        listviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageNo = 1;
                getAddressList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageNo++;
                getAddressList();
            }
        });
        //注册编辑地址的监听
        adapter.setEditAddressListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps on an edit button are ignored.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The address being edited comes from the tapped view's tag, and a view without a
                // tag does nothing.
                OrderContactModel addressModel = (OrderContactModel) view.getTag();
                if (addressModel != null) {
                    Intent intent = new Intent(SelectOrderAddressActivity.this, EditOrderAddressActivity.class);
                }
            }
        });
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        loadStateView.loading();
        // Token, user id and paging are reread before every request, and the page values are sent
        // as strings.
        addressListElement.setmToken(CacheUtils.getToken());
        addressListElement.setUserId(CacheUtils.getUserId());
        addressListElement.setPageNo(pageNo + "");
        addressListElement.setPageSize(pageSize + "");
        ListStringRequest request = new ListStringRequest(addressListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Type type = new TypeToken<List<OrderContactModel>>() {
                    }.getType();
                    List<OrderContactModel> list = mGson.fromJson(response, type);
                    // A null parse result is treated as an empty page, so the later size check and
                    // addAll do not fail.
                    if (list == null) list = new ArrayList<>();
                    // A refresh clears the old pages first, so the list then holds only page 1. A
                    // load-more keeps earlier pages and appends.
                    if (isRefresh) {
                        addressList.clear();
                    }
                    addressList.addAll(list);
                    // The size passed on is for this page only, not the whole list; loadComplete
                    // uses it to detect the last page.
                    loadComplete(true, list.size());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors go to VolleyErrorHelper and are then reported as a
                // failed load.
                VolleyErrorHelper.handleError(error, SelectOrderAddressActivity.this);
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 加载完成
     *
     * @param isSucess
     * @param size
     */
    private void loadComplete(boolean isSucess, int size) {
        listviewPullToRefresh.onRefreshComplete();
        if (isSucess) {
            // A successful load that leaves no addresses shows the empty-address state in place of
            // the list.
            if (addressList == null || addressList.isEmpty()) {
                loadStateView.loadEmptyAddress();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                // A page shorter than pageSize means the last page: pull-up is turned off and an
                // OrderContactModel(1) item is appended after the addresses. With pageSize 20, a
                // page of 7 gives PULL_FROM_START, while a full page of 20 keeps BOTH.
                if (size < pageSize) {
                    listviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    addressList.add(new OrderContactModel(1));
                } else {
                    listviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                adapter.setList(addressList);

            }
        } else {
            // A failed refresh allows only pull-down. A failed load-more undoes its pageNo++, so a
            // failure on page 3 returns pageNo to 2 and the next pull-up asks for page 3 again.
            loadStateView.loadDataFail();
            if (isRefresh) {
                listviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageNo--;
                listviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending for addressListElement are cancelled through MyApplication when
        // the screen is destroyed.
        MyApplication.getInstance().cancelPendingRequests(addressListElement);
    }
}
