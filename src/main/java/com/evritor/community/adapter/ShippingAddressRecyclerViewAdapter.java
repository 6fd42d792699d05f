/*
 * Binds shipping addresses into rows that show name, phone and address, with a footer row picked
 * by data type 1. The info is stored as the tag of the row and of its edit icon, so the click and
 * edit listeners can read which address was tapped. Both listeners are attached when each holder
 * is created.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetShippingAddress;
import com.module.oplus.R;

import java.util.List;

/**
 * 该类已经废弃
 * 请使用ShippingAddressNewRecyclerViewAdapter类
 */
@Deprecated
public class ShippingAddressRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<RetShippingAddress.ShippingAddressInfo> mList;
    private View.OnClickListener mListener;
    private View.OnClickListener mEditListener;

    /**
     * Keeps the given list reference and does not notify; a null list gives zero rows.
     */
    public void setList(List<RetShippingAddress.ShippingAddressInfo> list){
        mList=list;
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.mListener=listener;
    }

    public void setOnEditListener(View.OnClickListener editListener){
        this.mEditListener=editListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the address row and type 1 the footer; any other data type throws.
        if (0 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_shipping_address, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new ListViewHolder(itemView);
        } else if (1 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new RecyclerViewFootViewHolder(itemView);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only non-null entries of type 0 are bound, since the footer row needs no data.
        RetShippingAddress.ShippingAddressInfo info=mList.get(position);
        if(info!=null){
            if(info.getDataType()==0){
                ListViewHolder v=(ListViewHolder)holder;
                v.rootView.setTag(info);
                v.iv_modify.setTag(info);
                v.tv_name.setText(info.getUserName());
                v.tv_tel.setText(info.getUserPhone());
                v.tv_addr.setText(info.getViewAddList());
            }
        }
    }

    @Override
    public int getItemCount() {
        if(mList==null){
            return 0;
        }else{
            return mList.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }


    private class ListViewHolder  extends BaseRecycleViewHolder{
        public TextView tv_name;
        public ImageView iv_modify;
        public TextView tv_tel;
        public TextView tv_addr;
        public View rootView;

        public ListViewHolder(View itemView) {
            super(itemView);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_tel=(TextView)itemView.findViewById(R.id.tv_tel);
            tv_addr=(TextView)itemView.findViewById(R.id.tv_addr);
            iv_modify=(ImageView)itemView.findViewById(R.id.iv_modify);
            rootView=itemView.findViewById(R.id.id_container);
            // Listeners set after a holder is created do not reach it.
            rootView.setOnClickListener(mListener);
            iv_modify.setOnClickListener(mEditListener);
        }
    }


}
