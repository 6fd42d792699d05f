/*
 * Shows a four-column grid of welfare entries taken from the fragment arguments and, when one is
 * tapped, opens the screen that matches the entry's open type. Types 9 and 13 are deferred: the
 * tap stores the entry name and posts a HomeRefreshEvent asking for the latest status. Only when a
 * reply naming this fragment and that entry reaches onEvent is the identity status checked, and
 * then the work or meeting-room screen opens. The same subscriber also swaps in a new list when an
 * event targets this fragment's page position. EventBus registration in onCreateView is paired
 * with unregistration in onDestroyView.
 */
package com.evritor.community.goodwelfare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.WelfareTopRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.CodeIdentityActivityNew;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.data.WelfareParamBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.GetWelfareServiceListElement;
import com.evritor.community.ework.EWorkActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework2.EWork2Activity;
import com.evritor.community.food.WelfareFoodActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.rentcar.RentCarActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodWelfareTopFragment extends BaseFragment {
    private final String TAG = "GoodWelfareTopFragment";
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String KEY_DATA = "list";
    private static final String KEY_POSITION = "position";
    private GetWelfareServiceListElement mUrlElement;
    private String htmlUrlBus = "";
    private String htmlUrlHotelAndTicket = "";
    private Unbinder mUnbinder;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private WelfareTopRecycleAdapter mAdapter;
    private List<WelfareBean> welfareList;
    private PromptDialog mPromptDialog;
    private BaseConfirmDialog confirmDialog;
    /**
     * Page index from the arguments; a list-refresh event is applied only when its position equals
     * this value.
     */
    private int mPosition;
    /**
     * Open type of the last deferred tap, "9" or "13"; it stays empty until such a tap, so
     * onIdentityPass opens nothing before one.
     */
    private String mType = "";
    /**
     * Name of the last deferred entry; while it is null or empty every status reply is ignored, so
     * other registered instances do not react to a tap made here.
     */
    private String clickTag;
    private NoticeUIT003Dialog noticeUIT003Dialog;
    private WelfareParamBean mParamBean;
    public static GoodWelfareTopFragment newInstance(List<WelfareBean> data, int position) {
        GoodWelfareTopFragment fragment = new GoodWelfareTopFragment();
        Bundle args = new Bundle();
        // The entries are copied into an ArrayList because putParcelableArrayList takes that type;
        // adding to or removing from the caller's list later does not change the arguments.
        ArrayList<WelfareBean> list = new ArrayList<WelfareBean>();
        list.addAll(data);
        args.putParcelableArrayList(KEY_DATA, list);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        LogUtils.e("GoodWelfareTopFragment", "list.size():" + list.size());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrlElement = new GetWelfareServiceListElement();
        LogUtils.i(TAG, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare_top, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView keeps one registration per view;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        // Arguments must have been set by newInstance; otherwise getArguments returns null and
        // this read throws.
        welfareList = this.getArguments().getParcelableArrayList(KEY_DATA);
        mPosition = this.getArguments().getInt(KEY_POSITION);
        LogUtils.i(TAG, "welfareList.size():" + welfareList.size());
        mAdapter = new WelfareTopRecycleAdapter(this, welfareList);
        // Four columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastDoubleClick reports as too soon after the previous one is
                // dropped, as is a tap on a view with no WelfareBean tag.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                WelfareBean bean = (WelfareBean) v.getTag();
                if (bean != null) {
                    checkClickWelfare(bean);
                }
            }
        });

        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptClick(boolean isConfirm) {
                // Whatever isConfirm is, this branch runs: enterprise accounts get a toast, and
                // others open the identity screen through the host activity, so the result for
                // request code 0 goes to the activity's onActivityResult and not to this
                // fragment's.
                if (CacheUtils.isEnterpriseAccount()) {
                    ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                } else {
                    Intent intent = new Intent(getActivity(), CodeIdentityActivityNew.class);
                    getActivity().startActivityForResult(intent, 0);
                }
            }
        });

        mPromptDialog.setCanceledOnTouchOutside(false);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
        confirmDialog = new BaseConfirmDialog(getActivity());
    }

    private void checkClickWelfare(WelfareBean bean) {
        String tilebar = bean.getName();
        // Routing by the open-type string: 1 and 8 open the food screen and 2, 4 and 14 the web
        // screen, each with the bean attached. 5, 6, 7, 10 and 11 open their screens with no
        // extras, and 15 opens EWork2Activity with the bean. 9 and 13 are deferred to onEvent, and
        // any other value does nothing.
        if (bean.getOpentype().equals("1")) {
            Intent intent = new Intent(getActivity(), WelfareFoodActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        } else if (bean.getOpentype().equals("8")) {
            Intent intent = new Intent(getActivity(), WelfareFoodActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        } else if (bean.getOpentype().equals("2")) {

            Intent intent = new Intent(getActivity(), WelfareWebActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        } else if (bean.getOpentype().equals("3")) {

            // Type 3 acts only for the hotel entry: a type 3 entry with any other name than the
            // welfare_hotel string opens nothing.
            if (getString(R.string.welfare_hotel).equals(tilebar)) {
                //酒店
                Intent intent = new Intent(getActivity(), HotelAndTicketWebActivity.class);
                intent.putExtra("key_model_parameters_detail", bean);
                startActivity(intent);
            }

        } else if (bean.getOpentype().equals("4")) {
            Intent intent = new Intent(getActivity(), WelfareWebActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        } else if (bean.getOpentype().equals("6")) {
            Intent intent = new Intent(getActivity(), WelfareReservationActivity.class);
            startActivity(intent);
        } else if (bean.getOpentype().equals("5")) {
            Intent intent = new Intent(getActivity(), RentCarActivity.class);
            startActivity(intent);
        } else if (bean.getOpentype().equals("7")) {
            Intent intent = new Intent(getActivity(), WelfareFlatActivity.class);
            startActivity(intent);
        } else if (bean.getOpentype().equals("9")) {
            // The name and type are stored before posting so that the reply handled in onEvent can
            // be matched to this tap and routed.
            clickTag = bean.getName();
            mType = "9";
            EventBus.getDefault().post(new HomeRefreshEvent("GoodWelfareTopFragment", "type_get_latest_status", clickTag));
        } else if (bean.getOpentype().equals("10")) {
            Intent intent = new Intent(getActivity(), OrderMeetingRoomFilterActivity.class);
            startActivity(intent);
        } else if (bean.getOpentype().equals("11")) {
            Intent intent = new Intent(getActivity(), OrderTableFilterActivity.class);
            startActivity(intent);
        } else if (bean.getOpentype().equals("13")) {//预约会议室
            clickTag = bean.getName();
            mType = "13";
            EventBus.getDefault().post(new HomeRefreshEvent("GoodWelfareTopFragment", "type_get_latest_status", clickTag));
        } else if(bean.getOpentype().equals("14")) {
            Intent intent = new Intent(getActivity(), WelfareWebActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        } else if(bean.getOpentype().equals("15")){
            Intent intent = new Intent(getActivity(), EWork2Activity.class);
            intent.putExtra("key_model_parameters_detail", bean);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // A reply is accepted only if it is a latest-status refresh, its data is this fragment's
        // tag and its parent business id equals the stored name. For example, a tap on entry "A"
        // followed by a reply for "B" does nothing.
        if (event.isRefreshLatestStatus() && (event.getEventData().equals("GoodWelfareTopFragment")) && !TextUtils.isEmpty(clickTag) && (clickTag.equals(event.getParentBusinessId()))) {
            CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
                @Override
                public void onIdentityPass() {
                    if (mType.equals("9")) {
                        Intent intent = new Intent(getActivity(), EWorkActivity.class);
                        startActivity(intent);
                    } else if (mType.equals("13")) {//预约会议室
                        Intent intent = new Intent(getActivity(), MeetingRoomActivity.class);
                        // The fragment's own startActivityForResult is used so the meeting-room
                        // result comes back to onActivityResult below.
                        startActivityForResult(intent, 0);
                    }
                }

                @Override
                public void onIdentyAuditting() {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            });
        } else if (event.isRefreshGoodWelfareTopFragment() && event.getGoodWelfarePosition() == mPosition) {
            // Second role of this subscriber: replace the grid's list, but only in the instance
            // whose page position matches the event.
            mAdapter.setWelfareBeanList(event.getWelfareBeanList());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // welfareList is set in onViewCreated, which runs before onResume.
        LogUtils.i(TAG, "onResume(),welfareList.size():" + welfareList.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Cancels network requests still pending under mUrlElement so none complete after the view
        // is gone.
        MyApplication.getInstance().cancelPendingRequests(mUrlElement);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying result_pay_complete set to true shows the door-access notice; a
        // null intent, such as one from a cancelled screen, is skipped.
        if (data != null && data.hasExtra("result_pay_complete") && data.getBooleanExtra("result_pay_complete", false)) {
            confirmDialog.setConfirmTitle("提示");
            confirmDialog.setConfirmInfo("在使用会议室期间，可以自由进出会议室区域门禁");
            confirmDialog.setSingleButton("知道了");
            confirmDialog.show();
        }
    }
}
