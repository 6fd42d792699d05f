/*
 * Lists transaction records in a RecyclerView, where the list may also hold a footer item. Each
 * item's own dataType chooses its row. Value 0 inflates a record row showing process type, time
 * and amount; 1 inflates the shared footer layout; any other value throws when the row is created.
 * setList replaces the list as a whole. The item click listener is read only when a record holder
 * is created, so it must be set before rows are first built.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FwpCoinAdapter extends RecyclerView.Adapter {
    private List<FwpCoinComeInBean> mList;
    public static final String TAG = "RedFlowerNewListAdapter";
    private Context mContext;
    private View.OnClickListener giveOneClickListener;
    private View.OnClickListener itemOnClickListener;

    public FwpCoinAdapter(Context context) {
        // Runs first so that mList is never null, even before any data is supplied.
        setList(null);
        this.mContext = context;
    }

    public void setList(List<FwpCoinComeInBean> comeInDataList) {

        // A null list becomes an empty one, and a non-null list is kept by reference.
        if (comeInDataList == null) {
            mList = new ArrayList<>();
        } else {
            mList = comeInDataList;
        }
        notifyDataSetChanged();
    }

    public void setGiveOneClickListener(View.OnClickListener giveOneClickListener) {
        this.giveOneClickListener = giveOneClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // With no parent given, the layout's own root params are dropped, so full width and
            // wrapped height are set explicitly below.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_fwp_coin_come_in, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            viewHolder = new NewRedFlowerViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            viewHolder = new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data, so only record rows are filled.
        if (holder instanceof NewRedFlowerViewHolder) {
            FwpCoinComeInBean itemBean = mList.get(position);
            NewRedFlowerViewHolder mHolder = (NewRedFlowerViewHolder) holder;
            if (itemBean != null) {
                mHolder.tv_remarks.setText(itemBean.getProcessType());
                mHolder.tv_time.setText(itemBean.getTransactionTime());
                mHolder.tv_come_in.setText(itemBean.getFWPCost());
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item itself. For example, an item built with new
        // FwpCoinComeInBean(1) at the end of the list renders as the footer row.
        return mList.get(position).getDataType();
    }


    private class NewRedFlowerViewHolder extends BaseRecycleViewHolder {
        public TextView tv_remarks;
        public TextView tv_time;
        public TextView tv_come_in;
        private View rootView;


        public NewRedFlowerViewHolder(View itemView) {
            super(itemView);
            tv_remarks = (TextView) itemView.findViewById(R.id.tv_remarks);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_come_in = (TextView) itemView.findViewById(R.id.tv_come_in);
            this.rootView = itemView;
            // Each record row gets whatever item listener was set when it was constructed.
            this.rootView.setOnClickListener(itemOnClickListener);
        }
    }
}
