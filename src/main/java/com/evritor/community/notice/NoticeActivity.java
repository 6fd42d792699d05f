/*
 * Shows a paged, pull-to-refresh list of community notices and routes taps to the details screen.
 * onCreate binds views, prepares request elements carrying the cached token, wires listeners, and
 * then loads page 1. getNoticList queues a Volley request built from mNoticeElement with the
 * project id and the current page. Its response either replaces or extends mNoticeInfos, depending
 * on isRefresh, and loadComplete then switches between the state view and the list and sets the
 * allowed pull directions. The pull listeners set the shared pageIndex and isRefresh before each
 * fetch, and loadComplete reads them back. onDownloadFinished separately handles HttpDownload
 * results, matching the finished key against each element's action.
 */
package com.evritor.community.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.NoticeListAdapter;
import com.evritor.community.adapter.NoticeRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.NoticeDetailsElement;
import com.evritor.community.download.NoticeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/oplus/notice/NoticeActivity")
public class NoticeActivity extends BaseSwipBackAppCompatActivity implements NoticeListAdapter.OnNoticeClickListener, HttpDownload.OnDownloadFinishedListener {

    private final String TAG = "NoticeActivity";
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private RecyclerView mListViewNotice;
    private NoticeRecyclerViewAdapter mNoticeListAdapter;
    private NoticeElement mNoticeElement;
    private NoticeDetailsElement mNoticeDetailsElement;
    private HttpDownload mHttpDownload;

    /**
     * The page number is 1-based and is sent to the server as a string.
     */
    private int pageIndex = 1;
    /**
     * This is the page size threshold: a page returning fewer items than this is treated as the
     * last one.
     */
    private int pageSize = 10;
    /**
     * This is the list handed to the adapter. On a refresh it is replaced by the parsed page's own
     * list object.
     */
    private List<RetNotice.NoticeInfo> mNoticeInfos = new ArrayList<>();
    /**
     * When true, the next response replaces the list. When false, it is appended.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initEvent, which use the bound views.
        // initData must run before getNoticList so the element already carries the token.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        getNoticList();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_notice));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mHttpDownload = new HttpDownload(this);
        mNoticeElement = new NoticeElement();
        mNoticeDetailsElement = new NoticeDetailsElement();
        // The token is set as fixed params on both elements. getNoticList later adds the
        // per-request project id and page.
        mNoticeElement.setFixedParams(CacheUtils.getToken());
        mNoticeDetailsElement.setFixedParams(CacheUtils.getToken());
    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListViewNotice = pullToRefreshRecyclerView.getRefreshableView();
        mListViewNotice.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListViewNotice.setLayoutManager(linearLayoutManager);
        // The adapter comes from the public factory method, so overriding that method changes the
        // adapter that is used.
        mNoticeListAdapter = getNoticeRecyclerViewAdapter();
        mListViewNotice.setAdapter(mNoticeListAdapter);
    }

    @NonNull
    public NoticeRecyclerViewAdapter getNoticeRecyclerViewAdapter() {
        return new NoticeRecyclerViewAdapter(this);
    }

    private void initEvent() {
        mNoticeListAdapter.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored.
                if (Utils.isFastDoubleClick())return;
                try {
                    // The notice is read from the tapped view's tag. A missing or wrong tag makes
                    // the cast or getId fail, and that failure is only printed.
                    RetNotice.NoticeInfo noticeInfo = (RetNotice.NoticeInfo) v.getTag(R.id.tag_pic_detail);
                    ARouter.getInstance()
                            .build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                            .withString("key_id_notice_detail", noticeInfo.getId())
                            .navigation();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling down restarts from page 1 in replace mode.
                isRefresh = true;
                pageIndex = 1;
                getNoticList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling up asks for the next page in append mode. On failure, loadComplete steps
                // pageIndex back, so page 3 failing returns it to 2 and the next pull asks for 3
                // again.
                isRefresh = false;
                pageIndex++;
                getNoticList();
            }
        });
    }

    @OnClick(R.id.layout_loading_status)
    public void reloadNoticeList() {
        // Taps on the state view are ignored while a load is in progress, so a second request is
        // not queued on top of the first.
        if (loadStateView.isLoading())
            return;
        getNoticList();
    }

    /**
     * 公告详情
     *
     * @param position
     */
    @Override
    public void onNoticeClick(int position) {
        if (Utils.isFastDoubleClick())return;
        // The notice is looked up by position in the list from the element's last parsed result.
        // The position must lie within that list.
        RetNotice.NoticeInfo noticeInfo = mNoticeElement.getRet().getList().get(position);
        if (noticeInfo != null) {
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                    .withString("key_id_notice_detail", noticeInfo.getId())
                    .navigation();
        }
    }

