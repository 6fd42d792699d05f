/*
 * Shows the user's invoice titles in a paged pull-to-refresh list, lets the user add, edit or
 * delete titles, and in pick mode returns a tapped title to the caller. onCreate builds the
 * request elements, binds the views, wires the listeners and loads page 1. Every load goes through
 * loadContent, whose Volley callbacks parse a JSON array and pass control to loadComplete.
 * loadComplete then updates mList, the adapter, the empty or error view and the pull mode. Pull
 * gestures set mPageNo and isRefresh before loading, and a failed load-more rolls the page back.
 */
package com.evritor.community.supero.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 电子发票
 */
public class InvoiceActivityNew extends BaseSwipBackAppCompatActivity {
    /**
     * ButterKnife.bind in onCreate injects these views, so they are null before that call.
     */
    @BindView(R.id.btn_add_invoice)
    Button btn_add_invoice;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pull_to_refresh_recyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private RecyclerView mRecyclerView;
    //分页参数
    private int mPageNo = 1;
    /**
     * This value is sent to the server as the page size and also serves as the threshold in
     * loadComplete: a page with fewer items means there are no further pages.
     */
    private int mPageSize = 10;
    /**
     * True when the current load replaces the list, and false when it appends another page.
     */
    private boolean isRefresh = true;
    /**
     * Set from the key_pick_invoice extra, which defaults to false; when true, tapping a title
     * returns it to the caller.
     */
    private boolean mIsPickInvoice;
    private BaseConfirmDialog deleteConfirmDialog;

    private InvoiceAdapter mInvoiceAdapter;
    /**
     * This is the adapter's backing list. A refresh replaces the reference with the parsed page,
     * so loadComplete hands it over again through setNewData.
     */
    private List<InvoiceBean> mList = new ArrayList<>();
    private ElementInvoiceList mElementInvoiceList;
    private ElementDeleteInvoice mElementDeleteInvoice;

