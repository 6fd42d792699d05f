/*
 * Lists visit addresses in a RecyclerView, mixing group header rows and selectable address rows by
 * each VisitAddrInfo's getDataType(). A value of 0 (BaseRecycleViewHolder.TYPE_DATA) gives an
 * address row, 1 gives a group header, and any other value throws. Both kinds of row show
 * getUnitName(). Only address rows respond to taps, and their TextView carries the VisitAddrInfo
 * as its tag so the click listener knows which address was chosen. Null input to setList is
 * replaced with an empty list, so the list is never null.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetVisitAddr;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddrRecyclerViewAdapter extends RecyclerView.Adapter{

    private List<RetVisitAddr.VisitAddrInfo> visitAddrInfoList;
    private View.OnClickListener mOnClickListener;
    private final int TYPE_DATA = 0;
    /**
     * Type value of a group header item.
     */
    private final int TYPE_GROUP = 1;

    public ChooseAddrRecyclerViewAdapter(){
        setList(null);
    }

    public void setList(List<RetVisitAddr.VisitAddrInfo> data) {
        // Null is replaced by a new empty list; any other list is kept by reference, and the whole
        // view is refreshed.
        visitAddrInfoList = null == data ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }


    /**
     * Must be set before address rows are created, because each ChooseAddrViewHolder copies it
     * when it is constructed.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseRecycleViewHolder.TYPE_DATA) {
            // Inflated with no parent, so the root layout params from the XML are dropped; the
            // params set next, full width and wrap-content height, replace them.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_property, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ChooseAddrViewHolder(v);
        } else if (TYPE_GROUP == viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_property_group, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ChooseAddrGroupViewHolder(v);

        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the item type, chooses the binding, and any holder that is not a
        // group holder is bound as an address row.
        if (holder instanceof ChooseAddrGroupViewHolder) {
            ChooseAddrGroupViewHolder viewHolder = (ChooseAddrGroupViewHolder) holder;
            RetVisitAddr.VisitAddrInfo info = visitAddrInfoList.get(position);
            viewHolder.tvGroupName.setText(info.getUnitName());
        } else {
            ChooseAddrViewHolder viewHolder = (ChooseAddrViewHolder) holder;
            RetVisitAddr.VisitAddrInfo info = visitAddrInfoList.get(position);
            viewHolder.tvAddr.setText(info.getUnitName());
            viewHolder.tvAddr.setTag(info);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return visitAddrInfoList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return visitAddrInfoList.size();
    }

    class ChooseAddrViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAddr;

        public ChooseAddrViewHolder(View itemView) {
            super(itemView);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_name);
            tvAddr.setOnClickListener(mOnClickListener);
        }
    }

    class ChooseAddrGroupViewHolder extends BaseRecycleViewHolder {

        public TextView tvGroupName;

        public ChooseAddrGroupViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
