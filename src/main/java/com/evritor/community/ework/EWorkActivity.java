/*
 * Shows a work-space screen that sends two requests at once, one for slider image URLs and one for
 * indoor/outdoor PM readings plus a service phone number, and reveals the content only after both
 * have finished, whether they succeeded or failed. Two status flags (0 not loaded, 1 loaded, 2
 * failed) are shared by the four Volley callbacks, and whichever callback runs second sees the
 * other flag non-zero and calls initViewPage. Buttons open booking screens; the shower-room screen
 * receives the collected image paths and its result is re-posted on EventBus before this screen
 * closes. A HomeRefreshEvent flagged as a login after network reconnect re-requests only the parts
 * not yet loaded.
 */
package com.evritor.community.ework;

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
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.home.HomeRefreshEvent;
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

/**
 * Description： e 工作
 */

public class EWorkActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Request element reused for every slider request; created in initData, so loadPropetyData
     * must not run before it.
     */
    private HomeAdElement mHomeAdElement;
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    /**
     * Request element for the PM and service data, also created in initData and reused on each
     * reload.
     */
    private TablePMServiceElement mTablePMServiceElement;
    /**
     * These three values come only from a successful PM response; they stay null after a failure,
     * which makes setService and setPM hide their views.
     */
    private String mPMIndoor;
    private String mPmOutdoor;
    private String mServiceTel;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.btn_change_project)
    Button btn_service;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.slider_ework)
    SliderLayout sliderLayout;
    @BindView(R.id.layout_ui_container)
    PercentRelativeLayout container;
    @BindView(R.id.id_pm)
    View v_pm;
    @BindView(R.id.tv_pm)
    TextView tv_pm;
    /**
     * Image URLs shared by the slider and the shower-room intent; cleared and refilled only when a
     * response has at least one item, so an empty or failed response keeps earlier paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private int mLoadAdStatus = 0;// 0未加载、1加载成功、2加载失败
    /**
     * A callback builds the view only when the other flag is already non-zero, so the screen
     * appears once per completed pair.
     */
    private int mLoadPMStatus = 0;// 0未加载、1加载成功、2加载失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ework);
        // Binding has to come before initTitleBar and initData, which touch the annotated view
        // fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // The slider click listener is created before any request is queued, so initViewPage has
        // it when it builds the slider.
        initEvent();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initTitleBar() {
        tv_title.setText(R.string.ework_title);
        btn_service.setText(R.string.service);
        btn_service.setEnabled(true);
    }

    private void initData() {
        mHomeAdElement = new HomeAdElement();
        mTablePMServiceElement = new TablePMServiceElement();
        // The loading view stays up and the content hidden until initViewPage swaps them.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(container);
        mLoadStateView.loading();
        loadPropetyData();
        getPMService();
    }

    /**
     * 所有订阅者只要再调用post()方法之后就会响应该事件 MAIN：事件的处理会在UI线程中执行
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Example: ad failed (2), PM loaded (1): only the ad flag is reset to 0 and re-requested;
        // its callback then sees mLoadPMStatus 1 and rebuilds the view. Resetting a flag to 0
        // first stops the other request's callback from building the view too early.
        if (event.isLoginSuccessByNetwokrReconnect()) {
            if (mLoadAdStatus != 1) {
                if (mLoadPMStatus != 1) {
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
        // The button is hidden by setService when mServiceTel is null or empty.
        Utils.callUp(EWorkActivity.this, mServiceTel);
    }

    @OnClick(R.id.id_order_table)
    public void orderTable() {
        // Returns early when Utils.isFastDoubleClick reports true, so a quick second tap opens no
        // second screen.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, OrderTableFilterActivity.class));
    }

    @OnClick(R.id.id_order_meeting_room)
    public void orderMeetingRoom() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, OrderMeetingRoomFilterActivity.class));
    }

    @OnClick(R.id.id_order_shower_room)
    public void orderShowerRoom() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, OrderShowerRoomActivity.class);
        // Passes the current image URLs, which may be empty if the ad request failed.
        intent.putExtra("key_image_bath_room", imagePaths);
        // onActivityResult does not check this request code; it acts on the result extra alone.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.id_order_visit)
    public void orderVisit() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, OrderVisitActivity.class));
    }

    private void initEvent() {
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                // Index defaults to 0 when the slider's bundle has no such key.
                int imgIndex = bundle.getInt("key_image_index", 0);
                String imagePaths = bundle.getString("key_image_paths");
                Intent intent = new Intent(EWorkActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePaths);
                intent.putExtra("key_image_index_comment", imgIndex);
                startActivity(intent);
            }
        };
    }

    private void initView() {

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result carrying the success message triggers the broadcast; any other
        // result leaves this screen open.
        if (null != data && RESULT_OK == resultCode
                && data.hasExtra("result_book_success_message")) {
            String subscribeDetailID = data.getStringExtra("key_id_subscribe_detail");
            String resultMessage = data.getStringExtra("result_book_success_message");
            // The booking id and message are handed on to EventBus subscribers, and this screen
            // then closes.
            HomeRefreshEvent refreshEvent = new HomeRefreshEvent(
                    subscribeDetailID, "type_book_bath_room_success");
            refreshEvent.setMessageBookSuccess(resultMessage);
            EventBus.getDefault().post(refreshEvent);
            finish();
        }
    }

    /**
     * 设置轮播图数据
     *
     * @param imageList
     */
    private void initViewPage(ArrayList<String> imageList) {
        // Called from whichever request callback finishes second, with whatever images were
        // collected.
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(container);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        SliderLayoutUtils.initTableSliderLayout(sliderLayout, imageList,
                this, sliderClickListener);
        setService();
        setPM();
    }

    /**
     * 请求轮播图数据
     */
    private void loadPropetyData() {
        // Uses the cached project id and a fixed code as the request parameters.
        mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP004");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Marked loaded before parsing, so a parse exception still counts as
                        // loaded and imagePaths keeps its earlier contents.
                        mLoadAdStatus = 1;
                        try {
                            RetHomeAd list = mHomeAdElement.parseListResponse(response);
                            if (!list.getList().isEmpty()) {
                                if (!imagePaths.isEmpty()) {
                                    imagePaths.clear();
                                }
                                int size = list.getList().size();
                                for (int i = 0; i < size; i++) {
                                    String advertisingImg = list.getList().get(i).getAdvertisingImg();
                                    imagePaths.add(advertisingImg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the PM request is still pending, its callback builds the view
                        // instead.
                        if (mLoadPMStatus != 0) {
                            initViewPage(imagePaths);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure imagePaths is left as is, so the slider shows earlier images
                        // or none.
                        mLoadAdStatus = 2;
                        if (mLoadPMStatus != 0) {
                            initViewPage(imagePaths);
                        }
                    }
                }));
    }

    /**
     * 设置PM 2.5信息 和 售后服务信息
     */
    private void getPMService() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTablePMServiceElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The fields are set before the flag and before initViewPage, so
                        // setService and setPM read this response.
                        mTablePMServiceElement.parseResponseData(response);
                        mPMIndoor = mTablePMServiceElement.getRet().getIndoor();
                        mPmOutdoor = mTablePMServiceElement.getRet().getOutdoor();
                        mServiceTel = mTablePMServiceElement.getRet().getServicetel();
                        mLoadPMStatus = 1;
                        if (mLoadAdStatus != 0) {
                            initViewPage(imagePaths);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure leaves the PM and phone fields unchanged, so views hide if no
                        // earlier response filled them.
                        mLoadPMStatus = 2;
                        if (mLoadAdStatus != 0) {
                            initViewPage(imagePaths);
                        }
                    }
                }));
    }

    /**
     * 设置售后服务电话
     */
    private void setService() {
        // A null or empty number hides the call button.
        if ((mServiceTel == null) || (mServiceTel.equals(""))) {
            ViewUtil.gone(btn_service);
        } else {
            ViewUtil.visiable(btn_service);
        }
    }

    /**
     * 设置PM 2.5信息
     */
    private void setPM() {
        // Both readings are needed; if either is missing the whole PM view is hidden.
        if ((mPMIndoor == null) || (mPMIndoor.equals("")) || (mPmOutdoor == null)
                || (mPmOutdoor.equals(""))) {
            ViewUtil.gone(v_pm);
        } else {
            ViewUtil.visiable(v_pm);
            // pm_str receives the outdoor value first and the indoor value second.
            tv_pm.setText(String.format(getString(R.string.pm_str), mPmOutdoor, mPMIndoor));
        }
    }
}
