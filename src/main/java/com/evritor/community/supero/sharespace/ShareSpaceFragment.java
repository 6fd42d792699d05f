/*
 * Builds the share space home page. It is a vertical list whose first three rows (banner, service
 * menu, recent-activity header) are fixed, and whose other rows are recent activities fetched page
 * by page. Two Volley requests feed it: loadBannerData hands meeting room covers and ids to the
 * adapter, and loadContentData rebuilds or extends mList, the same list object the adapter was
 * built with. The isRefresh and pageIndex fields are shared by the click and pull listeners and
 * the response callbacks. They decide whether a response replaces the list or is appended, and
 * loadComplete then picks the pull mode and any footer or empty row.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShareSpaceFragment extends BaseFragment {
    private static final String TAG = "ShareSpaceFragment";

    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;

    private Unbinder mUnBinder;
    private RecyclerView mRecyclerView;
    private ShareSpaceAdapter mShareSpaceAdapter;

    /**
     * The backing list handed to the adapter; the fixed rows take indices 0 to 2, which
     * loadComplete relies on when it checks for a size of 3.
     */
    private List<ShareSpaceItemBean> mList = new ArrayList<>();
    /**
     * One-based page number sent with the activity request; it is advanced before a pull-up
     * request and rolled back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private final int pageSize = 6;
    /**
     * True when the next content response should replace the list from page one, false when it
     * should be appended.
     */
    private boolean isRefresh = true;
    private ElementBanner mElementBanner;
    private ElementRecentActivity mElementRecentActivity;
    private DateFormat mDateFormat;

    public static ShareSpaceFragment newInstance() {
        return new ShareSpaceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_space, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        setStatPageName("共享空间");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because initData sets the adapter on mRecyclerView, and
        // initEvent registers listeners on the adapter that initData creates.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Pulling stays off until the first successful content response, when loadComplete chooses
        // a mode from the page size.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView = pullToRefreshView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mElementBanner = new ElementBanner();
        mElementRecentActivity = new ElementRecentActivity();
        // The adapter keeps mList itself, so the callbacks below edit mList and then pass it back
        // through setNewData.
        mShareSpaceAdapter = new ShareSpaceAdapter(mList);
        mRecyclerView.setAdapter(mShareSpaceAdapter);
        loadBannerData();
        loadContentData();
    }

    /**
     * 加载轮播图数据
     */
    private void loadBannerData() {
        // The banner request element is given today's date as yyyy-MM-dd.
        mElementBanner.setParams(mDateFormat.format(new Date()));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementBanner, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "会议室数据" + response);
                // Both this response and the error callback hide the loading state view and reveal
                // the content container.
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
                Gson gs = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<ReserveMeetRoomBean>>() {
                }.getType();
                List<ReserveMeetRoomBean> list = gs.fromJson(response, type);

                List<String> images = new ArrayList<>();
                List<String> imageIds = new ArrayList<>();
                for (ReserveMeetRoomBean roomBean : list) {
                    // Rooms without a cover are skipped; only the first cover is shown.
                    if (roomBean.getSpaceCover() == null || roomBean.getSpaceCover().isEmpty()) {
                        continue;
                    }
                    images.add(roomBean.getSpaceCover().get(0).getFullUrl());
                    imageIds.add(roomBean.getId());
                }
                // The adapter reads these lists only when it binds the banner row, so they appear
                // once that row is bound again, for example after a content response calls
                // setNewData.
                mShareSpaceAdapter.setLocalImages(images);
                mShareSpaceAdapter.setImageIds(imageIds);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
            }
        }));
    }

    private void initEvent() {
        mShareSpaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The adapter registers these ids as child clicks, and each branch maps one of
                // them to a screen or action.
                if (id == R.id.iv_back) {
                    getActivity().finish();
                } else if (id == R.id.id_item1) {
                    Intent intent = new Intent(getActivity(), ReserveDeskActivityNew.class);
                    startActivity(intent);
                } else if (id == R.id.id_item2) {
                    Intent intent = new Intent(getActivity(), ReserveMeetRoomActivity.class);
                    startActivity(intent);
                } else if (id == R.id.id_item3) {
                    Intent intent = new Intent(getActivity(), ReserveVisitActivity.class);
                    startActivity(intent);
                } else if (id == R.id.id_item4) {
                    Intent intent = new Intent(getActivity(), FwpCoinActivity.class);
                    startActivity(intent);
                } else if (id == R.id.tv_more) {
                    RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
                    // A FunctionModuleInfo carrying only this code is passed to NewsCommonActivity
                    // under the module_info_state key.
                    moduleInfo.setCode("M040102-1");
                    Intent activityIntent = new Intent(getActivity(), NewsCommonActivity.class);
                    activityIntent.putExtra("module_info_state", moduleInfo);
                    startActivity(activityIntent);
                } else if (id == R.id.ll_activity) {
                    // The adapter tagged this view with its RecentActivityBean, which is read back
                    // here.
                    RecentActivityBean recentActivityBean = (RecentActivityBean) view.getTag();
                    RecentActivityBean.ShowDataBean data = recentActivityBean.getShowData();
                    if (!TextUtils.isEmpty(data.getId())) {
                        // If Utils.isFastDoubleClick reports a repeated tap, the handler returns
                        // here, skipping both the navigation and the reload below.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                .withBoolean("key_html_show_action_bar", false)
                                .withString("key_home_detail_url", HtmlUtils.getActUrl(data.getId())).navigation();
                    }
                    // After the detail page is opened, or when the activity has no id, the list is
                    // reloaded from page one with the loading dialog shown.
                    isRefresh = true;
                    pageIndex = 1;
                    loadContentData();
                    showLoadingDialog();
                } else if (id == R.id.ll_empty) {
                    // The empty row acts as a retry and reloads page one.
                    isRefresh = true;
                    pageIndex = 1;
                    loadContentData();
                    showLoadingDialog();
                }
            }
        });

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down resets to page one and reloads both the banner and the activities.
                isRefresh = true;
                pageIndex = 1;
                loadBannerData();
                loadContentData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page and appends it; the error callback undoes this
                // increment.
                isRefresh = false;
                pageIndex++;
                loadContentData();
            }
        });
    }

    /**
     * 加载最近活动数据
     */
    private void loadContentData() {
        // The fixed code ACT002 is sent with the page number and page size as strings; the second
        // page, for example, is requested as "2" and "6".
        mElementRecentActivity.setParams("ACT002", String.valueOf(pageIndex), String.valueOf(pageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementRecentActivity, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                Gson gs = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<RecentActivityBean>>() {
                }.getType();
                List<RecentActivityBean> list = gs.fromJson(response, type);
                // Gson returns null for an empty body, so a null result is treated as an empty
                // page.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A refresh clears the list and puts back the three fixed rows before the
                // activities; an append adds the activities after the rows already there.
                if (isRefresh) {
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_BANNER));
                    mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_FUNCTION_MENU));
                    mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_HEAD));

                    for (RecentActivityBean activityBean : list) {
                        // Marks each parsed bean as an activity card so the adapter binds it with
                        // the activity layout.
                        activityBean.setItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_MESSAGE);
                        mList.add(activityBean);
                    }
                } else {
                    for (RecentActivityBean activityBean : list) {
                        activityBean.setItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_MESSAGE);
                        mList.add(activityBean);
                    }
                }
                // The result is reported as a success; list.size() is this page's item count,
                // which loadComplete compares with pageSize.
                loadComplete(true, list.size(), list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                pullToRefreshView.onRefreshComplete();
                // A failed pull-up rolls pageIndex back so the next pull-up requests the same page
                // again, and the list is left untouched.
                if (!isRefresh) {
                    pageIndex--;
                    return;
                }
                // rebuild the whole page with the empty state
                mList.clear();
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_BANNER));
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_FUNCTION_MENU));
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_HEAD));
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_EMPTY));
                mShareSpaceAdapter.setNewData(mList);
            }
        }));
    }

    /**
     * 请求完成调用此方法
     */
    private void loadComplete(boolean successTag, int size, List<RecentActivityBean> list) {
        // Ends the pull indicator first, then decides the pull mode and whether an empty or footer
        // row is needed.
        pullToRefreshView.onRefreshComplete();
        if (successTag) {
            //刷新操作，并且请求都为空的情况
            if (isRefresh && mList.size() == 3 && (list == null || list.isEmpty())) {
                // Only the three fixed rows are present, so an empty state row takes the
                // activities' place and the pull mode is left as it was.
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_EMPTY));
                mShareSpaceAdapter.setNewData(mList);
                return;
            }
            // A short page means there is no more data. For example, 4 items against pageSize 6
            // leaves only pull-down enabled and adds the footer row, while exactly 6 enables both
            // directions. Because pull-up is off once a footer exists, only a refresh can follow,
            // and a refresh clears the list.
            if (size < pageSize) {
                pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_FOOT));
            } else {
                pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mShareSpaceAdapter.setNewData(mList);
        } else {
            mList.add(new ShareSpaceItemBean(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_EMPTY));
            mShareSpaceAdapter.setNewData(mList);
            if (isRefresh) {
                pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Unbinding clears the three bound view fields.
            mUnBinder.unbind();
        }
        // Requests still queued for the two element objects are cancelled, since the views their
        // callbacks use are being unbound.
        MyApplication.getInstance().cancelPendingRequests(mElementBanner);
        MyApplication.getInstance().cancelPendingRequests(mElementRecentActivity);
    }
}
