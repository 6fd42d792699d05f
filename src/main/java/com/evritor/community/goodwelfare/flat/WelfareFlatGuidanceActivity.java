/*
 * Shows one flat's location on a Baidu MapView and launches navigation in an installed external
 * map app. onCreate reads the detail bean, and initView titles the screen with the shortened
 * address, centers the map on the coordinates and places a marker there. initEvent checks for two
 * map-app packages, adds one ActionSheet item per installed app, and records the results in
 * baiduAvilible and gaodeAvilible. The action-bar text button uses those flags to open the sheet,
 * launch a single app directly, or show a toast. The MapView receives this activity's resume,
 * pause and destroy calls.
 */
package com.evritor.community.goodwelfare.flat;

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
import com.baidu.mapapi.model.LatLng;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.utils.GPSUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class WelfareFlatGuidanceActivity extends BaseSwipBackAppCompatActivity{
    /**
     * Received under "key_welfare_flat_latlng". Its address and latitude/longitude drive the
     * title, the map and both navigation URIs.
     */
    private WelfareFlatDetailBean mDetailBean;
    private ActionSheet mActionSheet;
    /**
     * Both flags are set once in initEvent and read by onClick. They are not refreshed while the
     * screen stays open.
     */
    private boolean baiduAvilible;
    private boolean gaodeAvilible;
    @BindView(R.id.tv_save_action_bar_top)
    TextView mTvSaveActionBarTop;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.mapview)
    MapView mMapview;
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
        // The MapView needs its host's lifecycle calls to resume and pause its own rendering.
        mMapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mMapview.onDestroy();
        super.onDestroy();
    }

    private void intData(Intent intent) {
        mDetailBean = intent.getParcelableExtra("key_welfare_flat_latlng");
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        ViewUtil.visiable(mTvSaveActionBarTop);
        mTvSaveActionBarTop.setText("导航");
        String title=mDetailBean.getHouseAddr();
        // Addresses longer than 10 characters are cut to the first 10 characters followed by "..".
        // Example: a 14-character address shows 10 characters plus "..", while a 10-character
        // address is shown whole.
        if(title.length()>10){
            mTvTitleActionBarTop.setText(title.substring(0,10).toString()+"..");
        }else{
            mTvTitleActionBarTop.setText(title);
        }

        BaiduMap bdmap=mMapview.getMap();
        //设置地图类型
        bdmap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //修改地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // The bean's coordinates are used unchanged for both the camera target at zoom 18 and the
        // marker position.
        LatLng cenpt = new LatLng(
                mDetailBean.getLatitude(),
                mDetailBean.getLongitude()
        );
        //缩放地图
        builder.target(cenpt).zoom(18.0f);
        bdmap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //定义Maker坐标点
        //构建MarkerOption，用于在地图上添加Marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        //在地图上添加Marker，并显示
        bdmap.addOverlay(option);
    }

    @OnClick({R.id.img_back_action_bar_top,R.id.tv_save_action_bar_top})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.tv_save_action_bar_top) {
            // With both apps present, the user picks one from the sheet. With exactly one present,
            // it launches directly. With none, only a toast is shown.
            if(baiduAvilible&&gaodeAvilible){
                mActionSheet.show();
            }else if(baiduAvilible){
                startBaiduGuide();
            }else if(gaodeAvilible){
                startGaodeGuide();
            }else{
                ToastUtil.shwoBottomToast(this,getString(R.string.toast_not_find_map_app));
            }
        }
    }

    private void initEvent() {
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 and 1 match the order in which items were added. The sheet is shown only
                // when both apps are present, so item 0 is always the baidu entry and item 1 the
                // gaode entry.
                if(index==0){
                    startBaiduGuide();
                }else if(index==1){
                    startGaodeGuide();
                }
            }
        });
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setTitle("选择导航");
        // Clears any earlier items so the sheet lists only the apps found in this check.
        mActionSheet.clearItem();
        baiduAvilible= Utils.isAvilible(this,"com.baidu.BaiduMap");
        if(baiduAvilible){
            mActionSheet.addItem("百度地图");
        }
        gaodeAvilible= Utils.isAvilible(this,"com.autonavi.minimap");
        if(gaodeAvilible){
            mActionSheet.addItem("高德地图");
        }
    }

    private void startGaodeGuide() {
        Intent intent=new Intent();

        //将功能Scheme以URI的方式传入data
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The coordinates are converted with GPSUtil.bd09_To_Gcj02 before use. Element 0 becomes
        // the lat parameter and element 1 the lon parameter.
        double[] gcjLatLng= GPSUtil.bd09_To_Gcj02(mDetailBean.getLatitude(),mDetailBean.getLongitude());
        //按照GCJ-02坐标系统计算
        StringBuilder loc = new StringBuilder();
        loc.append("androidamap://navi?sourceApplication=")
                .append(getString(R.string.app_name))  //appName
                .append("&poiname=")
                .append(Uri.encode(mDetailBean.getHouseAddr()))
                .append("&lat=")
                .append(gcjLatLng[0])
                .append("&lon=")
                .append(gcjLatLng[1])
                .append("&dev=")
                .append("0")
                .append("&style=")
                .append("2");
        // The URI carries the app name, the URI-encoded address as poiname, the converted
        // coordinates, and fixed values for dev and style.
        intent.setData(Uri.parse(loc.toString()));
        startActivity(intent);
    }

    private void startBaiduGuide() {
        Intent intent = new Intent();
        // Unlike startGaodeGuide, this passes the bean's latitude and longitude without
        // conversion, joined by a comma.
        intent.setData(Uri.parse("baidumap://map/navi?location=" +
                mDetailBean.getLatitude() + "," +
                mDetailBean.getLongitude()));
        startActivity(intent);
    }
}
