/*
 * Shows a paged list of bound cards fetched with a Volley request. It supports pull-down refresh,
 * pull-up paging, tapping a card to open its page in HtmlActivity, long-pressing a card to confirm
 * unbinding, and a button to add cards. onCreate binds the views, then builds the title bar, the
 * request element, the RecyclerView and the listeners, in that order, before the first request.
 * The pull listeners, getVipCardList and loadComplete share isRefresh and mPageNo. A refresh
 * replaces mList with a header row plus the new page, and paging appends to it. loadComplete then
 * shows the empty, list or failure state and decides whether pulling up can load more.
 */
package com.evritor.community.cardpack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.VipCardRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CardTypeThreeBean;
import com.evritor.community.data.CardTypeThreeBean.UserCardBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.GetBindCardListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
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

/**
 * 卡包列表
 */
public class MyCardListActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "MyCardListActivity";
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.ll_yet_bind)
    LinearLayout mLlYetBind;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvAdd;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mListBindedVipCard;

    private GetBindCardListElement mGetBindCardListElement;
    private VipCardRecyclerViewAdapter mAdapter;

    /**
     * Built once in initEvent and shown for every long press; confirming it reads mUserCardBean to
     * know which card to unbind.
     */
    private BaseConfirmDialog deleteConfirmDialog;

    /**
     * Cards from the last parsed response; on a refresh this same list object becomes mList, so
     * later additions to mList also land here.
     */
    private List<UserCardBean> mUserCardList;

    /**
     * Card taken from the view tag of the last long-pressed row, passed to the unbind screen on
     * confirm.
     */
    private UserCardBean mUserCardBean;
    /**
     * True for the first load, a reload and a pull-down, false for a pull-up; it decides between
     * replacing and appending rows, and whether a failure rolls back mPageNo.
     */
    private boolean isRefresh = true;
    /**
     * One-based page sent with every request; a pull-up raises it before the request, and a failed
     * pull-up lowers it again.
     */
    private int mPageNo = 1;
    /**
     * A page with fewer cards than this is treated as the last one, which turns off pull-up
     * paging.
     */
    private int mPageSize = 10;
    /**
     * Rows handed to the adapter, including the header built with UserCardBean(2) and the footer
     * built with UserCardBean(1).
     */
    private List<UserCardBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pack);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        // Must run after initView, because it sets listeners on mAdapter, which initView creates.
        initEvent();
        /*
		 * 获取绑定卡列表
		 */
        getVipCardList();
    }

    private void initTitleBar() {
        ViewUtil.visiable(mLlYetBind);
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvAdd);
        tvAdd.setText(Utils.getString(R.string.add_card));
        tvTitle.setText(Utils.getString(R.string.title_my_card_list));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mGetBindCardListElement = new GetBindCardListElement();
    }

    private void initView() {
        mListBindedVipCard.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = mListBindedVipCard.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new VipCardRecyclerViewAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Row add and remove animations each last 500 ms.
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignored while a request is already showing its progress, so repeated taps do not send
        // parallel requests.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
        getVipCardList();
    }

    public void getVipCardList() {
        // 先显示进度条,然后刷新成功和失败再区分显示
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // Page number and size go out as strings, e.g. "1" and "10" for the first page.
        mGetBindCardListElement.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize));
        ListStringRequest request = new ListStringRequest(mGetBindCardListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ViewUtil.gone(mLoadingStatus);
                CardTypeThreeBean cardTypeThreeBean = new Gson().fromJson(response,
                        new TypeToken<CardTypeThreeBean>() {
                        }.getType());
                // If parsing yields null, mUserCardList keeps whatever it held before; a null list
                // becomes an empty one so the code below can add to it.
                if (cardTypeThreeBean != null) {
                    mUserCardList = cardTypeThreeBean.getUserCardList();
                }
                if (mUserCardList == null) {
                    mUserCardList = new ArrayList<>();
                }
                // On a refresh the header row is put at index 0 and mList is re-pointed to this
                // list, e.g. 4 cards become 5 rows.
                if (isRefresh) {
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    // 列表头部项
                    mUserCardList.add(0,new CardTypeThreeBean.UserCardBean(2)) ;
                    mList = mUserCardList;
                } else {
                    // Paging appends the new page after the rows already shown.
                    mList.addAll(mUserCardList);
                }
                // On a refresh the header item is left out of the count.
                loadComplete(true, isRefresh ? mUserCardList.size() - 1 : mUserCardList.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void loadComplete(boolean isSuccess, int requestDataNum) {
        // Ends the pull-to-refresh animation on both success and failure.
        mListBindedVipCard.onRefreshComplete();
        if (isSuccess) {
            // An empty refresh still holds the header row, so requestDataNum == 0 is what detects
            // it: 0 cards give 1 row but count 0, and the empty state is shown.
            if (mList == null || mList.isEmpty() || (isRefresh && requestDataNum == 0)) {
                mLoadingStatus.loadEmptyOrder();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mLlYetBind);
                return;
            }
            ViewUtil.visiable(mLlYetBind);
            ViewUtil.gone(mLoadingStatus);
            // Example with mPageSize 10: 4 cards count 4 < 10, so this is the last page, pull-up
            // is disabled and a footer row is added; 10 cards leave both pull directions on.
            if (requestDataNum < mPageSize) {
                mListBindedVipCard.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // 列表底部项
                mList.add(new UserCardBean(1)) ;
            } else {
                mListBindedVipCard.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAdapter.setList(mList);
        } else {
            // On failure, mList and the adapter are left as they were.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                mListBindedVipCard.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the
                // same page again.
                mPageNo--;
                mListBindedVipCard.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    private void initEvent() {
        deleteConfirmDialog = new BaseConfirmDialog(this);
        // Both button labels are passed in one call, cancel first and confirm second.
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.unBundle));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                if (isConfirm) {
                    /*
					 * 点击确定跳转到解绑界面
					 */
                    Intent intent = new Intent(MyCardListActivity.this, BindOneCardActivity.class);
                    intent.putExtra("key_code_bind_type", "unBind");
                    intent.putExtra("key_code_card_bean_three", mUserCardBean);
                    // Adding and unbinding both use request code 1, which onActivityResult checks.
                    startActivityForResult(intent, 1);
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (Utils.isFastDoubleClick()) {
                    return;
                }
				/*
				 * 添加绑定卡
				 */
                Intent intent = new Intent(MyCardListActivity.this, BindMoreCardActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Each row's tag holds its UserCardBean, which supplies the URL and title for the
                // page.
                UserCardBean bindedVipCardBean = (UserCardBean) v.getTag();
                Intent intent = new Intent(MyCardListActivity.this, HtmlActivity.class);
                intent.putExtra("key_home_detail_url", bindedVipCardBean.getUrl());
                intent.putExtra("key_home_detail_title", bindedVipCardBean.getShortName());
                intent.putExtra("key_html_show_action_bar", true);
                startActivity(intent);
            }
        });
        mAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
				/*
				 * 长按弹出提示框
				 */
                mUserCardBean = (UserCardBean) v.getTag();
                deleteConfirmDialog.show();
                return true;
            }
        });
        mAdapter.setOnDeleteCompletedListener(new VipCardRecyclerViewAdapter.OnDeleteCompletedListener() {
            @Override
            public void onDeleteCompleted(boolean isDeleteCompleted) {
                // When true is passed, the list view is hidden, the empty state is shown, and
                // paging restarts from page 1.
                if (isDeleteCompleted) {
                    ViewUtil.gone(mLlYetBind);
                    ViewUtil.visiable(mLoadingStatus);
                    mLoadingStatus.loadEmptyOrder();
                    mPageNo = 1;
                }
            }
        });
        mListBindedVipCard.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                getVipCardList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page is raised before the request, and loadComplete lowers it again if the
                // request fails.
                mPageNo++;
                getVipCardList();
            }
        });
        // This is set after ButterKnife.bind, so it replaces the listener the binding attached,
        // and retries with the current mPageNo and isRefresh.
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadingStatus.isLoading()) {
                    return;
                }
                getVipCardList();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "请求码:" + requestCode + " 返回码:" + resultCode);

        // A result code of 1 from either the add screen or the unbind screen also closes this
        // list.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }
}
