/*
 * Feeds a RecyclerView from a list of StationBean objects, where each bean's data type picks a
 * station row (0) or a footer (1). ButterKnife binds the station row's views in the holder's
 * constructor, which also attaches the single shared click listener to the row and its book
 * button. onBindViewHolder fills the row from the bean and its price bean and tags the row and
 * button with the bean for the listener. It also disables booking when no stations are left.
 */
package com.evritor.community.ework2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.app.MyApplication;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.data.StationPriceBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.oplus.R;

import java.util.List;

public class StationRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Used exactly as given, with no fallback to an empty list, so the constructor and
     * setStationList need a non-null list before the RecyclerView asks for its size.
     */
    private List<StationBean> mStationList;

    /**
     * Read only when a holder is created, so set it before any rows are built.
     */
    private View.OnClickListener mClickListener;
    public StationRecyclerAdapter(List<StationBean> list){
        mStationList = list;
    }

    public void setStationList(List<StationBean> list){
        mStationList = list;
        notifyDataSetChanged();
    }
    public void setClickListener(View.OnClickListener l){
        mClickListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0: station item, 1: footer
        if(viewType == 0){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_station,parent,false);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new StationListViewHolder(rootView);
        }else if(1==viewType){
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview,parent,false);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(rootView);
        }else{
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof StationListViewHolder){
            StationBean item = mStationList.get(position);
            ((StationListViewHolder) holder).root.setTag(item);
            ((StationListViewHolder)holder).mBtnBook.setTag(item);
            ((StationListViewHolder) holder).mSdv.setImageURI(item.getHouseImage());
            ((StationListViewHolder) holder).mTvName.setText(item.getHouseName());
            ((StationListViewHolder) holder).mTvAddr.setText(item.getHouseAddr());
            // The price bean is used in both branches below, so every station bean needs one.
            StationPriceBean priceItem = item.getCommonHouseBean();
            // Both branches set the button's enabled state because holders are recycled. An amount
            // of 0 or less shows the full message with a disabled button, while an amount of 3
            // enables booking and formats station_book_number with "3".
            if(item.getAmount()<=0){
                ((StationListViewHolder) holder).mBtnBook.setEnabled(false);
                ((StationListViewHolder) holder).mTvStationNumber.setText(R.string.station_is_full);
                ((StationListViewHolder) holder).mTvPrice.setText(String.format(MyApplication.getInstance().getString(R.string.money_place_holder),""+priceItem.getPrice()));
                ((StationListViewHolder) holder).mTvUnit.setText(priceItem.getUnit());

            }else{
                ((StationListViewHolder) holder).mBtnBook.setEnabled(true);
                ((StationListViewHolder) holder).mTvPrice.setText(String.format(MyApplication.getInstance().getString(R.string.money_place_holder),""+priceItem.getPrice()));
                ((StationListViewHolder) holder).mTvUnit.setText(priceItem.getUnit());
                ((StationListViewHolder) holder).mTvStationNumber.setText(String.format(MyApplication.getInstance().getString(R.string.station_book_number),""+item.getAmount()));
            }

        }
    }

    @Override
    public int getItemCount() {
        return mStationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the bean's data type, matching the checks in onCreateViewHolder.
        return mStationList.get(position).getDataType();
    }


    /**
     * The fields are package-visible because the generated binding class assigns them directly.
     */
    class StationListViewHolder extends BaseRecycleViewHolder{

        @BindView(R.id.sdv)
        SimpleDraweeView mSdv;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_addr)
        TextView mTvAddr;
        @BindView(R.id.tv_station_number)
        TextView mTvStationNumber;
        @BindView(R.id.btn_book)
        Button mBtnBook;
        public View root;
        public StationListViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener calls below, since mBtnBook stays null until
            // ButterKnife fills it.
            ButterKnife.bind(StationListViewHolder.this,itemView);
            root = itemView;
            mBtnBook.setOnClickListener(mClickListener);
            root.setOnClickListener(mClickListener);
        }
    }
}
