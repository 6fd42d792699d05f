/*
 * Lists the user's invoice titles with paging and pull-to-refresh, and in pick mode returns the
 * tapped entry to the caller. initData, pull-down and pull-up each set mRefreshType and mPageIndex
 * and then call getInvoiceList, whose response goes to refreshView. refreshView branches on
 * mRefreshType to replace or append mList and to show the empty, loading or list views, and
 * refreshList decides whether more pages can be pulled. Adding or editing opens InvoiceAddActivity
 * for a result, and a RESULT_OK return restarts from page one through initData.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.InvoiceRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.download.InvoiceElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

/**
 * 发票抬头
 */
public class InvoiceActivity extends BaseSwipBackAppCompatActivity {
    // 重新加载
    private LoadStateView mLoadStateView;
    // 空数据显示内容
    private View mEmptyView;
    // 数据内容
    private View mContainer;

    /**
     * In pick mode, tapping this view returns RESULT_OK with no invoice extra.
     */
    private View mNone;
    private TextView tv_add;
    private PullToRefreshRecyclerView mPullToRefresh;
    private RecyclerView mRecyclerView;
    private InvoiceRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Backing list handed to the adapter. It is replaced on an initial or pull-down load, appended
     * on pull-up, and may end with the extra item added by refreshList.
     */
    private List<RetInvoice.InvoiceInfo> mList;

    /**
     * 1-based page number, sent as a string together with mPageSize. Pull-up increments it before
     * the request, and the error listener decrements it again.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Records which path started the current request: 0 for initial load, 1 for pull-down, 2 for
     * pull-up. Both request callbacks branch on it.
     */
    private int mRefreshType = 0;

    /**
     * When true, tapping a row or mNone finishes with a result; when false those taps do nothing.
     * Read from the key_pick_invoice extra.
     */
    private boolean isPick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);

        initTitleBar();
        initView();
        initEvent();
        initData();

        // The flag is read only inside click handlers, so setting it after the first request is
        // queued still takes effect before any tap.
        isPick = getIntent().getBooleanExtra("key_pick_invoice", false);
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tvTitle.setText("发票抬头");

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        tv_add = (TextView) findViewById(R.id.tv_add);
        mNone = findViewById(R.id.id_none);

        mContainer = findViewById(R.id.id_container);
        mEmptyView = findViewById(R.id.id_empty_hint);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);

        mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_invoice);
        mPullToRefresh.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRecyclerView = mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new InvoiceRecyclerViewAdapter();
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mInvoiceElement = new InvoiceElement();
        // User id and token are fixed once here; getInvoiceList only changes the page parameters
        // on each call.
        mInvoiceElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    private void initEvent() {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(InvoiceActivity.this, InvoiceAddActivity.class);
                i.putExtra("key_add_invoice", true);
                // Add and edit share REQUEST_CODE_ADD_INVOICE, and onActivityResult reloads from page one
                // for either.
                startActivityForResult(i, IntentUtil.REQUEST_CODE_ADD_INVOICE);
            }
        });

        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down resets to page 1 so that refreshView replaces the list instead of
                // appending to it.
                mRefreshType = 1;
                mPageIndex = 1;
                getInvoiceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mRefreshType = 2;
                // The page is advanced before the request. If page 2 fails, the error listener
                // steps back to 1, so the next pull-up asks for page 2 again.
                mPageIndex++;
                getInvoiceList();
            }
        });

        mRecyclerViewAdapter.setOnEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to put the InvoiceInfo in the clicked view's tag; a null
                // tag is ignored.
                RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) v.getTag();
                if (invoiceInfo != null) {
                    Intent i = new Intent(InvoiceActivity.this, InvoiceAddActivity.class);
                    i.putExtra("key_invoice_info", invoiceInfo);
                    startActivityForResult(i, IntentUtil.REQUEST_CODE_ADD_INVOICE);
                }
            }
        });

        mRecyclerViewAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPick) {
                    RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) v.getTag();

                    if (invoiceInfo != null) {
                        Intent i = new Intent();
                        i.putExtra("key_invoice_info", invoiceInfo);
                        // The chosen entry goes back under key_invoice_info, the same key
                        // InvoiceAddActivity reads for editing.
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
            }
        });

        mNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPick) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void initData() {
        mLoadStateView.loading();

        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mContainer);
        ViewUtil.gone(mEmptyView);

        mRefreshType = 0;
        mPageIndex = 1;
        getInvoiceList();
    }

    private InvoiceElement mInvoiceElement;

    private void getInvoiceList() {

        // Page and size go out as strings; page 3 with size 20 is sent as "3" and "20".
        mInvoiceElement.setParams(mPageIndex + "", mPageSize + "");
        ListStringRequest request = new ListStringRequest(mInvoiceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The element parses the body itself and keeps the result, which getRet then
                // returns.
                mInvoiceElement.parseResponseData(s);
                RetInvoice ret = mInvoiceElement.getRet();
                refreshView(ret.getList());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed initial load only shows the fail state. A failed refresh stops the
                // spinner, rolls back a pull-up page and reports the error.
                if (mRefreshType == 0) {
                    mLoadStateView.loadDataFail();
                } else {
                    mPullToRefresh.onRefreshComplete();
                    if (mRefreshType == 2) {
                        mPageIndex--;
                    }

                    VolleyErrorHelper.handleError(volleyError, InvoiceActivity.this);
                }
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void refreshView(List<RetInvoice.InvoiceInfo> list) {
        if (mRefreshType == 0) {

            // Null and empty are both treated as no invoices and show the empty hint.
            if (list == null || list.size() == 0) {
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mContainer);

            } else {
                mList = list;
                // A short page ends the list. With mPageSize 20, 7 items give true, so the extra
                // item is added and pull-up is turned off; exactly 20 items keep both directions
                // open.
                refreshList(list.size() < mPageSize ? true : false);

                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mContainer);
            }
        } else if (mRefreshType == 1) {
            mPullToRefresh.onRefreshComplete();

            if (mList != null) {
                // The old entries are dropped before a pull-down result replaces them.
                mList.clear();
            }

            if (list == null || list.size() == 0) {
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mContainer);
            } else {
                mList = list;
                refreshList(list.size() >= mPageSize ? false : true);
                // After a pull-down the view jumps back to the first entry.
                mRecyclerView.scrollToPosition(0);
            }
        } else if (mRefreshType == 2) {
            mPullToRefresh.onRefreshComplete();

            if (list == null || list.size() == 0) {
                // An empty extra page still calls refreshList(true), so the extra item is added
                // and pull-up stops.
                refreshList(true);
            } else {
                mList.addAll(list);
                refreshList(list.size() < mPageSize ? true : false);
            }
        }
    }

    private void refreshList(boolean noHasMorePages) {
        if (noHasMorePages) {
            // An extra InvoiceInfo built with 1 is appended as the last item, and PULL_FROM_START
            // leaves only pull-down refresh available.
            mList.add(new RetInvoice.InvoiceInfo(1));
            mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        }

        mRecyclerViewAdapter.setList(mList);
        // A full notify is used because the list may have been replaced, cleared or appended.
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentUtil.REQUEST_CODE_ADD_INVOICE && resultCode == RESULT_OK) {
            // Any successful add, edit or delete in InvoiceAddActivity reloads from page one with
            // the full-screen loading state.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // List requests still pending for this element are cancelled before the activity is torn
        // down.
        MyApplication.getInstance().cancelPendingRequests(mInvoiceElement);
        super.onDestroy();
    }
}
