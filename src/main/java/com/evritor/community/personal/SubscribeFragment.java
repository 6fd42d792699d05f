/*
 * Shows a paged, pull-to-refresh list of the user's subscriptions, filtered by a type taken from
 * the fragment arguments, and lets the user open or delete an entry. onViewCreated builds the
 * request element, the recycler view and adapter, and then the listeners, in that order, and
 * fetches page 1. Every fetch goes through getSubscrileList into the app request queue. Its
 * callbacks feed loadComplete, which switches between the list container and the LoadStateView and
 * sets which directions the list can be pulled. mPageNo and isRefresh are shared state: pull-down,
 * reload and a detail-screen result reset to page 1, pull-up advances a page, and a failed page
 * load steps back.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.SubscribeRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetSubScribeList.SubScribeInfo;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.DeleteSubscribeElement;
import com.evritor.community.download.SubscribeListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseFragment {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private SubscribeListElement mSubscribeListElement;
    private DeleteSubscribeElement mDeleteSubScribeElement;

    /**
     * Current page, counted from 1, sent as a string together with mPageSize on each request.
     * loadComplete treats a page shorter than mPageSize as the last one.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;

    private SubscribeRecyclerViewAdapter mAdapter;
    private List<SubScribeInfo> mList = new ArrayList<>();

    private BaseConfirmDialog deleteConfirmDialog;

    /**
     * Entry picked by the last long-click. It is read again when the confirm button fires and when
     * the delete request succeeds, so a new long-click in between changes both.
     */
    private SubScribeInfo deletesScribeInfo;
    /**
     * Status filter sent with every list request. It is replaced by the argument under
     * key_type_subscribe when that key is present.
     */
    private String subscribeType = "ALL";

    private Unbinder mUnbinder;
    private RecyclerView mRecyclerView;
    /**
     * True for page-1 loads (first load, pull-down, reload, detail result) and false for pull-up.
     * On success it decides between replacing and appending, and on failure it decides whether the
     * page counter is rolled back.
     */
    private boolean isRefresh = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates mAdapter, initEvent attaches listeners to it, and
        // the first fetch needs the request element built by initData.
        initData();
        initView();
        initEvent();
        getSubscrileList();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("key_type_subscribe")) {
                subscribeType = bundle.getString("key_type_subscribe");
            }
        }

        mSubscribeListElement = new SubscribeListElement();
        // User id and token are read from CacheUtils only once, here; the page parameters are set
        // again before every request.
        mSubscribeListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));

        mDeleteSubScribeElement = new DeleteSubscribeElement("3");

    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), 1));
        mAdapter = getSubscribeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Rows slide in from the right over 500 ms when added, and removals also animate over 500
        // ms.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
    }

    /**
     * This is public and non-final, so a subclass can return its own adapter subtype; initView is
     * its only caller here.
     */
    @NonNull
    public SubscribeRecyclerViewAdapter getSubscribeAdapter() {
        return new SubscribeRecyclerViewAdapter();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a request is showing the loading state, so repeated taps don't
        // queue parallel page-1 fetches.
        if (mLoadingStatus.isLoading()) return;
        isRefresh = true;
        mPageNo = 1;
        getSubscrileList();
    }


    private void initEvent() {
        deleteConfirmDialog = new BaseConfirmDialog(getActivity());
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                // Only the confirm button deletes; cancel closes the dialog and leaves
                // deletesScribeInfo as it was.
                if (isConfirm) {
                    deletSubScribe(deletesScribeInfo.getId());
                }
            }
        });

        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that arrives too soon after the first is dropped, so the detail
                // screen isn't opened twice.
                if (Utils.isFastDoubleClick()){
                    return;
                }
                SubScribeInfo subScribeInfo = (SubScribeInfo) v.getTag();

                // When PROJECT_FLAG is 6, the detail screen is reached by route path through
                // ARouter with only the id. Otherwise, isNewCreate "1" picks
                // SubscribeDetailsNewActivity and any other value, null included, picks
                // SubscribeDetailsYgxyActivity; both also receive the source. Every branch uses
                // request code 1, which onActivityResult checks.
                if (ConfigUtilsBean.PROJECT_FLAG == 6){
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", subScribeInfo.getId()).navigation(getActivity(),1);

                }else {
                    if ("1".equals(subScribeInfo.getIsNewCreate())) {
                        Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                        intent.putExtra("key_id_subscribe_detail", subScribeInfo.getId());
                        intent.putExtra("key_order_number_subscribe_detail", subScribeInfo.getSource());
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(getActivity(), SubscribeDetailsYgxyActivity.class);
                        intent.putExtra("key_id_subscribe_detail", subScribeInfo.getId());
                        intent.putExtra("key_order_number_subscribe_detail", subScribeInfo.getSource());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

        mAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Row views carry their SubScribeInfo as the tag. A null tag skips the dialog, but
                // the long-click is still consumed by returning true.
                deletesScribeInfo = (SubScribeInfo) v.getTag();
                if (deletesScribeInfo != null) {
                    deleteConfirmDialog.show();
                }
                return true;
            }
        });

        mAdapter.setOnDeleteCompletedListener(new SubscribeRecyclerViewAdapter.OnDeleteCompletedListener() {
            @Override
            public void onDeleteCompleted(boolean isSuccess) {
                // A true report switches to the empty-order state and resets paging, so the next
                // load starts from page 1.
                if (isSuccess) {
                    ViewUtil.gone(mUiContainer);
                    ViewUtil.visiable(mLoadingStatus);
                    mLoadingStatus.loadEmptyOrder();
                    mPageNo = 1;
                }
            }
        });

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                getSubscrileList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page is advanced before the request, and loadComplete decrements it again if
                // this page fails. For example, if page 3 fails, mPageNo goes back to 2 and the
                // next pull-up asks for 3 again.
                mPageNo++;
                getSubscrileList();
            }
        });

    }

    private void getSubscrileList() {
        // The loading state is shown first; reload reads that state to ignore taps while this
        // request runs.
        mLoadingStatus.loading();

        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        mSubscribeListElement.setSubscribeStatus(subscribeType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    List<SubScribeInfo> list = mSubscribeListElement.parseListResponse(response).getList();
                    // A parsed response without a list counts as a failure, so a page load rolls
                    // back its page number.
                    if (list == null) {
                        loadComplete(false, 0);
                        return;
                    }
                    // A refresh replaces the whole list, and a page load appends to it. Parse
                    // errors are logged and handled as a failed load.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = list;
                    } else {
                        mList.addAll(list);
                    }
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // During a page-1 load with the status view on screen, the error goes to the
                // without-toast variant because the status view itself shows the failure; in every
                // other case handleError is used.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean isSuccess, int listsize) {
        // Ends the pull header or footer animation whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // This checks the accumulated list, not the page just received, so an empty later page
            // still shows the rows already loaded.
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyOrder();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
                return;
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
            }
            // With mPageSize 10, a page of 7 turns off pull-up and gets the extra SubScribeInfo(1)
            // row. A page of exactly 10 keeps both directions, so the next pull-up can return 0
            // items, which then takes this branch.
            if (listsize < mPageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // 这里添加了一项已经到底了
                mList.add(new SubScribeInfo(1));
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAdapter.setList(mList);
        } else {
            // On failure the list is left as it was. A failed refresh allows only pull-down, while
            // a failed page load undoes its increment and keeps pull-up available for a retry.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    private void deletSubScribe(String id) {
        showLoadingDialog();
        // The same element is reused for every delete, so its id is overwritten each time.
        mDeleteSubScribeElement.setSubscribeId(id);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDeleteSubScribeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // The adapter removes the entry held in deletesScribeInfo at the moment the
                // response arrives.
                mAdapter.delete(deletesScribeInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwException = (UnkonwStatusException) error;
                    // Status code "001" shows the server's description as a bottom toast, or the
                    // network error text when the description is empty. Other codes and other
                    // error types go to handleError with that same fallback text.
                    if (unkonwException.getCode().equals("001")) {
                        if (TextUtils.isEmpty(unkonwException.getDescribe())) {
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), unkonwException.getDescribe());
                        }
                    } else {
                        VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                    }

                } else {
                    VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both detail launches use request code 1, and a result code of 1 from the detail screen
        // reloads page 1.
        if (requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the pull-down header as if the user had pulled, then runs the same page-1 fetch
        // that a pull-down does.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        getSubscrileList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only once onCreateView has run.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // Asks the app-wide queue to cancel pending list and delete requests, identified by the
        // element objects they were built from, since their callbacks touch views that unbind has
        // just nulled.
        MyApplication.getInstance().cancelPendingRequests(mSubscribeListElement);
        MyApplication.getInstance().cancelPendingRequests(mDeleteSubScribeElement);
    }
}
