/*
 * Hosts a workspace-services screen that fires two network requests in parallel while a loading
 * view is shown. One request fetches slideshow images; the other fetches property details such as
 * the service phone, an air reading, the project name and the address. Each response handler
 * records its own status and calls initViewPage only once the other request has also finished, so
 * content appears after both return, whether they succeeded or failed. A HomeRefreshEvent
 * reporting a login after network reconnect re-sends whichever request has not succeeded. Four
 * tiles open booking screens, and a booking result arriving in onActivityResult is rebroadcast on
 * the EventBus before the screen closes.
 */
package com.evritor.community.ework2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework.download.TablePMServiceElement;
import com.evritor.community.ework2.data.HousePMBean;
import com.evritor.community.ework2.download.HousePMInfoElement;
import com.evritor.community.ework2.shop.ShopActivity;
import com.evritor.community.ework2.site.SiteActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EWork2Activity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.btn_change_project)
    Button btn_service;
    @BindView(R.id.slider_ework)
    SliderLayout sliderLayout;//幻灯片
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.id_pm)
    View v_pm;
    @BindView(R.id.tv_pm)
    TextView tv_pm;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    PercentRelativeLayout container;

    /**
     * Built in initEvent and handed to the slider in initViewPage; it opens the tapped slide's
     * images in LookCommentPicActivity.
     */
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    // ----------------------变量定义---------------------
    // 房屋物业信息
    private TablePMServiceElement mTablePMServiceElement;
    private HousePMInfoElement mHousePMInfoElement;
    // 广告
    private HomeAdElement mHomeAdElement;

    private HousePMBean mHousePMBean;//物业信息
    /**
     * Filled by the ad response and reused as it stands on a later render when a new ad list comes
     * back empty.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();//图片数组
    private String mServiceTel;//物业电话
    private String mPMIndoor;//室内空气质量
    private String mPmOutdoor;//室外空气质量

    // 加载状态: 0 加载中, 1 成功, 2 失败
    private int mLoadAdStatus = 0;
    /**
     * Both statuses act as a join between the two callbacks: whichever request finishes second
     * sees the other status non-zero and calls initViewPage.
     */
    private int mLoadPMStatus = 0;

    //-----------------------生命周期--start--------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ework2);
        // Binding must come before initTitleBar, which writes to the bound tv_title and
        // btn_service.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
        // Pairs with the unregister in onDestroy, so HomeRefreshEvent is received for this
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }


    private void initTitleBar() {
        tv_title.setText(R.string.ework2_title);
        btn_service.setText(R.string.service);
        btn_service.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request elements are created before either load method uses them, and the content stays
     * hidden behind the loading view until initViewPage swaps them.
     */
    private void initData() {
        mHomeAdElement = new HomeAdElement();
        mTablePMServiceElement = new TablePMServiceElement();
        mHousePMInfoElement = new HousePMInfoElement();

        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(container);
        mLoadStateView.loading();

        loadPropetyData();// 加载广告信息
        getPMService();//加载物业服务
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Only reconnect logins reload, and only requests whose status is not 1. Example: ad
        // succeeded (1) and property failed (2), so only mLoadPMStatus is reset to 0 and
        // getPMService runs; its callback sees mLoadAdStatus 1 and renders again.
        if (event.isLoginSuccessByNetwokrReconnect()) {
            if (mLoadAdStatus != 1) {
                if (mLoadPMStatus != 1) {
                    // Resetting both to 0 makes the first reply wait for the second, just as on
                    // the first load.
                    mLoadAdStatus = 0;
                    mLoadPMStatus = 0;
                    loadPropetyData();
                    getPMService();
                } else {
                    mLoadAdStatus = 0;
                    loadPropetyData();
                }
            } else {
                if (mLoadPMStatus != 1) {
                    mLoadPMStatus = 0;
                    getPMService();
                }
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_change_project)
    public void service() {
        // mServiceTel stays null until the property request succeeds; setService hides this button
        // while it is null or empty.
        Utils.callUp(this, mServiceTel);
    }

    /**
     * 预约台位
     */
    @OnClick(R.id.id_order_table)
    public void orderTable() {
        // Returns early when Utils.isFastDoubleClick() is true, so the tap does not start
        // StationActivity.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(EWork2Activity.this, StationActivity.class);
        startActivity(intent);
    }

    /**
     * 预约会议室
     */
    @OnClick(R.id.id_order_meeting_room)
    public void orderMeetingRoom() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(EWork2Activity.this, MeetingRoomActivity.class);
        startActivity(intent);
    }

    /**
     * 预约淋浴间
     */
    @OnClick(R.id.id_order_shower_room)
    public void orderShowerRoom() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(EWork2Activity.this, SiteActivity.class);
        startActivity(intent);
    }

    /**
     * 预约参观
     */
    @OnClick(R.id.id_order_visit)
    public void orderVisit() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(EWork2Activity.this, ShopActivity.class);
        startActivity(intent);
    }


    private void initEvent() {
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                // The index defaults to 0 if the slide's bundle lacks it; the paths string is
                // forwarded unchanged to the viewer.
                Bundle bundle = slider.getBundle();
                int index = bundle.getInt("key_image_index", 0);
                String paths = bundle.getString("key_image_paths");

                Intent intent = new Intent(EWork2Activity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", paths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };
    }

    private void initView() {
    }

    //-----------------------生命周期--end--------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored; only an intent carrying the
        // booking success message is acted on.
        if (data == null || RESULT_OK != resultCode) {
            return;
        }
        if (data.hasExtra("result_book_success_message")) {
            String mId_subscribe = data.getStringExtra("key_id_subscribe_detail");
            String mResultBookSuccessMessage = data.getStringExtra("result_book_success_message");
            // The event carries the subscription id, a fixed booking type string and the success
            // message for EventBus subscribers, and then this screen closes.
            HomeRefreshEvent mHomeRefreshEvent = new HomeRefreshEvent(mId_subscribe, "type_book_bath_room_success");
            mHomeRefreshEvent.setMessageBookSuccess(mResultBookSuccessMessage);
            EventBus.getDefault().post(mHomeRefreshEvent);

            finish();
        }
    }

    /**
     * Called from whichever request callback finishes second. It replaces the loading view with
     * the content, fills the slider from imageUrls and applies the phone and property fields. It
     * can run again after a reconnect reload.
     */
    private void initViewPage(ArrayList<String> imageUrls) {
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(container);

        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        SliderLayoutUtils.initTableSliderLayout(sliderLayout, imageUrls, this, sliderClickListener);

        setService();
        setPM();
    }

    // 加载广告信息
    private void loadPropetyData() {
        // Requests ads for the cached project id with a fixed position code.
        mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP006");
        ListStringRequest request = new ListStringRequest(mHomeAdElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The status becomes 1 before parsing, so a reply that throws while parsing still
                // counts as loaded and is not re-sent on reconnect.
                mLoadAdStatus = 1;
                try {
                    RetHomeAd resultAdv = mHomeAdElement.parseListResponse(response);
                    // An empty list leaves imagePaths untouched; a non-empty one replaces it with
                    // one URL per ad, in list order.
                    if (!resultAdv.getList().isEmpty()) {
                        if (!imagePaths.isEmpty()) {
                            imagePaths.clear();
                        }
                        int mBannerCount = resultAdv.getList().size();
                        for (int i = 0; i < mBannerCount; i++) {
                            String mUrl = resultAdv.getList().get(i).getAdvertisingImg();
                            String mShowUrl = mUrl;
                            imagePaths.add(mShowUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Renders now only if the property request is already done (status 1 or 2);
                // otherwise the getPMService callback renders.
                if (mLoadPMStatus != 0) {
                    initViewPage(imagePaths);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the slider is built from whatever imagePaths already holds, which is
                // empty on the first load.
                mLoadAdStatus = 2;
                if (mLoadPMStatus != 0) {
                    initViewPage(imagePaths);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取物业服务信息
     */
    private void getPMService() {
        ListStringRequest request = new ListStringRequest(mHousePMInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null bean leaves the phone empty, so setService hides the button and setPM
                // hides the air reading and leaves the name and address text unchanged.
                mHousePMBean = mHousePMInfoElement.parseResponseData(response);
                mServiceTel = mHousePMBean != null ? mHousePMBean.getTel() : "";
                mLoadPMStatus = 1;
                // Same join as in loadPropetyData, with the roles swapped.
                if (mLoadAdStatus != 0) {
                    initViewPage(imagePaths);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure leaves mHousePMBean and mServiceTel unchanged, so values from an earlier
                // success stay on screen.
                mLoadPMStatus = 2;
                if (mLoadAdStatus != 0) {
                    initViewPage(imagePaths);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 服务
     */
    private void setService() {
        if (mServiceTel != null && !mServiceTel.equals("")) {
            ViewUtil.visiable(btn_service);
        } else {
            ViewUtil.gone(btn_service);
        }
    }

    /**
     * 室内空气质量
     */
    private void setPM() {
        // The air view shows only for a non-empty value; name and address are written whenever a
        // bean exists, even if those getters return null.
        if (mHousePMBean != null && mHousePMBean.getPmvalue() != null && !mHousePMBean.getPmvalue().equals("")) {
            ViewUtil.visiable(v_pm);
            tv_pm.setText(mHousePMBean.getPmvalue());
        } else {
            ViewUtil.gone(v_pm);
        }

        //名字和地址
        if (mHousePMBean != null) {
            tv_name.setText(mHousePMBean.getProjectName());
            tv_addr.setText(mHousePMBean.getAddress());
        }
    }

}
