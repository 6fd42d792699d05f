/*
 * Shows the same confirmation content as the bottom-sheet version, but as a dialog fragment with
 * no title bar, and the detail page uses it below ICE_CREAM_SANDWICH. It reads the detail model
 * and flag from its arguments in onViewCreated, then fills in the name, price and first image.
 * Either button posts a MeetingRoomEvent and then dismisses the dialog. It keeps the Unbinder
 * returned by ButterKnife and releases the bound views in onDestroyView.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹窗，确认会议室.
 */
public class MeetingRoomConfirmLowAPIFragment extends DialogFragment {
    public static final String TAG = "MeetingRoomConfirmLowAPIFragment";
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
    private Unbinder mUnbinder;

    public MeetingRoomConfirmLowAPIFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and setting it in onCreate applies it
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_meeting_room_dialog_appcompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_room_deail_low_api, container, false);
        // Kept so that onDestroyView can null the bound view fields and remove the click
        // listeners; the binding throws if it is unbound twice.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetailModel = (MeetingRoomDetailModel) bundle.getSerializable("key_meeting_room_detail_info");
            // A missing key gives true, which the detail page's subscriber ignores; the detail
            // page passes false so that its own events are handled.
            isInDetailActivity = bundle.getBoolean("key_show_confirm_fragment_in_detail", true);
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
        if (!TextUtils.isEmpty(images)) {
            // Only the first split image is loaded; an empty string or an empty split result falls
            // back to an empty path with the placeholder drawable.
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
                MeetingRoomEvent event = new MeetingRoomEvent(isInDetailActivity);
                EventBus.getDefault().post(event);
                // This dialog closes itself right after posting, because below ICE_CREAM_SANDWICH
                // the detail page's subscriber does nothing to close it.
                dismiss();
                break;
            case R.id.btn_confirm:
                event = new MeetingRoomEvent(isInDetailActivity);
                event.setConfirm(true);
                EventBus.getDefault().post(event);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