    private static final String TAG = "InvoiceActivityNew";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_new);
        // Binding has to come before initView and initEvent, because both use the injected views.
        ButterKnife.bind(this);
        // initData creates the request elements before anything can load. initView must run before
        // initEvent because the adapter listeners are attached to the mInvoiceAdapter that
        // initView creates.
        initData();
        initView();
        initEvent();
        loadContent();
    }

    private void initData() {
        mElementInvoiceList = new ElementInvoiceList();
        mElementDeleteInvoice = new ElementDeleteInvoice();
        mIsPickInvoice = getIntent().getBooleanExtra("key_pick_invoice", false);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.invoice));
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        //配置Item填充父容器时效率更高
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutmanagers = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutmanagers);
        mInvoiceAdapter = new InvoiceAdapter(mList);
        mRecyclerView.setAdapter(mInvoiceAdapter);

        // The dialog is created once here and reused for every long-press delete.
        initDeletDialogListener();
    }

    //弹出弹窗，确认删除拾取发票
    private InvoiceBean deleteItem;

    private void initDeletDialogListener() {
        deleteConfirmDialog = new BaseConfirmDialog(this);
        deleteConfirmDialog.setConfirmButton("取消", "删除");
        deleteConfirmDialog.setConfirmInfo("删除发票抬头");
        deleteConfirmDialog.setConfirmTitle("删除后无法便捷输入发票抬头?");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isOK) {
                // Confirming deletes whichever item the last long press stored in deleteItem;
                // cancelling only dismisses the dialog.
                if (isOK) {
                    deleteInvoice(deleteItem);
                    Utils.buryingPoint("AN-w-008-0003", "删除自主添加的发票抬头");
                } else {
                    deleteConfirmDialog.dismiss();
                }
            }
        });
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down restarts from page 1 and marks the load as a replace.
                isRefresh = true;
                mPageNo = 1;
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-up advances the page before loading. loadComplete steps it back if the
                // load fails, so a retry asks for the same page.
                isRefresh = false;
                mPageNo++;
                loadContent();
            }
        });

        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view is shown on empty and failed loads; tapping it retries with the
                // current mPageNo and isRefresh values.
                loadContent();
            }
        });

        mInvoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the clicked view's tag, not from the position argument.
                InvoiceBean invoiceBean = (InvoiceBean) view.getTag();
                switch (view.getId()) {
                    case R.id.ll_edit_invoice:
                        //查看编辑页面
                        Intent intent = new Intent(InvoiceActivityNew.this, AddOrEditInvoiceActivity.class);
                        intent.putExtra("key_code_invoice_title", Utils.getString(R.string.edit_invoice));
                        intent.putExtra("key_code_invoice_type", invoiceBean);
                        // Request code 1 marks an edit; onActivityResult refreshes the list when
                        // that screen returns result code 1.
                        startActivityForResult(intent, 1);
                        Utils.buryingPoint("AN-w-008-0001", "编辑自主添加的发票抬头");
                        break;
                }
            }
        });
        //长按事件
        mInvoiceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tagged bean for the dialog's confirm callback, then shows the dialog;
                // returning true consumes the long press.
                deleteItem = (InvoiceBean) view.getTag();
                deleteConfirmDialog.show();
                return true;
            }
        });
        mInvoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceBean item = (InvoiceBean) view.getTag();
                // A null tag is ignored, and outside pick mode a tap does nothing here.
                if (item != null) {
                    if (mIsPickInvoice) {
                        RetInvoice.InvoiceInfo invoice = new RetInvoice.InvoiceInfo();
                        invoice.setId(item.getId());
                        invoice.setInvoiceDesc(item.getTitle());
                        invoice.setInvoiceName(item.getType());
                        // The type text is mapped to a code: the text 个人 gives 1, and anything
                        // else, including null, gives 2.
                        invoice.setInvoiceType("个人".equals(item.getType()) ? "1" : "2");   // 1:个人  2：单位
                        Intent data = new Intent();
                        data.putExtra("key_invoice_info", invoice);
                        // The picked title is returned under key_invoice_info with RESULT_OK, and
                        // the activity then closes.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });
        //添加发票
        btn_add_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceActivityNew.this, AddOrEditInvoiceActivity.class);
                intent.putExtra("key_code_invoice_title", Utils.getString(R.string.add_invoice));
                // Request code 2 marks an add; a result code of 1 from that screen triggers a
                // refresh.
                startActivityForResult(intent, 2);
            }
        });
    }

    //删除发票抬头
    private void deleteInvoice(InvoiceBean invoice) {
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        // Reuses the single delete element and overwrites its id for this request.
        mElementDeleteInvoice.setParams(invoice.getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementDeleteInvoice,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // After a successful delete, the whole list is reloaded from page 1
                        // instead of the item being removed locally.
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "删除成功");
                        //删除成功，刷新列表
                        onRefreshing();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "删除失败");
                    }
                }));
    }

    //获取发票抬头列表
    private void loadContent() {
        // Every load shows the status view in its loading state, page loads included; loadComplete
        // hides it again once the list has items.
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // The page number and size are sent as strings with an empty id; for example, page 2 sends
        // pageIndex 2 and pageSize 10.
        mElementInvoiceList.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize), "");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementInvoiceList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            //解析数据
                            Type type = new TypeToken<List<InvoiceBean>>() {
                            }.getType();
                            // The body is parsed as a bare JSON array of InvoiceBean. Any
                            // exception here reports the load as failed through loadComplete.
                            List<InvoiceBean> list = gson.fromJson(response, type);
                            //添加到列表中，进行展示
                            if (isRefresh) {
                                if (!mList.isEmpty()) {
                                    mList.clear();
                                }
                                // On refresh, the old list is cleared and the parsed page becomes
                                // mList.
                                mList = list;
                            } else {
                                // On load-more, the new page is appended after the existing
                                // entries.
                                mList.addAll(list);
                            }
                            LogUtils.i(TAG, "数据" + String.valueOf(mList));
                            // The count passed in is the size of the page just parsed, not the
                            // size of mList, so loadComplete can tell whether this was the last
                            // page.
                            loadComplete(true, list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a first-page load while the status view is still visible,
                        // handleErrorWithoutToast is used and the status view is left to show the
                        // failure; other failures go through handleError.
                        if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                            //初始加载失败，显示在缺省界面
                            VolleyErrorHelper.handleErrorWithoutToast(error, InvoiceActivityNew.this);
                        } else {
                            VolleyErrorHelper.handleError(error, InvoiceActivityNew.this);
                        }
                        loadComplete(false, 0);
                    }
                }));
    }

    //展示数据
    private void loadComplete(boolean isSuccess, int count) {
        // The pull indicator is ended first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            //添加到列表中显示
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyInvoice();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mLlContainer);
            } else {
                ViewUtil.visiable(mLlContainer);
                ViewUtil.gone(mLoadingStatus);
                // A page with fewer items than mPageSize is treated as the last page: pull-up is
                // disabled and an extra InvoiceBean built with 1 is appended. For example, a
                // refresh returning 7 items leaves 8 entries in mList, while a full page of 10
                // keeps both pull directions.
                if (count < mPageSize) {
                    //没数据了
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new InvoiceBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // setNewData gives the adapter the current mList reference, which is needed
                // because a refresh replaces that reference.
                mInvoiceAdapter.setNewData(mList);
            }
        } else {//请求失败
            // On failure, a refresh allows only pull-down. A failed load-more steps mPageNo back
            // so the next pull-up requests the same page again.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    //跳转界面返回后的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit screen (request code 1) and the add screen (request code 2) trigger a
        // refresh only when they finish with result code 1; any other result leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            //跳转编辑页面，提交成功，显示提交结果
            onRefreshing();
        } else if (requestCode == 2 && resultCode == 1) {
            //跳转添加新的界面，添加成功，显示结果
            onRefreshing();
        }
    }

    //添加成功后，刷新列表
    private void onRefreshing() {
        // Scrolls to the top and shows the refresh indicator before reloading page 1 as a replace.
        mRecyclerView.scrollToPosition(0);
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        loadContent();
        LogUtils.i(TAG, "返回后,刷新了列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for the list and delete elements are cancelled here.
        MyApplication.getInstance().cancelPendingRequests(mElementInvoiceList);
        MyApplication.getInstance().cancelPendingRequests(mElementDeleteInvoice);
    }
}
