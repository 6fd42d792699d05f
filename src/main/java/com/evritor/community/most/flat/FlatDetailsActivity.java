/*
 * Shows the details of one rental flat, whose id arrives as an Intent extra, and lets the user
 * like it, add it to or remove it from favorites, or open the deposit screen. onCreate binds the
 * views, then initData shows the loading state and queues a Volley request; its response is parsed
 * into mFlatDetailsElement and copied into the views by fillView. fillView also keeps the parsed
 * info in mFlatDetailsInfo, which the like, collect and reserve actions need and update after each
 * toggle. The flat's coordinates are passed to a Baidu reverse geocoder, and this activity, as its
 * listener, places the map marker and the address text.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFlatCollect;
import com.evritor.community.data.RetFlatDetails;
import com.evritor.community.data.RetFlatDetails.FlatDetailsInfo;
import com.evritor.community.data.RetFlatDetails.FlatMemberInfo;
import com.evritor.community.data.RetFlatLike;
import com.evritor.community.download.FlatCollectElement;
import com.evritor.community.download.FlatDetailsElement;
import com.evritor.community.download.FlatLikeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.FlatMemberView;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.module.oplus.R;

import java.util.List;

/**
 * 租房详情页
 */
public class FlatDetailsActivity extends BaseSwipBackAppCompatActivity implements
        OnGetGeoCoderResultListener {

    /**
     * Read from the "key_flat_id" extra in onCreate and sent as the only variable parameter of the
     * details request; it is null if the extra is missing.
     */
    private String mFlatId;
    /**
     * Each element carries the token as a fixed parameter plus per-request parameters, and holds
     * the parsed result that its listener reads back through getRet.
     */
    private FlatDetailsElement mFlatDetailsElement;
    /**
     * Stays null until a details response with info arrives, so like, collect and reserve do
     * nothing before then; the toggle responses update its status and id fields so the next tap
     * sends current state.
     */
    private FlatDetailsInfo mFlatDetailsInfo;
    private FlatCollectElement mFlatCollectElement;
    private FlatLikeElement mFlatLikeElement;

    private TextView tv_title_addr;
    private TextView tv_title_name;
    private View mContentView;
    private SliderLayout mSliderLayout;
    private TextView tv_price;
    private TextView tv_custom_tags;
    private TextView tv_common_tags;
    private CheckBox cb_like;
    private TextView tv_like_num;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_layout;
    private TextView tv_bed;
    private TextView tv_toilet;
    private TextView tv_area;
    private TextView tv_orientation;
    private TextView tv_floor;
    private TextView tv_config;
    private TextView tv_desc;
    private Button btn_collect;
    private Button btn_reserve;
    private TextView tv_member_tag;
    private LinearLayout lly_member;
    private TextView tv_map_addr;
    //地图视图
    private MapView mMapView;
    /**
     * Becomes true only after a like request gets a parsed result, so the back button reports
     * RESULT_OK to the caller only when a like status may have changed.
     */
    private boolean isRefresh = false;
    //地图转坐标工具
    private GeoCoder mSearch = null;
    private BaiduMap mBaiduMap = null;
    // 页面加载统一块
    private LoadStateView mLoadStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_details);
        // initView must run before initData, because initData uses mLoadStateView and
        // mContentView, which initView looks up.
        mFlatId = getIntent().getStringExtra("key_flat_id");
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        tv_title_addr = (TextView) findViewById(R.id.tv_title_addr);
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        Button btn = (Button) findViewById(R.id.btn_back);
        // Both title lines stay empty until fillView sets the address and name.
        tv_title_addr.setText("");
        tv_title_name.setText("");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRefresh) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mContentView = findViewById(R.id.id_flat_content);
        //滚动图
        mSliderLayout = (SliderLayout) findViewById(R.id.slider_flat_detail);
        tv_price = (TextView) findViewById(R.id.tv_flat_price);
        tv_custom_tags = (TextView) findViewById(R.id.tv_custom_tags);
        tv_common_tags = (TextView) findViewById(R.id.tv_common_tags);
        cb_like = (CheckBox) findViewById(R.id.cb_like);
        tv_name = (TextView) findViewById(R.id.tv_flat_name);
        tv_type = (TextView) findViewById(R.id.tv_flat_type);
        tv_like_num = (TextView) findViewById(R.id.tv_flat_like);
        tv_layout = (TextView) findViewById(R.id.tv_room_layout);
        tv_bed = (TextView) findViewById(R.id.tv_room_bed);
        tv_toilet = (TextView) findViewById(R.id.tv_room_toilet);
        tv_area = (TextView) findViewById(R.id.tv_room_area);
        tv_orientation = (TextView) findViewById(R.id.tv_room_orientation);
        tv_floor = (TextView) findViewById(R.id.tv_room_floor);
        tv_config = (TextView) findViewById(R.id.tv_room_config);
        tv_desc = (TextView) findViewById(R.id.tv_flat_desc);
        btn_collect = (Button) findViewById(R.id.btn_collect);
        btn_reserve = (Button) findViewById(R.id.btn_reserve);
        tv_member_tag = (TextView) findViewById(R.id.tv_roommate_tag);
        lly_member = (LinearLayout) findViewById(R.id.id_roommate);

        tv_map_addr = (TextView) findViewById(R.id.tv_map_addr);
        mMapView = (MapView) findViewById(R.id.bmapView);

        // A CheckBox flips its own checked state before this listener runs, so the box can show a
        // state the server has not confirmed yet; likeFlat's listeners reset it from the stored
        // like status.
        cb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });

        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        btn_reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve();
            }
        });

        // The map is taken once here and reused by onGetReverseGeoCodeResult to draw the marker.
        mBaiduMap = mMapView.getMap();
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    private void initData() {
        mFlatDetailsElement = new FlatDetailsElement();
        // The token is read once per element when the activity starts, so every later request from
        // this screen reuses it.
        mFlatDetailsElement.setFixedParams(CacheUtils.getToken());
        mFlatCollectElement = new FlatCollectElement();
        mFlatCollectElement.setFixedParams(CacheUtils.getToken());
        mFlatLikeElement = new FlatLikeElement();
        mFlatLikeElement.setFixedParams(CacheUtils.getToken());
        // Loading indicator shown and content hidden until the details request answers; the
        // success listener swaps them back.
        mLoadStateView.loading();
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mContentView);
        getFlatDetails();
    }

    private void fillView() {
        // If there is no parsed result or no info the method returns early, but the caller still
        // hides the loading view, so the content appears with its fields unset.
        RetFlatDetails retFlatDetailsList = mFlatDetailsElement.getRet();
        if (retFlatDetailsList == null) {
            return;
        }
        FlatDetailsInfo info = retFlatDetailsList.getInfo();
        // Assigned before the null check, so a response without info leaves mFlatDetailsInfo null
        // and the action buttons inactive.
        this.mFlatDetailsInfo = info;
        if (info == null) {
            return;
        }
        tv_title_addr.setText(info.getHouseAddr());
        tv_title_name.setText(info.getHouseName());
        SliderLayoutUtils.initFoodsliderLayout(mSliderLayout, info.getImgPaths(), this);
        tv_price.setText(info.getRoomPrice());
        tv_custom_tags.setText(Utils.getRoomTags(info.getCustomTags()));
        tv_common_tags.setText(Utils.getRoomTags(info.getCommonTags()));
        cb_like.setChecked(Utils.isLikeRoom(info.getIsLike()));
        tv_name.setText(info.getRoomName());
        tv_type.setText(Utils.getRoomType(info.getRoomType()));
        tv_like_num.setText(info.getRoomLike());
        tv_layout.setText(info.getRoomLayout());
        tv_bed.setText(info.getRoomBed());
        tv_toilet.setText(info.getToilet());
        tv_area.setText(info.getRoomArea());
        tv_orientation.setText(info.getRoomOrientation());
        tv_floor.setText(info.getRoomFloor());
        tv_config.setText(Utils.getRoomConfig(info.getRoomConfig()));
        tv_desc.setText(info.getHouseDesc());
        //合租情况,需要填加合租人信息。
        if ("3".equals(info.getRoomType())) {
            tv_member_tag.setVisibility(View.VISIBLE);
            lly_member.setVisibility(View.VISIBLE);
            List<FlatMemberInfo> memberList = retFlatDetailsList.getMemberList();
            if (memberList != null) {
                // Null entries are skipped; views are appended without clearing the container, so
                // each call adds to what is already shown.
                for (int i = 0; i < memberList.size(); i++) {
                    FlatMemberInfo memberInfo = memberList.get(i);
                    if (memberInfo != null) {
                        FlatMemberView memberView = new FlatMemberView(this);
                        memberView.setMemberInfo(memberInfo);
                        lly_member.addView(memberView);
                    }
                }
            }
        } else {
            tv_member_tag.setVisibility(View.GONE);
            lly_member.setVisibility(View.GONE);
        }
        // The label names what a tap will do: a collected flat shows the remove label, any other
        // shows the add label.
        if (Utils.isCollectRoom(info.getIsCollection())) {
            btn_collect.setText("取消收藏");
        } else {
            btn_collect.setText("添加收藏");
        }
        //标记位置
        try {
            // Latitude and longitude come as strings; a null or unparsable value throws, is caught
            // and printed, and the map then stays without a marker and the address text stays
            // unset.
            LatLng latLng = new LatLng(Float.valueOf(info.getLatitude()), Float.valueOf(info.getLongitude()));
            // Asynchronous; the outcome arrives later in onGetReverseGeoCodeResult.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void getFlatDetails() {
        mFlatDetailsElement.setParams(mFlatId);
        // The element both describes the request and receives its parsed data; onDestroy passes
        // the same element to cancelPendingRequests.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatDetailsElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mFlatDetailsElement.parseResponseData(response);
                        // Views are filled before the content is made visible, so the user does
                        // not see empty fields flash.
                        fillView();
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mContentView);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the content stays hidden and the loading view switches to its failure
                // state.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private void like() {
        likeFlat();
    }

    private void collect() {
        collectFlat();
    }

    private void reserve() {
        if (mFlatDetailsInfo != null) {
            //跳转到付款界面
            Intent intent = new Intent(this, FlatDepositActivity.class);
            // The room id from the loaded info is passed under "key_flat_room_id"; before the
            // details load, a tap does nothing.
            intent.putExtra("key_flat_room_id", mFlatDetailsInfo.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // The map view is told about each resume and pause, and the slider's auto-scroll runs only
        // while the activity is in the foreground.
        mMapView.onResume();
        super.onResume();
        //start auto scroll;
        if (mSliderLayout != null) {
            mSliderLayout.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Releases the geocoder created in initView; the map view is destroyed first, as its
        // comment above asks.
        mSearch.destroy();
        // Cancels the details request so its listener does not fill views of a destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mFlatDetailsElement);
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
            mSliderLayout.removeAllSliders();
        }
        super.onDestroy();
    }

    /**
     * 收藏房间
     */
    private void collectFlat() {
        if (mFlatDetailsInfo == null) {
            return;
        }
        //是否已经收藏,选择操作
        if (Utils.isCollectRoom(mFlatDetailsInfo.getIsCollection())) {
            //取消收藏
            mFlatCollectElement.setParams(mFlatDetailsInfo.getIsCollection(),
                    mFlatDetailsInfo.getId(), mFlatDetailsInfo.getCollectionId());
        } else {
            //添加收藏
            mFlatCollectElement.setParams(mFlatDetailsInfo.getIsCollection(),
                    mFlatDetailsInfo.getId(), "");
        }
        // The dialog is dismissed in both the success and error listeners, so each request closes
        // it once.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatCollectElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mFlatCollectElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        RetFlatCollect ret = mFlatCollectElement.getRet();
                        // If the response cannot be parsed, the stored status and the button label
                        // are left as they were.
                        if (ret == null) {
                            return;
                        }

                        // The status returned by the server becomes the stored one, so the next
                        // tap chooses add or remove from it.
                        mFlatDetailsInfo.setIsCollection(ret.getRoomCollectionStatus());

                        if (Utils.isCollectRoom(ret.getRoomCollectionStatus())) {
                            // The returned collection id is kept for a later removal; on removal
                            // it is cleared to an empty string.
                            mFlatDetailsInfo.setCollectionId(ret.getRoomCollectionId());
                            ToastUtil.shwoBottomToast(FlatDetailsActivity.this, "添加收藏");
                            btn_collect.setText("取消收藏");
                        } else {
                            mFlatDetailsInfo.setCollectionId("");
                            ToastUtil.shwoBottomToast(FlatDetailsActivity.this, "取消收藏");
                            btn_collect.setText("添加收藏");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, FlatDetailsActivity.this);
            }
        }));
    }

    /**
     * 加入喜欢
     */
    private void likeFlat() {
        if (mFlatDetailsInfo == null) {
            return;
        }
        // Same pattern as collectFlat: a liked flat sends its stored like id, an unliked one sends
        // an empty id.
        if (Utils.isLikeRoom(mFlatDetailsInfo.getIsLike())) {
            mFlatLikeElement.setParams(mFlatDetailsInfo.getIsLike(),
                    mFlatDetailsInfo.getId(), mFlatDetailsInfo.getRoomLikeId());
        } else {
            mFlatLikeElement.setParams(mFlatDetailsInfo.getIsLike(),
                    mFlatDetailsInfo.getId(), "");
        }
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatLikeElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mFlatLikeElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        RetFlatLike ret = mFlatLikeElement.getRet();
                        if (ret == null) {
                            // The click already flipped the checkbox, so with no parsed result it
                            // is put back to the stored like status.
                            cb_like.setChecked(Utils.isLikeRoom(mFlatDetailsInfo.getIsLike()));
                            return;
                        }

                        // Stored status follows the server; for example, tapping an unliked flat
                        // and receiving a liked status stores it with the new like id.
                        mFlatDetailsInfo.setIsLike(ret.getLikeStatus());

                        if (Utils.isLikeRoom(ret.getLikeStatus())) {
                            mFlatDetailsInfo.setRoomLikeId(ret.getRoomLikeId());
                            ToastUtil.shwoBottomToast(FlatDetailsActivity.this, "喜欢");
                        } else {
                            ToastUtil.shwoBottomToast(FlatDetailsActivity.this, "取消喜欢");
                        }
                        // The checkbox is set from the stored status, not from the click, so it
                        // matches the server answer.
                        cb_like.setChecked(Utils.isLikeRoom(mFlatDetailsInfo.getIsLike()));
                        isRefresh = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, FlatDetailsActivity.this);
                // On a network error the like state is unchanged, so the checkbox is reverted to
                // the stored status.
                cb_like.setChecked(Utils.isLikeRoom(mFlatDetailsInfo.getIsLike()));
            }
        }));
    }


    /**
     * Left empty because only reverse geocoding is requested from mSearch.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows a toast and leaves the map and address text
        // untouched.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.shwoBottomToast(this, "抱歉，未能找到结果");
            return;
        }
        // Clearing first keeps a single marker on the map even if results arrive more than once.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
        // Centers the map on the resolved location without changing the zoom level.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
                .getLocation()));
        tv_map_addr.setText(result.getAddress());
    }
}
