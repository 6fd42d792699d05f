/*
 * Shows the user's messages as a paged list with pull-down refresh and pull-up load-more. Each
 * load sends the current page number through a shared MessageElement on the app's Volley queue,
 * then loadComplete switches between the list, an empty view and an error view and sets which pull
 * directions stay enabled. Tapping a message with status "1" also sends a read-state update that
 * sets it to "2" locally on success, then opens a page chosen from the message's metadata. The
 * flags isRefresh and pageIndex are shared between the gesture handlers and the response
 * callbacks.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.MessageRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMessage;
import com.evritor.community.data.RetMessage.MessageInfo;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.MessageElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.supero.invoice.ElementUpdateMsgReadState;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：应用的消息页面
 */
public class MessageActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {
    private static final String TAG = "MessageActivity";
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    private RecyclerView mRecyclerView;
    private TextView mTv_title;
    /**
     * One-based page number sent with each list request; pull-down resets it to 1 and pull-up
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * A page returning fewer items than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Read when a response arrives, so it reflects the most recent pull gesture: true replaces the
     * list, false appends to it.
     */
    private boolean isRefresh = true;
    private List<MessageInfo> messageInfos = new ArrayList<>();
    private MessageRecyclerViewAdapter mAdapter;
    private ElementUpdateMsgReadState mElementUpdateMsgReadState;
    private MessageElement mMessageElement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        // The first load runs with isRefresh true and pageIndex 1.
        getMessageList();
    }

    private void initTitleBar() {
        mTv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        mTv_title.setText(R.string.title_messages);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActivity.this.finish();
                // Besides closing, the title-bar back button posts a HomeRefreshEvent on the
                // default EventBus.
                EventBus.getDefault().post(new HomeRefreshEvent("1", "type_have_new_msg"));
            }
        });
    }

    private void initData() {
        mMessageElement = new MessageElement();
        mElementUpdateMsgReadState = new ElementUpdateMsgReadState();
        // The cached token is set once as a fixed parameter; only the page number changes per
        // request.
        mMessageElement.setFixedParams(CacheUtils.getToken());
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        CustomVerticalItemDecoration customVerticalItemDecoration = new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(customVerticalItemDecoration);
        mAdapter = new MessageRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // getMessageList calls loading() first, so taps on the state view during a request are
        // ignored.
        if (mLoadStateView.isLoading()) {
            return;
        }
        pageIndex = 1;
        getMessageList();
    }

    private void initEvent() {
        mAdapter.setmItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each list item's view carries its MessageInfo as the tag; an item without one
                // does nothing.
                MessageInfo info = (MessageInfo) view.getTag();
                // The read-state request is queued before navigation, and the analytics event
                // below is chosen from the status field at that point.
                if (info != null && "1".equals(info.getMsgStatus())) {
                    updateMsgState(info);
                }
                if (info != null) {
                    jumpToAnyWhere(info.getMetaData());
                }
                if (info != null) {
                    if ("1".equals(info.getMsgStatus())) {
                        Utils.buryingPoint("AN-w-010-0003", "点击红点消息");
                    } else {
                        Utils.buryingPoint("AN-w-010-0004", "点击无红点消息");
                    }
                }

            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down always restarts from page 1 and replaces the list.
                isRefresh = true;
                pageIndex = 1;
                getMessageList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Pull-up asks for the next page; if it fails, loadComplete steps pageIndex back.
                pageIndex++;
                getMessageList();
            }
        });
    }

    private void jumpToAnyWhere(String metaData) {
        ParserPushData.PushInfo homeInfo = ParserPushData.parseData(metaData);
        CommonJumpUtils.jumpToPage(MessageActivity.this, homeInfo);
        // print is called on the parsed info after navigation has been started.
        homeInfo.print();
    }

    private void jumpToInvoiceDetail(String contentId) {
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceDetailUrl(contentId));
        intent.putExtra("key_html_show_action_bar", false);
        startActivity(intent);
        Utils.buryingPoint("AN-w-007-0003", "从消息列表进入发票详情");
    }

    private void updateMsgState(final MessageInfo messageInfo) {
        // Reuses the single ElementUpdateMsgReadState, so its parameters are overwritten for each
        // tapped message.
        mElementUpdateMsgReadState.setParams(messageInfo.getId(), "2");
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mElementUpdateMsgReadState, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only on success is the local item changed to "2" and the whole list
                        // redrawn; failures are ignored and the item keeps its status.
                        messageInfo.setMsgStatus("2");
                        mAdapter.notifyDataSetChanged();
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }));
    }

    private void getMessageList() {
        mLoadStateView.loading();
        // The page number is sent as a string, e.g. "3" for the third page.
        mMessageElement.setParams("" + pageIndex);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mMessageElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            RetMessage messageResult = mMessageElement.parseListResponse(response);
                            List<MessageInfo> messages = messageResult.getList();
                            if (isRefresh) {
                                if (messageInfos != null && !messageInfos.isEmpty()) {
                                    messageInfos.clear();
                                }
                                // On refresh the parsed list object itself becomes the backing
                                // list, which later pages are appended to.
                                messageInfos = messages;
                            } else {
                                messageInfos.addAll(messages);
                            }
                            // Passes the size of this page only, not the total, so the last-page
                            // check works per request.
                            loadComplete(true, messages.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse problem is handled as a failed load, the same as a network
                            // error.
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A refresh error while the full-screen state view is showing goes to the
                        // helper's variant without a message argument; other errors pass the
                        // error_failed text.
                        if (isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                            VolleyErrorHelper.handleErrorWithoutToast(error, MessageActivity.this);
                        } else {
                            VolleyErrorHelper.handleError(error, MessageActivity.this, getString(R.string.error_failed));
                        }
                        loadComplete(false, 0);
                    }

                }));
    }

    private void loadComplete(boolean isSuccess, int result) {
        // The pull indicator is reset first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // An empty result shows the empty-state view instead of the list and returns before
            // the adapter is updated.
            if (messageInfos == null || messageInfos.isEmpty()) {
                mLoadStateView.loadEmptyMessage();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                return;
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
                // With pageSize 10, a page of 7 switches to pull-down only and appends a
                // MessageInfo built with 1 as the final entry; a full page of 10 keeps both
                // directions.
                if (result < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MessageInfo endMessageInfo = new MessageInfo(1);
                    messageInfos.add(endMessageInfo);
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            mAdapter.setList(messageInfos);
        } else {
            // On failure the list already shown is left untouched.
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // If page 3 fails, pageIndex returns to 2 so the next pull-up requests page 3
                // again.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the shared element, then passes it to cancelPendingRequests after
        // super.onDestroy.
        mMessageElement.clear();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mMessageElement);
    }

    @Override
    public void onDownloadFinished(String filePath, int tag, String fileName) {

    }
}
