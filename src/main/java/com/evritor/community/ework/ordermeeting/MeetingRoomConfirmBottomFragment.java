/*
 * Shows a meeting room's name, price unit and first image in a bottom sheet, and reports the
 * user's choice over EventBus instead of acting on it. The arguments carry the detail model and a
 * flag, and onViewCreated reads them and fills the views only when arguments exist. Both buttons
 * post a MeetingRoomEvent that carries the flag, with confirm set only for the confirm button. A
 * subscriber such as the detail page then decides whether to dismiss the sheet or open the booking
 * page. Page statistics are reported on resume and pause outside debug builds.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹窗，确认会议室.
 */
public class MeetingRoomConfirmBottomFragment extends BottomSheetFragment {

    @BindView(R.id.btn_dismiss)
    Button mBtnDismiss;
    @BindView(R.id.tv_name_meeting_room)
    TextView mTvNameMeetingRoom;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_meeting_room)
    RoundedImageView mIvMeetingRoom;
    private MeetingRoomDetailModel mDetailModel;
    /**
     * 点击‘确认预订’的时候要给EventBus传递参数，用于判断是否开启预订提交页面.
     */
    private boolean isInDetailActivity = true;

    public MeetingRoomConfirmBottomFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_room_deail,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the model stays null, so initView is skipped rather than dereferencing
        // it.
        if(bundle != null) {
                mDetailModel = (MeetingRoomDetailModel)bundle.getSerializable("key_meeting_room_detail_info");
                // A missing key gives true, and the detail page's subscriber ignores events that
                // carry true; the detail page passes false.
                isInDetailActivity = bundle.getBoolean("key_show_confirm_fragment_in_detail",true);
            initView();
            initEvent();
        }
    }

    private void initEvent() {

    }

    /**
     * 初始化数据填充控件.
     */
    private void initView() {
        mTvNameMeetingRoom.setText(mDetailModel.getName());
        mTvPrice.setText(mDetailModel.getPriceUnit());
        String images = mDetailModel.getBoardroomImages();
        // A null or empty image string, or one that splits into no entries, falls back to an empty
        // path with the small placeholder drawable.
        if (!TextUtils.isEmpty(images)) {
            String[] iamges = UploadAdapter.splitImage(images);
            if (iamges.length >= 1) {
                GlideUtil.loadPic(this, iamges[0], mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
            } else {
                GlideUtil.loadPic(this, "", mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
            }
        } else {
            GlideUtil.loadPic(this, "", mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
        }
    }

    @OnClick({R.id.btn_dismiss, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dismiss:
                // Dismiss posts without calling setConfirm, so the detail page's subscriber only
                // closes the sheet; this fragment never dismisses itself.
                MeetingRoomEvent event = new MeetingRoomEvent(isInDetailActivity);
                EventBus.getDefault().post(event);
                break;
            case R.id.btn_confirm:
                event = new MeetingRoomEvent(isInDetailActivity);
                event.setConfirm(true);
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
