/*
 * Shows the details of one table, fetched by the table id from the intent. The layout is built in
 * code as a background image, a load-state view, a fading-action-bar scroll view and a footer. The
 * page moves from loading to content, empty or failure, with taps on the load-state view retrying
 * the fetch. On success it fills the image slider, prices, area, tags and description. It also
 * reverse-geocodes the stored coordinates to place one marker on the map. The footer dials the
 * listed phone or opens booking, and a detail row opens a web page; when booking or the web page
 * returns RESULT_OK, this page closes with RESULT_OK too.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework.Util;
import com.evritor.community.ework.data.RetTableDetails;
import com.evritor.community.ework.download.TableDetailsElement;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.fadingactionbar.extras.FadingActionBarHelper;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.taggroup.TagGroup;
import com.module.oplus.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: 租位详情页面
 */
public class OrderTableDetailsActivity extends BaseSwipBackAppCompatActivity implements
        OnGetGeoCoderResultListener {

    private ActionBar actionBar;
    private FrameLayout rootView;
    //Header View
    private SliderLayout sliderLayout;
    private TextView tv_monthly_price;
    private TextView tv_daily_price;
    private TextView tv_area;
    private TagGroup tagGroupFoodDesc;
    private TextView tv_desc;
    private RelativeLayout rlFoodMoreDetail;
    private View scrollView;
    private FadingActionBarHelper helper;
    //Footer View
    private View footView;
    private Button btnAddToTrolley;
    private Button btnBuy;
    private LoadStateView loadStateView;
    private TableDetailsElement mTableDetailsElement;
    /**
     * Null until a details response carries info. The detail-row and phone click handlers read it,
     * and fillView depends on it being set.
     */
    private RetTableDetails.TableDetailsInfo mTableDetailsInfo;
    private BaseSliderView.OnSliderClickListener sliderClickListener;

    //mMapView 是地图主控件
    private MapView mMapView;
    // 百度地图相关的类
    private BaiduMap mBaiduMap;
    /**
     * Created in initView and destroyed in onDestroy; its reverse-geocode results arrive at
     * onGetReverseGeoCodeResult.
     */
    private GeoCoder mSearch = null;

    /**
     * Read from the intent and forwarded unchanged to both the booking page and the web detail
     * page.
     */
    private String mTableId;
    private String mArea;
    private String mTenancy;
    private String mBeginTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom action bar is set before any content, and initContentView must run before
        // setContentView because rootView is only built there.
        initActionBar();
        initContentView();
        setContentView(rootView);
        // Called after setContentView so the helper can attach to the action bar and window that
        // now exist.
        helper.initActionBar(this);
        // Registered here and unregistered at the end of onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTableId = getIntent().getStringExtra("key_order_table_id");
        mArea = getIntent().getStringExtra("key_order_choose_area");
        mTenancy = getIntent().getStringExtra("key_order_choose_tenancy");
        mBeginTime = getIntent().getStringExtra("key_order_choose_begin_time");
        // initView finds views inside rootView, so it must follow initContentView; initEvent needs
        // those views, and initData starts the fetch last.
        initView();
        initEvent();
        initData();
    }

    private void initContentView() {

        // The helper inflates the header and content layouts into the scroll view returned by
        // createView, with parallax turned off.
        helper = new FadingActionBarHelper()
                .actionBarBackground(R.drawable.bg_customer_action_bar)
                .headerLayout(R.layout.layout_order_table_details_header)
                .contentLayout(R.layout.layout_order_table_details_content)
                .parallax(false);
        rootView = new FrameLayout(this);

        LinearLayout contentLayout = new LinearLayout(this);
        ImageView backgroundView = new ImageView(this);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setImageResource(R.drawable.bg_layout_base);
        // Added first so the image sits behind the content layout in the FrameLayout; -1 is
        // MATCH_PARENT.
        rootView.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(contentLayout, new FrameLayout.LayoutParams(-1, -1));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        loadStateView = new LoadStateView(this);
        // Both the load-state view and the scroll view fill the parent; initData and the response
        // handlers show only one of them at a time.
        contentLayout.addView(loadStateView, new LinearLayout.LayoutParams(-1, -1));
        scrollView = helper.createView(this);

        // Weight 1 lets the scroll view take the height left over above the footer.
        contentLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, -1, 1F));

        // Inflated without a parent, so addView gives it the vertical LinearLayout defaults: full
        // width and wrapped height.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_order_table_details_footer, null);
        contentLayout.addView(footView);
    }

    /**
     * 初始actionBar
     */
    private void initActionBar() {
        actionBar = getSupportActionBar();
        // Only the custom view is shown; the default title and home item are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.layout_order_table_details_action_bar);
    }

    /**
     * 默认actionBar点击事件
     */
    public void onClickActionBar(View view) {
        // Only the back button id is handled; clicks from any other view do nothing.
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTableDetailsElement = new TableDetailsElement();
        // Sets the start state: content and footer hidden, loading shown, and then the first
        // request is sent.
        ViewUtil.gone(scrollView);
        ViewUtil.gone(footView);
        ViewUtil.visiable(loadStateView);
        loadStateView.loading();
        getTableDetails();
    }

    /**
     * 初始Headr View
     */

    private void initView() {
        // Header and content views live inside the scroll view under rootView, while the footer
        // buttons are searched in footView.
        sliderLayout = (SliderLayout) rootView.findViewById(R.id.slider_activity_food_detail);
        tv_monthly_price = (TextView) rootView.findViewById(R.id.tv_monthly_price);
        tv_daily_price = (TextView) rootView.findViewById(R.id.tv_daily_price);
        tv_area = (TextView) rootView.findViewById(R.id.tv_area);
        tagGroupFoodDesc = (TagGroup) rootView.findViewById(R.id.tag_group_food_desc);
        tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);
        rlFoodMoreDetail = (RelativeLayout) rootView.findViewById(R.id.rl_food_more_detail);

        mMapView = (MapView) rootView.findViewById(R.id.bmapView);
        btnAddToTrolley = (Button) footView.findViewById(R.id.btn_add_to_shopping_trolley);
        btnBuy = (Button) footView.findViewById(R.id.btn_buy);

        // 得到百度地图对象
        mBaiduMap = mMapView.getMap();
        // 初始化反地理编码参数
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 事件注册
     */
    private void initEvent() {

        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while loading are ignored so repeated taps queue no duplicate requests.
                // After an empty or failed load, a tap starts a new fetch.
                if (loadStateView.isLoading()) {
                    return;
                }
                loadStateView.loading();
                getTableDetails();
            }
        });

        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                // The image index defaults to 0 when the slider bundle has none; index and paths
                // are forwarded under the keys the picture viewer reads.
                int index = bundle.getInt("key_image_index", 0);
                String paths = bundle.getString("key_image_paths");
                Intent intent = new Intent(OrderTableDetailsActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", paths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };

        rlFoodMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against double taps, which would otherwise open two web pages.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OrderTableDetailsActivity.this, OrderTableDetailsWebActivity.class);
                intent.putExtra("key_order_table_id", mTableId);
                intent.putExtra("key_order_choose_area", mArea);
                intent.putExtra("key_order_choose_tenancy", mTenancy);
                intent.putExtra("key_order_choose_begin_time", mBeginTime);
                intent.putExtra("key_order_table_phone", mTableDetailsInfo.getPhone());
                // Request code 8 is matched in onActivityResult.
                startActivityForResult(intent, 8);
            }
        });
        btnAddToTrolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                String phone = mTableDetailsInfo.getPhone();
                // With no phone number, the tap does nothing and no dialer is opened.
                if (phone == null || phone.equals("")) {
                    return;
                }
                Utils.callUp(OrderTableDetailsActivity.this, phone);
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OrderTableDetailsActivity.this, OrderTableBookActivity.class);
                intent.putExtra("key_order_table_id", mTableId);
                intent.putExtra("key_order_choose_area", mArea);
                intent.putExtra("key_order_choose_tenancy", mTenancy);
                intent.putExtra("key_order_choose_begin_time", mBeginTime);
                // Request code 7 is matched in onActivityResult.
                startActivityForResult(intent, 7);
            }
        });
    }

    @Override
    public void onResume() {
        // The map view is given the lifecycle calls it needs. The slider auto-cycle runs only
        // while the page is resumed and is stopped in onPause, onStop and onDestroy.
        mMapView.onResume();
        super.onResume();
        if (sliderLayout != null) {
            sliderLayout.startAutoCycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child pages are handled the same way, by passing RESULT_OK up and closing. Any
        // other result, such as backing out, keeps this page open.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        // The map and geocoder are released before super.onDestroy; the slider's images are then
        // removed.
        mMapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        EventBus.getDefault().unregister(this);
    }

    private void getTableDetails() {
        // The same element is reused for each retry; its parameters are set again before every
        // request.
        mTableDetailsElement.setParams(mTableId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTableDetailsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mTableDetailsElement.parseResponseData(response);
                mTableDetailsInfo = mTableDetailsElement.getRet().getInfo();
                // A response without info shows the empty message, keeping the content hidden and
                // the load-state view visible for a retry tap.
                if (mTableDetailsInfo == null) {
                    loadStateView.loadEmpty(R.string.table_details_empty);
                } else {
                    //显示内容
                    ViewUtil.visiable(scrollView);
                    ViewUtil.visiable(footView);
                    ViewUtil.gone(loadStateView);
                    fillView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the load-state view shows the failed state, and tapping it retries
                // through the listener set in initEvent.
                loadStateView.loadDataFail();
            }
        }));
    }

    private void fillView() {
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        // Images come from the office images string, converted to a list by the same helper that
        // later produces the tags.
        SliderLayoutUtils.initTableSliderLayout(sliderLayout, Util.getImageList(mTableDetailsInfo.getOfficeImages()), this, sliderClickListener);
        tv_monthly_price.setText(mTableDetailsInfo.getFeeMonthUnit());
        tv_daily_price.setText(mTableDetailsInfo.getFeeDayUnit());
        tv_area.setText(mTableDetailsInfo.getOfficeArea());
        List<String> list = Util.getImageList(mTableDetailsInfo.getOfficeLabel2());
        // Tags are set only for a non-null, non-empty list, so an empty list leaves the tag group
        // as it was.
        if (list != null && list.size() > 0) {
            tagGroupFoodDesc.setTags(list);
        }
        tv_desc.setText(mTableDetailsInfo.getOfficeLabel1());
        // The footer button shows the phone number, and tapping it dials that number.
        btnAddToTrolley.setText(mTableDetailsInfo.getPhone());
        // Only the exact value "0" hides the detail row; any other value, including null, shows
        // it.
        if ("0".equals(mTableDetailsInfo.getOfficeLabel3())) {
            ViewUtil.gone(rlFoodMoreDetail);
        } else {
            ViewUtil.visiable(rlFoodMoreDetail);
        }
        try {
            // A null coordinate throws NullPointerException and a malformed one, such as "",
            // throws NumberFormatException. Either way no geocode is started and the map stays
            // unmarked; "31.2" parses to 31.2f.
            float latFloat = Float.parseFloat(mTableDetailsInfo.getLatitude());
            float lonFloat = Float.parseFloat(mTableDetailsInfo.getLongitude());
            LatLng ll = new LatLng(latFloat, lonFloat);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {


    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        // A null result or any error code leaves the map as it was.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有找到
            return;
        }
        // Earlier overlays are cleared so that only one marker is ever shown.
        mBaiduMap.clear();

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(reverseGeoCodeResult.getLocation())
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Centers the map on the location the geocoder returned, which is where the marker was
        // placed.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
    }

}
