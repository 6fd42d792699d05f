/*
 * Hosts a meeting room detail page in a WebView built in code, and leads from it to the booking
 * order screen. onCreate binds the views and registers for EventBus. It then reads the room model,
 * time range and projector flag from the starting intent, builds the page URL from the product id
 * and starts loading. The WebViewClient toggles loadSuccess to choose between the content
 * container and a failure view with retry. Confirm events from the confirmation fragments open
 * BookMeetingRoomOrderActivity with the same extras, and a result carrying the payment-complete
 * extra is passed back and closes this screen.
 */
package com.evritor.community.ework.ordermeeting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议室详情H5页面.
 */
public class MeetingRoomDetailWebActivity extends BaseSwipBackAppCompatActivity  {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.btn_book)
    Button mBtnBook;
    @BindView(R.id.layout_ui_container)
    BottomSheetLayout mLayoutUiContainer;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    private MeetingRoomDetailModel detailModel;
    private WebView mWebViewMeetingRoomDetail;
    private String detailUrl;
    /**
     * Set to true when a page starts, and cleared by a main-frame error or any SSL error, so that
     * onPageFinished knows which view to show.
     */
    private boolean loadSuccess = false;
    private Intent startIntent;
    /**
     * 预订会议室的日期.
     */
    private String selectBeginTime;
    private String selectEndTime;
    private boolean needProjector = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_web_detail);
        ButterKnife.bind(this);
        // Registered before any fragment can post, and undone in onDestroy; without it the confirm
        // and cancel events would not reach onEvent.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initEvent();
        mWebViewMeetingRoomDetail.loadUrl(detailUrl);
    }

    /**
     * 初始化数据信息.
     */
    private void initData() {
        startIntent = getIntent();
        detailModel = (MeetingRoomDetailModel) startIntent.getSerializableExtra("key_meeting_room_detail_info");
        // Requires the intent to carry the detail model; if the extra is missing, detailModel is
        // null at this line.
        detailUrl = HtmlUtils.getFoodDetail(detailModel.getProductId());
        LogUtils.i("MeetingRoomDetailWebActivity","detailUrl:"+detailUrl);
        selectBeginTime = startIntent.getStringExtra("key_order_meeting_begin_time");
        selectEndTime = startIntent.getStringExtra("key_order_meeting_end_time");
        needProjector = startIntent.getBooleanExtra("key_order_meeting_need_projector", false);
    }

    /**
     * 初始化控件.
     */
    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.food_detail_web));
        // The WebView is created with the activity context and added to the container in code;
        // onDestroy removes it from the container before destroying it.
        mWebViewMeetingRoomDetail = new WebView(this);
        mWebViewMeetingRoomDetail.getSettings().setJavaScriptEnabled(true);
        mRelativeLayout.addView(mWebViewMeetingRoomDetail,new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));


    }

    private void initEvent() {
        mWebViewMeetingRoomDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView does not load the requested URL itself, and
                // nothing here loads it, so links tapped inside the page do not navigate; only
                // loadUrl calls from this class change the page.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadSuccess = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    // Failures of sub-resources such as images are ignored; only a main-frame
                    // failure marks the load as failed.
                    loadSuccess = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on any certificate error, and the cleared
                // flag makes onPageFinished show the failure view.
                handler.cancel();
                loadSuccess = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(loadSuccess) {
                    ViewUtil.gone(mLayoutLoadingStatus);
                    ViewUtil.visiable(mLayoutUiContainer);
                }else {
                    // The failure view is made visible and switched to its network-failure state;
                    // tapping it retries through onClick.
                    mLayoutLoadingStatus.setVisibility(View.VISIBLE);
                    mLayoutLoadingStatus.loadNetWorkFail();
                }
            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top,R.id.layout_loading_status,R.id.btn_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                this.finish();
                break;
            case R.id.layout_loading_status:
                // Taps during a load in progress are ignored, so a retry cannot restart a load
                // that has not finished.
                if(mLayoutLoadingStatus.isLoading()) {
                    return;
                }
                // Reloads the same URL; onPageStarted sets loadSuccess back to true before the
                // outcome is known.
                mWebViewMeetingRoomDetail.loadUrl(detailUrl);
               break;
            case R.id.btn_book:
                // Taps that Utils.isFastDoubleClick reports as too quick are dropped, so two
                // booking screens are not opened.
                if(Utils.isFastDoubleClick()) {
                    return;
                }
                bookMeetingRoom();
            default:
                break;
        }
    }

    /**
     * EventBus Event result.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingRoomEvent event) {
        // Events flagged as in-detail are skipped; this page shows its fragments with the flag set
        // to false, so it handles only its own events.
        if(event.isInDetailActivity()) {
            return;
        }
        if(event.isConfirm()) {
                // Below ICE_CREAM_SANDWICH the confirmation is the dialog fragment, which has
                // already dismissed itself, so booking opens at once. Otherwise the booking screen
                // opens only after the bottom sheet finishes dismissing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    bookMeetingRoom();
                } else {
                    mLayoutUiContainer.addOnSheetDismissedListener(new OnSheetDismissedListener() {
                        @Override
                        public void onDismissed(BottomSheetLayout bottomSheet) {
                            // The listener removes itself first, so a later dismissal of the sheet
                            // does not open the booking screen again.
                            bottomSheet.removeOnSheetDismissedListener(this);
                            bookMeetingRoom();
                        }
                    });
                    mLayoutUiContainer.dismissSheet();
                }
        }else {
            // A cancel needs no action below ICE_CREAM_SANDWICH, because the dialog has already
            // closed itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mLayoutUiContainer.dismissSheet();
            }
        }
    }

    private void bookMeetingRoom() {
        Intent intent = new Intent(this,BookMeetingRoomOrderActivity.class);
        intent.putExtra("key_meeting_room_detail_info",detailModel);
        intent.putExtra("key_order_meeting_need_projector",needProjector);
        intent.putExtra("key_order_meeting_begin_time",selectBeginTime);
        intent.putExtra("key_order_meeting_end_time",selectEndTime);
        // Request code 0 is not checked in onActivityResult; any result that carries the
        // payment-complete extra closes this page.
        startActivityForResult(intent, 0);
    }

    /**
     * 弹出底部弹窗.
     */
    private void showBottomFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_meeting_room_detail_info",detailModel);
        // Stored as a boxed false, which the fragments read back with getBoolean; it marks events
        // from this page so that onEvent handles them.
        bundle.putSerializable("key_show_confirm_fragment_in_detail",false);
        // The API level picks the confirmation UI: a dialog fragment below ICE_CREAM_SANDWICH, and
        // otherwise a bottom sheet shown inside the layout_ui_container BottomSheetLayout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MeetingRoomConfirmLowAPIFragment meetingRoomConfirmLowAPIFragment = new MeetingRoomConfirmLowAPIFragment();
            meetingRoomConfirmLowAPIFragment.setArguments(bundle);
            meetingRoomConfirmLowAPIFragment.show(getSupportFragmentManager(), MeetingRoomConfirmLowAPIFragment.TAG);
        } else {
            MeetingRoomConfirmBottomFragment bottomFragment = new MeetingRoomConfirmBottomFragment();
            bottomFragment.setArguments(bundle);
            bottomFragment.show(getSupportFragmentManager(), R.id.layout_ui_container);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if(data != null && data.hasExtra("result_pay_complete")) {
                // Passes the payment result to this page's caller as the same intent, then closes
                // this page.
                setResult(RESULT_OK,data);
                this.finish();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mRelativeLayout!= null) {
            // The WebView is detached from its parent before destroy is called on it.
            mRelativeLayout.removeAllViews();
        }
        if(mWebViewMeetingRoomDetail != null) {
            mWebViewMeetingRoomDetail.destroy();
        }
    }
}
