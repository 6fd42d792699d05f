/*
 * Shows the detail page for one meeting room on a chosen day and lets the user go on to book it.
 * onCreate binds the views, sets up a vertical list, reads the space id and day from the launching
 * intent, wires the clicks and sends one request. The response is parsed into a single bean, which
 * is then split into several typed section beans that the adapter receives as its data. The submit
 * button opens the booking screen with request code 1, passing the parsed bean and the day. When
 * that screen answers with result code 1, this activity returns result 1 to its own caller and
 * closes.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.LogUtils;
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

public class ReserveMeetRoomDetailActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Inner RecyclerView of the pull-to-refresh wrapper; initView sets it, and it must exist
     * before initData attaches the adapter.
     */
    private RecyclerView mRecyclerView;
    private MeetRoomDetailAdapter mMeetRoomDetailAdapter;
    private String mSpaceId;
    private String mBookDay;
    /**
     * Request element reused for every load: its params are set again before each send, and it is
     * the key passed to cancelPendingRequests in onDestroy.
     */
    private ElementReserveMeetRoomDetail mElementReserveMeetRoomDetail;
    private Unbinder mUnBinder;
    /**
     * Last parsed response; it stays null until a load succeeds, and the submit button attaches
     * extras only when it is non-null.
     */
    private MeetRoomDeatilBean mMeetRoomDeatilBean;
    /**
     * Section beans given to the adapter; setMeetRoomDetailContent appends to this same list and
     * then passes it to the adapter.
     */
    private List<MeetRoomDeatilBean> mList=new ArrayList<>();
    private static final String TAG = "ReserveMeetRoomDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_meet_room_detail);
        // Binding must come first, because initView dereferences the bound pull-to-refresh view.
        mUnBinder = ButterKnife.bind(this);
        // initView must run before initData, which sets the adapter on the RecyclerView that
        // initView obtains.
        initView();
        initData();
        initEvent();
        // Starts the first load; after this, loads come only from taps on the load-state view.
        loadContent();
    }

    private void initView() {
        // Pull gestures are off, so the page is reloaded only by tapping the load-state view.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView = pullToRefreshView.getRefreshableView();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        Intent intent = getIntent();
        // Either extra is null if the caller left it out; both are passed unchanged into the
        // request params.
        mSpaceId = intent.getStringExtra("key_code_space_id");
        mBookDay = intent.getStringExtra("key_code_space_book_day");
        mElementReserveMeetRoomDetail = new ElementReserveMeetRoomDetail();
        mMeetRoomDetailAdapter=new MeetRoomDetailAdapter(mList);
        mRecyclerView.setAdapter(mMeetRoomDetailAdapter);
        mMeetRoomDetailAdapter.setActivity(this);
        // Tells the adapter whether the booked day is the current day, as Utils.isToday judges the
        // value formartDay derives from mBookDay.
        mMeetRoomDetailAdapter.setIsToday(Utils.isToday(ShareSpaceUtils.formartDay(mBookDay)));
    }


    private void loadContent() {
        // The load-state view shows the loading state for the whole request and is hidden only
        // when a bean is parsed. On an empty result or an error it stays visible in the matching
        // state, and tapping it calls loadContent again.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Params are set on every call, so a retry resends the same space id and day.
        mElementReserveMeetRoomDetail.setParams(mSpaceId, mBookDay);
        ListStringRequest listStringRequest = new ListStringRequest(
                mElementReserveMeetRoomDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String content) {
                        LogUtils.i(TAG, "会议室详情数据" + content);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so that case reaches the empty-data
                        // state below instead of throwing.
                        mMeetRoomDeatilBean = gson.fromJson(content, new TypeToken<MeetRoomDeatilBean>() {}.getType());
                        if (mMeetRoomDeatilBean != null) {
                            ViewUtil.gone(mLoadStateView);
                            setMeetRoomDetailContent(mMeetRoomDeatilBean);
                        } else {
                            mLoadStateView.loadEmptyData();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadStateView.loadDataFail();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * Splits the response into section beans, each copying only the fields its section needs,
     * tagged with an item type: 1 images and VR link; 2 name, hours, capacity, price and location;
     * 3 time lists; 4 usage map; 5 image-text detail; 7 reviews. The loop index fixes this order.
     * For example, a response with two appraisals yields six beans, types 1 to 5 and then 7, while
     * one with no appraisals yields five.
     */
    private void setMeetRoomDetailContent(MeetRoomDeatilBean meetRoomDeatilBean) {
        for (int i=0;i<8;i++)
        {
            switch (i){
                case 0:
                    MeetRoomDeatilBean meetRoomDeatilBeanImg=new MeetRoomDeatilBean();
                    meetRoomDeatilBeanImg.setSpaceImgs(meetRoomDeatilBean.getSpaceImgs());
                    meetRoomDeatilBeanImg.setVrUrl(meetRoomDeatilBean.getVrUrl());
                    meetRoomDeatilBeanImg.setItemType(1);
                    mList.add(meetRoomDeatilBeanImg);
                    break;
                case 1:
                    MeetRoomDeatilBean meetRoomDeatilBeanFooter=new MeetRoomDeatilBean();
                    meetRoomDeatilBeanFooter.setStartTime(meetRoomDeatilBean.getStartTime());
                    meetRoomDeatilBeanFooter.setSpaceName(meetRoomDeatilBean.getSpaceName());
                    meetRoomDeatilBeanFooter.setEndTime(meetRoomDeatilBean.getEndTime());
                    meetRoomDeatilBeanFooter.setContainPeopleName(meetRoomDeatilBean.getContainPeopleName());
                    meetRoomDeatilBeanFooter.setSpaceAreaSectionName(meetRoomDeatilBean.getSpaceAreaSectionName());
                    meetRoomDeatilBeanFooter.setUnitName(meetRoomDeatilBean.getUnitName());
                    meetRoomDeatilBeanFooter.setValuationType(meetRoomDeatilBean.getValuationType());
                    meetRoomDeatilBeanFooter.setChargeType(meetRoomDeatilBean.getChargeType());
                    meetRoomDeatilBeanFooter.setPrice(meetRoomDeatilBean.getPrice());
                    meetRoomDeatilBeanFooter.setCoin(meetRoomDeatilBean.getCoin());
                    meetRoomDeatilBeanFooter.setSpaceAddr(meetRoomDeatilBean.getSpaceAddr());
                    meetRoomDeatilBeanFooter.setLatitude(meetRoomDeatilBean.getLatitude());
                    meetRoomDeatilBeanFooter.setLongitude(meetRoomDeatilBean.getLongitude());
                    meetRoomDeatilBeanFooter.setSpaceAreaSection(meetRoomDeatilBean.getSpaceAreaSection());
                    meetRoomDeatilBeanFooter.setItemType(2);
                    mList.add(meetRoomDeatilBeanFooter);
                    break;
                case 2:
                    MeetRoomDeatilBean meetRoomDeatilBeanTime=new MeetRoomDeatilBean();
                    meetRoomDeatilBeanTime.setStartTime(meetRoomDeatilBean.getStartTime());
                    meetRoomDeatilBeanTime.setEndTime(meetRoomDeatilBean.getEndTime());
                    meetRoomDeatilBeanTime.setValuationType(meetRoomDeatilBean.getValuationType());
                    meetRoomDeatilBeanTime.setSelectedTimeList(meetRoomDeatilBean.getSelectedTimeList());
                    meetRoomDeatilBeanTime.setBookedDateList(meetRoomDeatilBean.getBookedDateList());
                    meetRoomDeatilBeanTime.setUnBookDateList(meetRoomDeatilBean.getUnBookDateList());
                    meetRoomDeatilBeanTime.setWeekCycleList(meetRoomDeatilBean.getWeekCycleList());
                    meetRoomDeatilBeanTime.setItemType(3);
                    mList.add(meetRoomDeatilBeanTime);
                    break;
                case 3:
                    MeetRoomDeatilBean meetRoomDeatilBeanRoomMap=new MeetRoomDeatilBean();
                    meetRoomDeatilBeanRoomMap.setUseMapList(meetRoomDeatilBean.getUseMapList());
                    meetRoomDeatilBeanRoomMap.setItemType(4);
                    mList.add(meetRoomDeatilBeanRoomMap);
                    break;
                case 4:
                    MeetRoomDeatilBean meetRoomDeatilBeanImgs=new MeetRoomDeatilBean();
                    meetRoomDeatilBeanImgs.setImageTextDetail(meetRoomDeatilBean.getImageTextDetail());
                    meetRoomDeatilBeanImgs.setItemType(5);
                    mList.add(meetRoomDeatilBeanImgs);
                    break;
                case 5:
                    // The review bean is added only when the appraisal list is non-null and
                    // non-empty, so a room without reviews gets no type 7 entry.
                    if (meetRoomDeatilBean.getAppraisalList()!=null&&meetRoomDeatilBean.getAppraisalList().size()>0) {
                        MeetRoomDeatilBean meetRoomDeatilBeanEvaluation=new MeetRoomDeatilBean();
                        meetRoomDeatilBeanEvaluation.setAppraisalNum(meetRoomDeatilBean.getAppraisalNum());
                        meetRoomDeatilBeanEvaluation.setAppraisalList(meetRoomDeatilBean.getAppraisalList());
                        // The room id is carried with the reviews bean alongside the count and the
                        // list.
                        meetRoomDeatilBeanEvaluation.setId(meetRoomDeatilBean.getId());
                        meetRoomDeatilBeanEvaluation.setItemType(7);
                        mList.add(meetRoomDeatilBeanEvaluation);
                    }
                    break;

            }
        }
        // setNewData receives the same list object that this activity keeps in mList.
        mMeetRoomDetailAdapter.setNewData(mList);
    }

    private void initEvent() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ReserveMeetRoomDetailActivity.this,ConfigSubscribeActivity.class);
                // If nothing has loaded yet, the booking screen still opens, but without any
                // extras.
                if (mMeetRoomDeatilBean!=null){
                    intent.putExtra("key_code_space_book_day", mBookDay);
                    intent.putExtra("key_code_meet_detail_bean", mMeetRoomDeatilBean);
                }
                // Request code 1 is matched in onActivityResult below.
                startActivityForResult(intent, 1);
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the booking screen closes this page. It forwards result 1, which
        // ReserveMeetRoomFragment, having opened this activity with request code 2, answers by
        // refreshing its list.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Requests queued under this element are cancelled as the page goes away; unbind above has
        // already set the bound view fields to null.
        MyApplication.getInstance().cancelPendingRequests(mElementReserveMeetRoomDetail);
    }

}
