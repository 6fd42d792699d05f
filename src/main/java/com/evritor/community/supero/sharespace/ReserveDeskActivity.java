/*
 * Shows a paged list of desk cards fetched over Volley, in two sections: the user's own cards and
 * a second list of cards. onCreate binds the views, wires the listeners and requests page 1.
 * Pull-down, pull-up, a tap on the state view and a result from the detail screen each set
 * isRefresh and mPageNo, then call loadContent. Its response handler merges the page into the list
 * fields and calls loadComplete, which picks the empty, failure or list view and the pull mode
 * from how many items the page held. The list fields and the page counter are shared by every
 * path, so each caller sets them before it loads.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.List;

public class ReserveDeskActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskActivity";

    @BindView(R2.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.ll_container_list_one)
    LinearLayout mLlContainerListOne;
    @BindView(R2.id.layout_loading_status)
    LoadStateView mLoadStateView;

    //标题栏
    @BindView(R2.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R2.id.tv_subscribe_action_bar_top)
    TextView tvSub;
    @BindView(R2.id.img_back_action_bar_top)
    ImageView imgBack;

    private ReserveDeskAdapter mReserveDeskAdapter;

    /**
     * True for a first-page load (on start, pull-down or a refresh after the detail screen) and
     * false after a pull-up. It decides whether a response replaces or extends the lists, and how
     * a failure resets the pull mode.
     */
    private boolean isRefresh = true;
    private ElementReserveDesk mElementReserveDesk;

    /**
     * Page being requested, counted from 1. Pull-up raises it before the request, and a failed
     * pull-up lowers it again, so after a failure it names the last loaded page.
     */
    private int mPageNo = 1;
    /**
     * Sent to the server as the page size, and used in loadComplete as the threshold: a page with
     * fewer items ends paging.
     */
    private int mPageSize = 10;

    /**
     * Own cards gathered over all loaded pages, headed by a title entry after a refresh.
     */
    private List<ReserveDeskBean.CardBean> mList1 = new ArrayList<>();
    /**
     * Cards of the second list, gathered the same way under their own title entry.
     */
    private List<ReserveDeskBean.CardBean> mList2 = new ArrayList<>();
    /**
     * Backing list of the adapter, emptied and rebuilt from mList1 and then mList2 on each
     * response.
     */
    private List<ReserveDeskBean.CardBean> mListTotal = new ArrayList<>();

    /**
     * Only the cards of the latest page, without title entries. Its size decides whether more
     * pages exist.
     */
    private List<ReserveDeskBean.CardBean> mListNewTotal = new ArrayList<>();


    /**
     * initData must run before loadContent because the request is built from mElementReserveDesk.
     * initView must run before initEvent because the listeners attach to the adapter that initView
     * creates.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_reserve_desk);

        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();

        loadContent();
    }

    private void initData() {
        mElementReserveDesk = new ElementReserveDesk();
    }

    private void initView() {
        ViewUtil.visiable(tvSub);
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_desk));


        // Turns off overscroll on the inner RecyclerView.
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置RecyclerView
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        mReserveDeskAdapter = new ReserveDeskAdapter(mListTotal);
        recyclerView.setAdapter(mReserveDeskAdapter);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        //订阅管理
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "ALL")
                        .navigation();
            }
        });

        // The card is read from the clicked view's tag, not from the position, and a null tag does
        // nothing. Cards with a non-empty subId open the subscription detail. Other cards open the
        // desk detail with request code 1, which onActivityResult answers.
        mReserveDeskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReserveDeskBean.CardBean cardBean = (ReserveDeskBean.CardBean) view.getTag();
                if (cardBean != null) {
                    if (!TextUtils.isEmpty(cardBean.getSubId())) {
                        Intent intent = new Intent(ReserveDeskActivity.this, SubscribeDetailsNewActivity.class);
                        intent.putExtra("key_id_subscribe_detail", cardBean.getSubId());
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(ReserveDeskActivity.this,ReserveDeskDetailActivity.class);
                    intent.putExtra("key_code_reserve_desk",cardBean);
                    startActivityForResult(intent,1);
                }
            }
        });

        mReserveDeskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Retry after a failure. A failed pull-up has already stepped mPageNo back, so it is
        // raised again here and the same page is retried; a failed first load retries page 1.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!isRefresh) {
                    mPageNo++;
                }
                loadContent();
            }
        });

        // Pull-down restarts at page 1 and replaces the lists. Pull-up asks for the next page and
        // appends it to them.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                mPageNo++;
                loadContent();
            }
        });
    }

    private void loadContent() {
        // The state view shows loading while the request runs. On failure loadComplete leaves it
        // visible in the failure state.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Sends the current page number and size. For example, after two pull-ups from page 1 it
        // requests page 3 with size 10.
        mElementReserveDesk.setParams(String.valueOf(mPageNo),String.valueOf(mPageSize),"");

        ListStringRequest request = new ListStringRequest(mElementReserveDesk,new Response.Listener<String>() {
            @Override public void onResponse(String response) {

                // The JSON body is parsed into one ReserveDeskBean that holds two card lists. A
                // null result counts as a failed load.
                ReserveDeskBean reserveDeskBean = new Gson().fromJson(response, new TypeToken<ReserveDeskBean>() {}.getType());
                if (reserveDeskBean != null) {
                    List<ReserveDeskBean.CardBean> personalList = reserveDeskBean.getPersonalThebridgeCardList();
                    List<ReserveDeskBean.CardBean> cardList = reserveDeskBean.getThebridgeCardList();

                    // A refresh drops all cards and takes the new lists as they are, while a
                    // pull-up appends the page to the kept lists. Both paths clear the two derived
                    // lists, which are rebuilt below.
                    if (isRefresh) {
                        if (!mList1.isEmpty()) {
                            mList1.clear();
                        }
                        if (!mList2.isEmpty()) {
                            mList2.clear();
                        }
                        if (!mListTotal.isEmpty()) {
                            mListTotal.clear();
                        }
                        if (!mListNewTotal.isEmpty()) {
                            mListNewTotal.clear();
                        }
                        mList1 = personalList;
                        mList2 = cardList;
                    } else {
                        mList1.addAll(personalList);
                        mList2.addAll(cardList);
                        if (!mListTotal.isEmpty()) {
                            mListTotal.clear();
                        }
                        if (!mListNewTotal.isEmpty()) {
                            mListNewTotal.clear();
                        }
                    }
                    // items of this page, used to decide whether more pages can be loaded
                    mListNewTotal.addAll(personalList);
                    mListNewTotal.addAll(cardList);

                    // The title entry is inserted only on a refresh, after the page has already
                    // been counted, so it does not affect the page-size check. Later pages are
                    // appended below it. Example: a refresh with 3 own cards gives mList1 4
                    // entries, and all 4 are copied into mListTotal.
                    if (mList1 != null && !mList1.isEmpty()) {
                        if (isRefresh) {
                            ReserveDeskBean.CardBean cardBean = new ReserveDeskBean.CardBean(1);
                            cardBean.setTitle(Utils.getString(R.string.reserve_mine));
                            mList1.add(0, cardBean);
                        }
                        mListTotal.addAll(mList1);
                        // The adapter's setIsShow gets false when own cards exist and true when
                        // there are none.
                        mReserveDeskAdapter.setIsShow(false);
                    } else {
                        mReserveDeskAdapter.setIsShow(true);
                    }
                    // The second list follows the own cards in mListTotal, with its own title
                    // entry on a refresh.
                    if (mList2 != null && !mList2.isEmpty()) {
                        if (isRefresh) {
                            ReserveDeskBean.CardBean cardBean = new ReserveDeskBean.CardBean(1);
                            cardBean.setTitle(Utils.getString(R.string.reserve_buy_now));
                            mList2.add(0, cardBean);
                        }
                        mListTotal.addAll(mList2);
                    }
                    // Passes the page's card count. For example, 4 own cards plus 3 other cards
                    // give 7, which is below mPageSize 10, so paging stops.
                    loadComplete(true, mListNewTotal.size());
                } else {
                    loadComplete(false, 0);
                }
                LogUtils.i(TAG,"办公桌:"+response);
            }
        },
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        // A network error ends the pull and shows the failure state. Tapping that
                        // view loads the failed page again.
                        loadComplete(false, 0);
                    }
                });
        // The request joins the app-wide queue; its result arrives through the two listeners
        // above.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Ends the pull indicator, then chooses what to show. oldSize is the item count of the page
     * just loaded, not of the whole list.
     */
    private void loadComplete(boolean isLoadSuccess, int oldSize) {
        //pull to reflush completed
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isLoadSuccess) {
            // A successful load with nothing to show switches to the empty state and hides the
            // list container.
            if (mListTotal == null || mListTotal.isEmpty()) {
                mLoadStateView.loadEmptyDesk();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mLlContainerListOne);
                return;
            } else {
                ViewUtil.visiable(mLlContainerListOne);
                ViewUtil.gone(mLoadStateView);

                // A short page means there are no more pages, so pull-up is turned off and a
                // CardBean built with 2 is appended after all cards. Example: a page of 10 items
                // keeps both pull directions, while a page of 9 leaves only pull-down.
                if (oldSize < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mListTotal.add(new ReserveDeskBean.CardBean(2));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The same mListTotal object is handed back to the adapter after each rebuild.
                mReserveDeskAdapter.setNewData(mListTotal);
            }
        } else {
            mLoadStateView.loadDataFail();
            // A failed first page allows only pull-down. A failed later page undoes the page
            // increment, so the next pull-up or retry asks for that page again.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the desk detail opened from an item click, and result code 1 from it
        // reloads from page 1.
        if (requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the pull indicator, then loads page 1 as a refresh.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        loadContent();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Asks the app's request queue to cancel pending requests, keyed by the same element the
        // requests were built from.
        MyApplication.getInstance().cancelPendingRequests(mElementReserveDesk);
    }
}
