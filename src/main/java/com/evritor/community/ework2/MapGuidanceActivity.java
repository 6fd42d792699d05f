/*
 * Shows one location on an embedded map and hands turn-by-turn navigation to an installed map app.
 * The latitude, longitude and address arrive as intent extras. initView centres the map on that
 * point at zoom 18, adds a marker and puts a shortened address in the title. initEvent checks
 * which of two map apps are installed and builds an action sheet from them. A Navigate tap then
 * shows the sheet, launches one app directly or shows a toast, depending on that check. The
 * MapView's lifecycle calls follow the activity's.
 */
package com.evritor.community.ework2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.utils.GPSUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 地图导航
 */
public class MapGuidanceActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.tv_save_action_bar_top)
    TextView mTvSaveActionBarTop;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.mapview)
    MapView mMapview;

    private ActionSheet mActionSheet;
    private double mLatitude;
    private double mLongitude;
    private String mAddr;
    /**
     * Set once in initEvent and read on each Navigate tap, so an app installed while this screen
     * is open is not noticed.
     */
    private boolean baiduAvilible;
    private boolean gaodeAvilible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfate_flat_map_guide);
        ButterKnife.bind(this);
        intData(getIntent());
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is resumed after the activity, and paused and destroyed before it.
        mMapview.onResume();
    }

    @Override
    public void onPause() {
        mMapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapview.onDestroy();
        super.onDestroy();
    }

    private void intData(Intent intent) {
        // Missing extras default to 0.0, which centres the map at latitude 0, longitude 0.
        mLatitude = intent.getDoubleExtra("key_house_latitude", 0.00);
        mLongitude = intent.getDoubleExtra("key_house_longitude", 0.00);
        mAddr = intent.getStringExtra("key_house_addr");
    }

    private void initView() {
        //标题处理
        ViewUtil.visiable(mImgBackActionBarTop);
        ViewUtil.visiable(mTvSaveActionBarTop);
        mTvSaveActionBarTop.setText("导航");
        String mAddr_l = mAddr;
        // Addresses longer than 10 characters are cut to the first 10 plus "..": a 14-character
        // address shows 10 characters and two dots.
        if (mAddr_l.length() > 10) {
            mTvTitleActionBarTop.setText(mAddr_l.substring(0,10).toString()+"..");
        } else {
            mTvTitleActionBarTop.setText(mAddr_l);
        }
        BaiduMap mBaiduMap = mMapview.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus.Builder mapStatus = new MapStatus.Builder();
        LatLng mLatLng = new LatLng(mLatitude, mLongitude);
        mapStatus.target(mLatLng).zoom(18.0F);
        //改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()));
        BitmapDescriptor bitmapMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        OverlayOptions mMaker = new MarkerOptions().position(mLatLng).icon(bitmapMarker);
        mBaiduMap.addOverlay(mMaker);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.tv_save_action_bar_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.tv_save_action_bar_top:
                // With both apps installed the user picks from the sheet; with one, it opens
                // directly; with none, a toast reports that no map app was found.
                if (baiduAvilible && gaodeAvilible) {
                    mActionSheet.show();
                } else if (baiduAvilible) {
                    startBaiduGuide();
                } else if (gaodeAvilible) {
                    startGaodeGuide();
                } else {
                    ToastUtil.shwoBottomToast(this, getString(R.string.toast_not_find_map_app));
                }
                break;
        }
    }

    private void initEvent() {
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int which) {
                // The sheet is shown only when both apps are installed, so index 0 is always the
                // first item added and index 1 the second.
                if (which == 0) {
                    startBaiduGuide();
                } else if (which == 1) {
                    startGaodeGuide();
                }
            }
        });
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setTitle("选择导航");
        mActionSheet.clearItem();
        // The result decides both whether the sheet lists this app and which branch a Navigate tap
        // takes.
        baiduAvilible = Utils.isAvilible(this, "com.baidu.BaiduMap");
        if (baiduAvilible) {
            mActionSheet.addItem("百度地图");
        }
        gaodeAvilible = Utils.isAvilible(this, "com.autonavi.minimap");
        if (gaodeAvilible) {
            mActionSheet.addItem("高德地图");
        }
    }

    private void startGaodeGuide() {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        // Coordinates go through GPSUtil.bd09_To_Gcj02 for this app, with gd[0] used as lat and
        // gd[1] as lon; the address is URI-encoded as the poiname.
        double[] gd = GPSUtil.bd09_To_Gcj02(mLatitude,mLongitude);
        i.setData(Uri.parse("androidamap://navi?sourceApplication=" + getString(R.string.app_name) + "&poiname=" + Uri.encode(mAddr) + "&lat=" +gd[0]+ "&lon=" + gd[1]
                + "&dev=0&style=2"));
        startActivity(i);
    }

    private void startBaiduGuide() {
        Intent i = new Intent();
        // This route passes the stored coordinates unconverted, latitude first and longitude
        // second.
        i.setData(Uri.parse("baidumap://map/navi?location=" + mLatitude + "," + mLongitude));
        startActivity(i);
    }
}
