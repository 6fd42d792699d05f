/*
 * Renders a flat's detail screen as one RecyclerView list in which each entry carries its own view
 * type: 2 builds a header with the house name and an image slider, 0 a room row, and 1 a footer
 * with furniture pictures, description, address and a static map. setWelfareFlatDetailBean stores
 * the detail object and uses its room list as the source for every position. Header and footer
 * entries must therefore sit in that list too, while their contents come from the detail object.
 * Holders read most click listeners when they are created, so those listeners should be set before
 * the list is first laid out. The host forwards onPause, onResume and onDestroy so the tracked map
 * and slider get paused, resumed or released.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evritor.community.adapter.itemdecoration.VerticalDividerItemDecoration;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.data.WelfareFlatRoomBean;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatDetailAdapter extends  RecyclerView.Adapter{

    /**
     * Source for every list position, header and footer entries included; it is never null after
     * construction because setRoomBeanList swaps null for an empty list.
     */
    private List<WelfareFlatRoomBean> mRoomBeanList;
    /**
     * Holds the header and footer data; it is null until setWelfareFlatDetailBean runs, and both
     * header binding and footer holder creation read it.
     */
    private WelfareFlatDetailBean mWelfareFlatDetailBean;
    private Activity root;
    private BaseSliderView.OnSliderClickListener mSliderClickListener;
    /**
     * Map of the most recently created footer holder; only this one receives the lifecycle calls
     * at the end of the class.
     */
    private MapView mMapView;
    private View.OnClickListener selectRoomClickListener;
    /**
     * Slider of the most recently bound header, kept so auto cycling can follow the host's pause
     * and resume.
     */
    private  SliderLayout mSliderLayout;
    private LookCommentPicActivity.ILookCommentPicListener lookRoomPicListener;
    private View.OnClickListener mapGuideClickListener;

    /**
     * Replaces the detail and its rooms in one step and refreshes the whole list through
     * setRoomBeanList.
     */
    public void setWelfareFlatDetailBean(WelfareFlatDetailBean welfareFlatDetailBean) {
        mWelfareFlatDetailBean = welfareFlatDetailBean;
        setRoomBeanList(welfareFlatDetailBean.getRooms());
    }

    public void setSliderClickListener(BaseSliderView.OnSliderClickListener sliderClickListener) {
        mSliderClickListener = sliderClickListener;
    }

    public void setSelectRoomClickListener(View.OnClickListener selectRoomClickListener) {
        this.selectRoomClickListener = selectRoomClickListener;
    }


    public void setLookRoomPicListener(LookCommentPicActivity.ILookCommentPicListener lookRoomPicListener) {
        this.lookRoomPicListener = lookRoomPicListener;
    }

    public void setMapGuideClickListener(View.OnClickListener mapGuideClickListener) {
        this.mapGuideClickListener = mapGuideClickListener;
    }

    /**
     * Starts with an empty list, so getItemCount returns 0 until data arrives.
     */
    public WelfareFlatDetailAdapter(Activity root) {
        this.root = root;
        this.setRoomBeanList(null);
    }

    private void setRoomBeanList(List<WelfareFlatRoomBean> roomBeanList) {
        // A null argument becomes a fresh empty list, so getItemCount never dereferences null.
        mRoomBeanList = roomBeanList==null?new ArrayList<WelfareFlatRoomBean>():roomBeanList;
        notifyDataSetChanged();
    }

    /**
     * Maps the type returned by getItemViewType to a layout and holder; an unknown type throws
     * instead of returning a null holder.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // 2: head, 0: data item, 1: foot
        if(2 == viewType){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_welfare_flat_detail_head,parent,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new WelfareFlatDetaiHeadViewHolder(view);
        }else if(0 == viewType){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_welfare_flat_detail_data,parent,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new WelfareFlatDetaiDataViewHolder(view);
        }else if(1 == viewType){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_welfare_flat_detail_foot,parent,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new WelfareFlatDetaiFootViewHolder(view);
        }else{
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return  viewHolder;
    }

    /**
     * Chooses the binding by holder class rather than by view type, so each branch touches only
     * fields its own holder owns.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WelfareFlatDetaiHeadViewHolder){//绑定头的数据
            WelfareFlatDetaiHeadViewHolder headViewHolder = (WelfareFlatDetaiHeadViewHolder) holder;
            headViewHolder.mTvHouseName.setText(mWelfareFlatDetailBean.getHouseName());
            ArrayList<String> sliderImageUrl = new ArrayList<>();
            String houseImage = mWelfareFlatDetailBean.getHouseImage();
            if (!TextUtils.isEmpty(houseImage)) {
                // The image field can hold several URLs in one string; splitImage breaks it up and
                // each piece becomes one slide, while an empty field leaves the slider with an
                // empty list.
                String[] urls = UploadAdapter.splitImage(houseImage);
                for (int i = 0; i < urls.length; i++) {
                    sliderImageUrl.add(urls[i]);
                }
            }
            SliderLayoutUtils.initFoodsliderLayout(headViewHolder.mSliderlayout, sliderImageUrl, root, mSliderClickListener);
            // Remembered so the lifecycle methods can control auto cycling; each later header bind
            // overwrites it.
            this.mSliderLayout = headViewHolder.mSliderlayout;
        }else if(holder instanceof WelfareFlatDetaiDataViewHolder){//绑定数据项的数据
            // Uses the adapter position directly, since the row list already contains the header
            // and footer entries.
            WelfareFlatRoomBean roomBean = mRoomBeanList.get(position);
            WelfareFlatDetaiDataViewHolder dataViewHolder = (WelfareFlatDetaiDataViewHolder) holder;
            dataViewHolder.mTvRoomName.setText(roomBean.getRoomName());//房间名字
            String roomStatus = roomBean.getRoomStatus();
            if(TextUtils.isEmpty(roomStatus)){
                // Invisible rather than gone, so the status slot still takes up its space in the
                // row.
                ViewUtil.invisible(dataViewHolder.mTvRoomStatus);
            }else{
                ViewUtil.visiable(dataViewHolder.mTvRoomStatus);
                // Only an exact match with this one status text gets the enabled background; any
                // other non-empty status, even one differing by a single character, gets the
                // disabled background.
                if(roomStatus.equals("可申请入住")){
                    dataViewHolder.mTvRoomStatus.setBackgroundResource(R.drawable.bg_flat_room_status_enable);
                }else{
                    dataViewHolder.mTvRoomStatus.setBackgroundResource(R.drawable.bg_flat_room_status_disable);
                }
                dataViewHolder.mTvRoomStatus.setText(roomStatus);//房间状态
            }
            if(!TextUtils.isEmpty(roomBean.getRoomPrice())){
                dataViewHolder.mTvRentalPrice.setText(roomBean.getRoomPrice());//租金
            }else{
                // Cleared explicitly so a recycled holder does not keep showing the previous
                // room's price; the description below is handled the same way.
                dataViewHolder.mTvRentalPrice.setText("");
            }
            if(!TextUtils.isEmpty(roomBean.getRoomDesc())){
                dataViewHolder.mTvRoomDescription.setText(roomBean.getRoomDesc());//房间描述
            }else{
                dataViewHolder.mTvRoomDescription.setText("");
            }
            String sourceImage = roomBean.getRoomImage();//数据源
            // With no image string the picture area is hidden and the description block's
            // visibility is left unchanged; it is set only when images exist.
            if(TextUtils.isEmpty(sourceImage)){
                ViewUtil.gone(dataViewHolder.mLlIvContainer);
            }else{
                ViewUtil.visiable(dataViewHolder.mLlIvContainer);
                // Hands the raw image string to this row's own nested picture adapter.
                dataViewHolder.mRoomPicRecycleAdapter.setPath(sourceImage);
                boolean isSelect = roomBean.isSelect();
                // A selected room shows its description block and an unselected one hides it; the
                // flag lives on the bean, so changing it and rebinding updates the row.
                if(isSelect){
                    ViewUtil.visiable(dataViewHolder.mRlContainerRoomDesc);
                }else{
                    ViewUtil.gone(dataViewHolder.mRlContainerRoomDesc);
                }
            }
            // Tagging the clickable row with its bean lets the shared selectRoomClickListener tell
            // which room was tapped.
            dataViewHolder.llRoomInfo.setTag(roomBean);
        }else if(holder instanceof WelfareFlatDetaiFootViewHolder){//绑定底部的数据
            WelfareFlatDetaiFootViewHolder footViewHolder = (WelfareFlatDetaiFootViewHolder) holder;
            // With no room config the furniture block is hidden and the description and address
            // texts are not set; otherwise all three are filled.
            if(TextUtils.isEmpty(mWelfareFlatDetailBean.getRoomConfig())){
                ViewUtil.gone(footViewHolder.rlFurniture);
            }else{
                ViewUtil.visiable(footViewHolder.rlFurniture);
                footViewHolder.mFurnitureAdapter.setImagePath(mWelfareFlatDetailBean.getRoomConfig());
                footViewHolder.mTvHouseFeature.setText(mWelfareFlatDetailBean.getHouseDesc());
                footViewHolder.mTvHouseLocation.setText(mWelfareFlatDetailBean.getHouseAddr());
            }
        }
    }

    @Override public int getItemCount() {
        return mRoomBeanList.size();
    }

    /**
     * Each entry declares its own type through getDataType, which has to be 0, 1 or 2 or
     * onCreateViewHolder throws.
     */
    @Override public int getItemViewType(int position) {
        return mRoomBeanList.get(position).getDataType();
    }

    private class WelfareFlatDetaiHeadViewHolder extends  BaseRecycleViewHolder{
        //房源名字
        public TextView mTvHouseName;
        public SliderLayout mSliderlayout;
        public WelfareFlatDetaiHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mSliderlayout = (SliderLayout) itemView.findViewById(R.id.sliderlayout_welfate_detail);
            mTvHouseName = (TextView) itemView.findViewById(R.id.tv_house_name);
        }
    }

    /**
     * Row holder for one room; each instance builds its own horizontal picture list with its own
     * adapter.
     */
    private class WelfareFlatDetaiDataViewHolder  extends  BaseRecycleViewHolder{
        public RelativeLayout llRoomInfo;
        //房间名字
        public TextView mTvRoomName;
        //房间状态
        public TextView mTvRoomStatus;
        //房间租金
        public TextView mTvRentalPrice;
        //房间描述
        public TextView mTvRoomDescription;
        //容器
        public LinearLayout mLlIvContainer;
        public RecyclerView roomPicRecyclerView;

        public RelativeLayout mRlContainerRoomDesc;
        public RoomPicRecycleAdapter mRoomPicRecycleAdapter;

        public WelfareFlatDetaiDataViewHolder(View itemView) {
            super(itemView);
            llRoomInfo = (RelativeLayout) itemView.findViewById(R.id.rl_room_info);
            mTvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name_welfare_detail);
            mTvRoomStatus = (TextView) itemView.findViewById(R.id.tv_room_status);
            mTvRentalPrice = (TextView) itemView.findViewById(R.id.tv_rental_price);
            mTvRoomDescription = (TextView) itemView.findViewById(R.id.tv_room_description);
            mLlIvContainer = (LinearLayout) itemView.findViewById(R.id.ll_room_image_container);
            roomPicRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_room_pic);
            mRlContainerRoomDesc = (RelativeLayout) itemView.findViewById(R.id.rl_container_room_desc);
            //监听
            llRoomInfo.setOnClickListener(selectRoomClickListener);
            roomPicRecyclerView.setLayoutManager(new LinearLayoutManager(root,LinearLayoutManager.HORIZONTAL,false));
            // A transparent divider of 6 dp, converted to pixels by Utils.getDip, spaces the
            // pictures apart.
            roomPicRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(root)
                    .color(android.R.color.transparent)
                    .size(Utils.getDip(6, root))
                    .build());
            mRoomPicRecycleAdapter = new RoomPicRecycleAdapter(root);
            // Like the row click listener, this is captured once per holder when the holder is
            // created.
            mRoomPicRecycleAdapter.setLookRoomPicListener(lookRoomPicListener);
            roomPicRecyclerView.setAdapter(mRoomPicRecycleAdapter);
        }
    }

    /**
     * Footer holder that creates its map in code and centers it on the detail's coordinates during
     * construction, so the detail must be set before the footer is first created.
     */
    private class WelfareFlatDetaiFootViewHolder extends  BaseRecycleViewHolder{

        public RelativeLayout rlFurniture;
        public RecyclerView  mRecyclerviewFurniture;
        public FlatDetailFurnitureAdapter mFurnitureAdapter;

        public TextView mTvHouseFeature;
        public TextView mTvHouseLocation;
        public FrameLayout mFlMapviewContainer;
        public TextView mTvNavigation;



        public WelfareFlatDetaiFootViewHolder(View view){
            super(view);
            rlFurniture = (RelativeLayout) view.findViewById(R.id.rl_furniture);
            mRecyclerviewFurniture = (RecyclerView) view.findViewById(R.id.recyclerview_furniture);
            mRecyclerviewFurniture.setLayoutManager(new LinearLayoutManager(root,LinearLayoutManager.HORIZONTAL,false));
            mFurnitureAdapter = new FlatDetailFurnitureAdapter(root);
            mRecyclerviewFurniture.setAdapter(mFurnitureAdapter);
            //房屋特征
            mTvHouseFeature = (TextView) view.findViewById(R.id.tv_house_feature);
            mTvHouseLocation = (TextView) view.findViewById(R.id.tv_house_location);
            //地图容器
            mFlMapviewContainer = (FrameLayout) view.findViewById(R.id.fl_mapview_container);
            // Zoom buttons are off, and all gestures are disabled below, which makes the map a
            // static preview.
            MapView mapView  = new MapView(root,new BaiduMapOptions().zoomControlsEnabled(false));
            mFlMapviewContainer.addView(mapView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // A transparent full-size TextView added after the map sits on top of it, so taps land
            // on the TextView and go to mapGuideClickListener instead of the map.
            mTvNavigation = new TextView(root);
            mTvNavigation.setBackgroundResource(android.R.color.transparent);
            mFlMapviewContainer.addView(mTvNavigation,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //配置地图
            mMapView = mapView;
            BaiduMap map = mapView.getMap();
            mapView.setZOrderMediaOverlay(false);
            map.getUiSettings().setAllGesturesEnabled(false);
            map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            LatLng latLng = new LatLng(mWelfareFlatDetailBean.getLatitude(), mWelfareFlatDetailBean.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centers the map on the flat at zoom level 18 and applies that status with an
            // animation.
            builder.target(latLng).zoom(18.0f);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // The marker uses the same point as the map center and takes the house address as its
            // title.
            BitmapDescriptor mMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
            //在地图上添加Marker，并显示
            map.addOverlay(new MarkerOptions()
                    .position(latLng)  //设置marker的位置
                    .icon(mMarker)  //设置marker图标
                    .title(mWelfareFlatDetailBean.getHouseAddr())); //标题
            //监听
            mTvNavigation.setOnClickListener(mapGuideClickListener);
        }
    }


    /**
     * Meant for the host's onPause: pauses the tracked map and stops slide cycling, null-checking
     * each field because the header or footer may not exist yet.
     */
    public  void  onPause(){
        if(mMapView!=null){
            mMapView.onPause();
        }
        if(mSliderLayout!=null){
            mSliderLayout.stopAutoCycle();
        }
    }

    /**
     * Mirror of onPause that resumes the map and restarts slide cycling.
     */
    public void onResume() {
        if(mMapView!=null){
            mMapView.onResume();
        }
        if(mSliderLayout!=null){
            mSliderLayout.startAutoCycle();
        }
    }

    /**
     * Meant for the host's onDestroy: destroys the tracked map and stops cycling.
     */
    public void onDestroy() {
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        if(mSliderLayout!=null){
            mSliderLayout.stopAutoCycle();
        }
    }
}
