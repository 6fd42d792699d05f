/*
 * Shows a venue listing detail as a vertical list of sections chosen by each bean's data type: 2
 * is an image slider head, 0 is the detail block, and 1 is a map. The detail block shows price,
 * unit, address, capacity, an opening time range, contact details and a grid of supported business
 * tags. The last bound head and map holders are kept, so the host's lifecycle calls can be
 * forwarded to them. Listeners for slider clicks, map guidance and the "more detail" row come from
 * the host through setters.
 */
package com.evritor.community.ework2.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.ework2.adapter.view.MeasureGridView;
import com.evritor.community.ework2.adapter.viewholder.Ework2DetailHeadViewHolder;
import com.evritor.community.ework2.adapter.viewholder.Ework2DetailMapViewHolder;
import com.evritor.community.ework2.data.CommonHouseBean;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The activity passed to the slider head and used as the context of each tag grid adapter.
     */
    private Activity root;
    private List<HouseBean> mList;
    private BaseSliderView.OnSliderClickListener mSliderClickListener;
    private LookCommentPicActivity.ILookCommentPicListener lookRoomPicListener;
    private View.OnClickListener mapGuideClickListener;
    private View.OnClickListener webDetailClickListener;

    /**
     * The last bound head and map holders, overwritten on each bind and used only for forwarding
     * lifecycle calls.
     */
    private Ework2DetailHeadViewHolder mHeadViewHolder;
    private Ework2DetailMapViewHolder mMapViewHolder;

    public SiteDetailRecyclerAdapter(Activity act) {
        this.root = act;
        setList(null);
    }

    public void setSliderClickListener(BaseSliderView.OnSliderClickListener l){
        this.mSliderClickListener = l;
    }

    public void setLookRoomPicListener(LookCommentPicActivity.ILookCommentPicListener listener){
        this.lookRoomPicListener = listener;
    }

    public void setMapGuideClickListener(View.OnClickListener mapGuideClickListener){
        this.mapGuideClickListener = mapGuideClickListener;
    }

    public void setWebDetailClickListener(View.OnClickListener listener){
        this.webDetailClickListener = listener;
    }

    public void setList(List<HouseBean> list){
        // The caller's list is kept without a copy; null becomes an empty list, so nothing is
        // shown.
        mList = list == null ? new ArrayList<HouseBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2: image slider head, 0: detail data, 1: map
        if(2 == viewType){
            // The head holder builds its own view from the parent.
            return new Ework2DetailHeadViewHolder(Ework2DetailHeadViewHolder.getView(parent));
        }else if(0 == viewType){
            // Inflated against the parent without attaching it; the params are then set to
            // match-parent width and wrap-content height.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ework2_site_detail_data,parent,false);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new SiteDetailDataViewHolder(view);
        }else if(1 == viewType){
            return new Ework2DetailMapViewHolder(Ework2DetailMapViewHolder.getView(parent));
        }else{
            // Data types other than 0, 1 and 2 throw, so every bean must carry one of them.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof Ework2DetailHeadViewHolder){
            // Recorded before the null check, so a head with a null entry still receives forwarded
            // lifecycle calls.
            mHeadViewHolder = (Ework2DetailHeadViewHolder)holder;
            HouseBean entity = mList.get(position);
            if(entity != null){
                // The slider listener is read now, so it must be set before this row is bound.
                mHeadViewHolder.initSliderLayout(root, Utils.getImageList(entity.getHouseImage()),mSliderClickListener);
            }
        }else if(holder instanceof SiteDetailDataViewHolder){
            SiteDetailDataViewHolder detailViewHolder = (SiteDetailDataViewHolder)holder;
            HouseBean entity = mList.get(position);
            if(entity != null){
                detailViewHolder.setView(entity);
            }
        }else if(holder instanceof Ework2DetailMapViewHolder){
            mMapViewHolder = (Ework2DetailMapViewHolder)holder;
            HouseBean entity = mList.get(position);
            if(entity != null){
                // Coordinates pass through Utils.getDouble. The guide listener is taken at bind
                // time.
                mMapViewHolder.setLocation(Utils.getDouble(entity.getLatitude()), Utils.getDouble(entity.getLongitude()),entity.getHouseAddr(),mapGuideClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list order decides the section order, because each position's type comes from its
        // bean.
        return mList.get(position).getDataType();
    }

    private class SiteDetailDataViewHolder extends BaseRecycleViewHolder{
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_unit;

        public TextView tv_desc_addr;
        public TextView tv_desc_num;
        public TextView tv_desc_time;
        public TextView tv_desc_tel;

        public View rl_more_detail;

        /**
         * Each detail holder owns its own tag grid and adapter, created once in the constructor
         * and refilled on each bind.
         */
        public MeasureGridView mGridView;
        public SiteTagGridAdapter mAdapter;

        public SiteDetailDataViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_price = (TextView)itemView.findViewById(R.id.tv_price);
            tv_unit = (TextView)itemView.findViewById(R.id.tv_unit);
            tv_desc_addr = (TextView)itemView.findViewById(R.id.tv_desc_addr);
            tv_desc_num = (TextView)itemView.findViewById(R.id.tv_desc_num);
            tv_desc_time = (TextView)itemView.findViewById(R.id.tv_desc_time);
            tv_desc_tel = (TextView)itemView.findViewById(R.id.tv_desc_tel);
            rl_more_detail = itemView.findViewById(R.id.rl_food_more_detail);

            mGridView = (MeasureGridView)itemView.findViewById(R.id.gridview);
            mAdapter = new SiteTagGridAdapter(root);
            mGridView.setAdapter(mAdapter);

            // Captured at holder creation, so the more-detail listener must be set before the
            // first layout.
            rl_more_detail.setOnClickListener(webDetailClickListener);
        }

        public void setView(HouseBean entity){

            // May be null; unit, capacity and time range then fall back to empty text.
            CommonHouseBean commonHouseBean = entity.getCommonHouseBean();

            tv_name.setText(entity.getHouseName());
            tv_price.setText("¥ " + entity.getPrice());
            tv_unit.setText(commonHouseBean != null ? commonHouseBean.getUnit() : "");
            tv_desc_addr.setText(entity.getHouseAddr());
            // An amount of 20 shows as "20人"; with no shared bean the text is empty.
            tv_desc_num.setText(commonHouseBean == null ? "" : commonHouseBean.getAmount() + "人");
            // The separator is always written, so a missing shared bean shows " - "; start 09:00
            // and end 18:00 show "09:00 - 18:00".
            tv_desc_time.setText((commonHouseBean == null ? "" : commonHouseBean.getStartTime()) + " - " + (commonHouseBean == null ? "" : commonHouseBean.getEntTime()));
            tv_desc_tel.setText(entity.getContactUser() + " " + entity.getContactMobile());

            // The supported business string is split on commas by Utils.getList, and the result
            // replaces the grid's tags on each bind.
            mAdapter.setList(Utils.getList(entity.getSupportBusiness(),","));

            // The more-detail row is shown only for exactly "1"; other values hide it.
            if("1".equals(entity.getIsDesc())){
                ViewUtil.visiable(rl_more_detail);
            }else{
                ViewUtil.gone(rl_more_detail);
            }
        }
    }

    /**
     * Pauses the kept head, then the map; a section that was never bound is skipped.
     */
    public void onPause(){
        if(mHeadViewHolder != null){
            mHeadViewHolder.onPause();
        }

        if(mMapViewHolder != null){
            mMapViewHolder.onPause();
        }
    }

    /**
     * Resumes the kept holders in the same order as pause.
     */
    public void onResume(){
        if(mHeadViewHolder != null){
            mHeadViewHolder.onResume();
        }
        if(mMapViewHolder != null){
            mMapViewHolder.onResume();
        }
    }

    /**
     * Destroys the kept holders; the references remain set after this call.
     */
    public void onDestroy(){
        if(mHeadViewHolder != null){
            mHeadViewHolder.onDestroy();
        }
        if(mMapViewHolder != null){
            mMapViewHolder.onDestroy();
        }
    }
}
