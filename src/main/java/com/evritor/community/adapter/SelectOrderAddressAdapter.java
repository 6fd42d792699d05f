/*
 * Lists delivery contacts for an order to choose from, with an extra footer row type. Each
 * OrderContactModel's getDataType selects layout 0 for a contact row or 1 for the footer; other
 * values throw. Contact rows show name, address and phone, and tag both the whole row and the edit
 * icon with the model. The select and edit listeners read that tag to learn which contact was
 * clicked.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.OrderContactModel;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单收货地址的Adapter
 */
@Deprecated
public class SelectOrderAddressAdapter extends RecyclerView.Adapter {

    /**
     * Never null after the constructor, because setList replaces a null list with an empty one.
     */
    private List<OrderContactModel> addressList;

    private View.OnClickListener selectListener;
    private View.OnClickListener editAddressListener;

    public SelectOrderAddressAdapter() {
        setList(null);
    }


    public void setList(List<OrderContactModel> list) {
        this.addressList = list == null ? new ArrayList<OrderContactModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * Both listeners are attached in the holder constructor, so they must be set before rows are
     * created to take effect on them.
     */
    public void setSelectListener(View.OnClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setEditAddressListener(View.OnClickListener listener) {
        this.editAddressListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (0 == viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycle_item_select_order_address, parent, false);
            //指定LayoutParams
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SelectOrderAddressViewHolder(view);

        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The model is fetched for every position, footer rows included, so a footer must be a
        // real entry in addressList.
        OrderContactModel contactModel = addressList.get(position);
        if (holder instanceof SelectOrderAddressViewHolder) {
            SelectOrderAddressViewHolder viewHolder = (SelectOrderAddressViewHolder) holder;
            viewHolder.tvCustomerName.setText("收货人: " + contactModel.getUserName());
            viewHolder.tvAddress.setText("收货地址: " + contactModel.getViewAddList());
            viewHolder.tvPhoneNumber.setText(contactModel.getUserPhone());
            // The edit icon and the whole row carry the same model. The row's tag goes through the
            // holder's setTag because its root field is private.
            viewHolder.ivEditAddress.setTag(contactModel);
            viewHolder.setTag(contactModel);
        }


    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return addressList.get(position).getDataType();
    }


    class SelectOrderAddressViewHolder extends BaseRecycleViewHolder {

        public TextView tvCustomerName;
        public TextView tvAddress;
        public TextView tvPhoneNumber;

        public ImageView ivEditAddress;
        private View root;

        public SelectOrderAddressViewHolder(View view) {
            super(view);
            root = view;

            tvCustomerName = (TextView) view.findViewById(R.id.tv_customer_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_order_address);
            tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
            ivEditAddress = (ImageView) view.findViewById(R.id.iv_edit_address);
            ivEditAddress.setOnClickListener(editAddressListener);
            root.setOnClickListener(selectListener);
        }

        public void setTag(OrderContactModel contactModel) {
            root.setTag(contactModel);
        }
    }
}
