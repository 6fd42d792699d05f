/*
 * Shows a house position on a Baidu map in a detail list row, together with its address text. The
 * constructor builds the MapView in code inside a container and lays a transparent view over it.
 * setLocation then centres the map, draws the marker and attaches the click handler to that
 * overlay. The host must forward onPause, onResume and onDestroy, because the MapView needs them.
 */
package com.evritor.community.ework2.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.module.oplus.R;

public class Ework2DetailMapViewHolder extends BaseRecycleViewHolder {


    private TextView mTvHouseLocation;
    private TextView       mTvNavigation;
    private FrameLayout    mFlMapviewContainer;
    private MapView        mMapView;

    /**
     * Inflates the same way as the head holder: not attached here, full width and wrap-content
     * height.
     */
    public static View getView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_ework2_detail_map, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public Ework2DetailMapViewHolder(View itemView) {
        super(itemView);

        mTvHouseLocation = (TextView) itemView.findViewById(R.id.tv_house_location);
        mFlMapviewContainer = (FrameLayout) itemView.findViewById(R.id.fl_mapview_container);

        // The map is built in code rather than inflated so that these options, here hiding the
        // zoom buttons, apply when it is created.
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.zoomControlsEnabled(false);
        MapView mapView = new MapView(itemView.getContext(), mapOptions);
        mFlMapviewContainer.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // transparent overlay on top of the map that catches clicks
        mTvNavigation = new TextView(itemView.getContext());
        mTvNavigation.setBackgroundResource(android.R.color.transparent);
        // This view is added after the map, so it is drawn above it; once setLocation gives it a
        // listener, taps on the map area go to this view rather than to the map.
        mFlMapviewContainer.addView(mTvNavigation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.mMapView = mapView;
    }

    /**
     * Arguments are latitude first, then longitude, matching LatLng. Each call clears earlier
     * overlays and adds one marker.
     */
    public void setLocation(double latitude, double longitude, String houseLocation, View.OnClickListener listener) {
        BaiduMap mBaiduMap = mMapView.getMap();
        mMapView.setZOrderMediaOverlay(false);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // Gestures are off, so the user cannot pan or zoom away from the house.
        uiSettings.setAllGesturesEnabled(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Example: setLocation(31.2, 121.5, ...) centres on latitude 31.2 and longitude 121.5;
        // swapping the two arguments moves the centre to a different point.
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        final MapStatus.Builder builder = new MapStatus.Builder();
        // The zoom level is fixed at 18, and the camera is animated to the target rather than
        // jumping there.
        builder.target(cenpt).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .title(houseLocation);
        mBaiduMap.clear();
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        mTvHouseLocation.setText(houseLocation);

        // The listener goes on the overlay and not on the map, because the overlay covers the
        // whole map area; passing null removes the handler.
        mTvNavigation.setOnClickListener(listener);
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * The holder cannot be reused after this, because the MapView it created is never recreated.
     */
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
