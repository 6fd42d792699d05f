/*
 * Shows a pull-to-refresh list of meeting answer or sign-in records for one meeting, fetched over
 * Volley and parsed with Gson. The meeting id and record type come from the fragment arguments.
 * Every load goes through getSubscrileList, which reuses one request element: the first view, a
 * pull-down, a tap on the status view, or an AnswerEvnet arriving over EventBus. The status view
 * shows loading, empty and failure states and is hidden only once records arrive. EventBus
 * registration and the adapter follow the view's lifecycle: both are dropped in onDestroyView and
 * set up again when a new view is created.
 */
package com.evritor.community.meetingroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.MeetAnswerListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MeetAnswerStateBean;
import com.evritor.community.download.MeetAnswerListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SginInRecordFragment extends BaseFragment {
    private static final String TAG = "SginInRecordFragment";
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    /**
     * Record type sent as the subscribe status. It stays "1" when the arguments omit it, and "3"
     * selects the sign-in empty message instead of the answer one.
     */
    private String meetAnswerType = "1";
    private String meetId;
    /**
     * One element is reused by every request of this fragment. It carries the query parameters and
     * is passed again when pending requests are cancelled in onDestroyView.
     */
    private MeetAnswerListElement mMeetAnswerListElement;
    private RecyclerView mRecyclerView;
    private MeetAnswerListAdapter mAdapter;

    private Unbinder mUnbinder;


    public SginInRecordFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance here; onViewCreated covers views created later
        // without a new onCreate.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sgin_in_record, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs on the main thread whatever thread posts the event, so the reload can touch views. Any
     * AnswerEvnet reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnswerEvnet answerEvnet){
        LogUtils.i(TAG,"收到事件");
        getSubscrileList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, but a fragment coming back from the back stack gets a new
        // view without a new onCreate. The check re-registers it then and avoids the exception
        // EventBus throws on a second registration.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // The order matters. initData must create the element before getSubscrileList writes into
        // it, and initView must fetch the RecyclerView before a response sets its adapter.
        getSubscrileList();
    }

    private void initView() {
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRecyclerView = pullToRefreshView.getRefreshableView();
    }


    private void initData() {
        Bundle argument = getArguments();
        // Missing arguments keep the defaults: type "1" and a null meet id.
        if(argument!=null&&argument.containsKey("key_type_meet_answer"))
            meetAnswerType = argument.getString("key_type_meet_answer");
        if(argument!=null&&argument.containsKey("meet_id"))
            meetId = argument.getString("meet_id");
        mMeetAnswerListElement = new MeetAnswerListElement();
    }


    private void initEvent() {
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
              getSubscrileList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });



    }

    @OnClick(value = {R.id.layout_loading_status})
    public void reload(){
        // Taps during a load are ignored, so a second request is not queued on top of the first.
        if(mLoadingStatus.isLoading()){
            return;
        }
        getSubscrileList();
    }

    /**
     * Shows the loading state, writes the meet id and type into the shared element, and queues the
     * request. The callbacks later pick the empty, list or failure state, and both of them end the
     * pull-to-refresh spinner.
     */
    private void getSubscrileList() {
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        mMeetAnswerListElement.setParams(meetId);
        mMeetAnswerListElement.setSubscribeStatus(meetAnswerType);
        ListStringRequest request = new ListStringRequest(mMeetAnswerListElement,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Gson gives null for an empty or "null" body, and the next check treats that like
                // an empty list.
                List<MeetAnswerStateBean> meets =  gson.fromJson(response, new TypeToken<List<MeetAnswerStateBean>>(){}.getType());;
                LogUtils.i(TAG,""+meets);
                if(meets==null||meets.isEmpty()){
                    // Type "3" shows the sign-in empty message and any other type shows the answer
                    // empty message. The status view stays visible in both cases.
                    if("3".equals(meetAnswerType)){
                        mLoadingStatus.loadEmptySignIn();
                    }else{
                        mLoadingStatus.loadEmptyAnswer();
                    }
                }else{
                    // Only the first non-empty response on a view builds the adapter, the layout
                    // manager and the footer, so the footer is added just once.
                    if(mAdapter==null){
                        mAdapter = new MeetAnswerListAdapter(R.layout.layout_list_item_meet_answer,meets);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        mAdapter.setMeetAnswerType(meetAnswerType);
                        mRecyclerView.setAdapter(mAdapter);
                        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_recyclerview,null);
                        mAdapter.addFooterView(footView);
                    }else{
                        // Later loads swap the data into the existing adapter and keep its footer.
                        mAdapter.setNewData(meets);
                    }
                    ViewUtil.gone(mLoadingStatus);
                }
                pullToRefreshView.onRefreshComplete();
            }
        },new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The status view stays visible in its failure state, and tapping it calls reload.
                mLoadingStatus.loadDataFail();
                pullToRefreshView.onRefreshComplete();
            }

        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Cleared so that the next view, which has a new RecyclerView, gets a fresh adapter and
        // footer instead of setNewData on an adapter tied to the old view.
        mAdapter = null;
        // Passes the same element the requests were built with.
        MyApplication.getInstance().cancelPendingRequests(mMeetAnswerListElement);
    }
}