    /**
     * 获取公告列表
     */
    private void getNoticList() {
        loadStateView.loading();
        // The page goes out as text; for example, pageIndex 2 is sent as "2".
        mNoticeElement.setParams(CacheUtils.getProjectId(), pageIndex + "");
        // The request goes onto the application's shared queue. onDestroy cancels pending requests
        // using the same mNoticeElement.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mNoticeElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            RetNotice noticeRet = mNoticeElement.parseListResponse(response);
                            if (isRefresh) {
                                // On a refresh, the old items are cleared and the parsed page
                                // becomes the new backing list.
                                if (mNoticeInfos != null && !mNoticeInfos.isEmpty()) {
                                    mNoticeInfos.clear();
                                }
                                mNoticeInfos = noticeRet.getList();
                            } else {
                                mNoticeInfos.addAll(noticeRet.getList());
                            }
                            // count is the size of the page just received, not the total.
                            // loadComplete compares it against pageSize.
                            loadComplete(true, noticeRet.getList().size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For a refresh while the full-screen state view is showing, the error is handled
                // without a toast because loadDataFail shows the failure there. Otherwise a toast
                // is used.
                if (isRefresh&&loadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, NoticeActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, NoticeActivity.this);
                }
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean success, int count) {
        // The refresh indicator is stopped first on every outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            // A successful but empty result shows the empty-notice state and hides the list
            // container.
            if (mNoticeInfos == null || mNoticeInfos.isEmpty()) {
                loadStateView.loadEmptyNotice();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                // For example, a page of 7 items (7 < 10) is treated as the last page. Only
                // pull-down stays enabled, and an extra NoticeInfo(1) entry is appended before the
                // list goes to the adapter. A full page of 10 leaves both directions on.
                if (count < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mNoticeInfos.add(new RetNotice.NoticeInfo(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mNoticeListAdapter.setList(mNoticeInfos);
            }
        } else {
            // On failure, a refresh leaves only pull-down enabled. A failed load-more undoes its
            // page increment and keeps both directions.
            loadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDownloadFinished(String key, int errorCode, String errorStr) {
        Log.d("Download", "finished:" + key + "," + errorCode + "," + errorStr);
        dissmissLoadingDialog();
        //http请求失败,可能是网络原因
        if (errorCode != 0) {
            ToastUtil.shwoBottomToast(NoticeActivity.this, R.string.error_load_failed);
            loadStateView.loadDataFail();
            return;
        }

        //处理公告列表信息
        if (mNoticeElement.getAction().equals(key)) {
            RetNotice ret = mNoticeElement.getRet();
            //服务器处理成功
            if (ret.getCode().equals("000")) {
                mNoticeListAdapter.setList(ret.getList());
                mNoticeListAdapter.notifyDataSetChanged();
                //显示数据
                ViewUtil.gone(loadStateView);
                ViewUtil.visiable(mListViewNotice);
                //登录过期
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, "获取公告列表失败!");
                loadStateView.loadDataFail();
            }
        } else if (mNoticeDetailsElement.getAction().equals(key)) {
            RetNoticeDetails ret = mNoticeDetailsElement.getRet();
            if (ret.getCode().equals("000")) {
                // A successful details result opens the details screen with the whole info
                // serialized under "NOTICEINFO".
                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                        .withSerializable("NOTICEINFO", ret.getNoticeInfo())
                        .navigation();
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, "获取公告详情失败!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both elements are cleared and pending requests for mNoticeElement are cancelled before
        // super.onDestroy.
        mNoticeElement.clear();
        mNoticeDetailsElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mNoticeElement);
        super.onDestroy();
    }
}
