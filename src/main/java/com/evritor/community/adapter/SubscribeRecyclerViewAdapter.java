/*
 * Shows appointment entries in a RecyclerView in which each entry's data type picks either a
 * normal row or a footer row, so a footer is itself an entry in the list. Normal rows show source,
 * subject, date and a status colored red when it is awaiting payment, and they store the entry in
 * the row's tag for the click and long-click listeners supplied from outside. delete removes one
 * entry with an animation and tells the OnDeleteCompletedListener when at most one entry is left.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetSubScribeList;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<RetSubScribeList.SubScribeInfo> mList;

    private OnDeleteCompletedListener mOnDeleteCompletedListener;

    /**
     * Both listeners are read once when a holder is built, so they must be set before rows are
     * created; holders made earlier keep the old values.
     */
    private View.OnClickListener itemOnClickListener;
    private View.OnLongClickListener deleteListener;

    public SubscribeRecyclerViewAdapter() {
        setList(null);
    }

    public void setList(List<RetSubScribeList.SubScribeInfo> list) {
        // A null list becomes a new empty list, so getItemCount never meets null.
        mList = list == null ? new ArrayList<RetSubScribeList.SubScribeInfo>() : list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setDeleteListener(View.OnLongClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnDeleteCompletedListener(OnDeleteCompletedListener onDeleteCompletedListener) {
        this.mOnDeleteCompletedListener = onDeleteCompletedListener;
    }

    /**
     * Type 0 inflates a normal row, type 1 inflates the footer, and any other type throws, so
     * every entry must carry one of these two values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {// 正常数据
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_subscribe, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeRecyclerViewAdapter.SubscribeViewHolder(view);
        } else if (1 == viewType) {// 底部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders get no binding. A normal entry's status must not be null, because equals
        // is called on it.
        if (holder instanceof SubscribeRecyclerViewAdapter.SubscribeViewHolder) {
            RetSubScribeList.SubScribeInfo info = mList.get(position);
            ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_num.setText(info.getSource());
            ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_name.setText(info.getSubject());
            ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_date.setText(Utils.formatTime2Date(info.getSubscribeTime()));
            // An entry awaiting payment gets the red status color; the black branch is needed so
            // that a recycled row loses that red again.
            if(info.getStatus().equals("待支付")){
                ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.home_red));
            }else{
                ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));

            }
            ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).tv_status.setText(info.getStatus());
            ((SubscribeRecyclerViewAdapter.SubscribeViewHolder) holder).settag(info);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }

    /**
     * Finds the entry by indexOf and does nothing if it is absent. After a removal that leaves the
     * list empty or with one entry, onDeleteCompleted(true) is called, so the listener must be set
     * before such a delete.
     */
    public void delete(RetSubScribeList.SubScribeInfo info) {
        int index = mList.indexOf(info);
        if (index != -1) {
            mList.remove(index);
            notifyItemRemoved(index);
            if (mList.isEmpty() || mList.size() == 1) {
                mOnDeleteCompletedListener.onDeleteCompleted(true);
            }
        }
    }

    public class SubscribeViewHolder extends BaseRecycleViewHolder {
        public TextView tv_num;
        public TextView tv_name;
        public TextView tv_date;
        public TextView tv_status;
        private View rootView;

        public SubscribeViewHolder(View v) {
            super(v);
            tv_num = (TextView) v.findViewById(R.id.tv_subscibe_num);
            tv_name = (TextView) v.findViewById(R.id.tv_subscibe_name);
            tv_date = (TextView) v.findViewById(R.id.tv_subscibe_date);
            tv_status = (TextView) v.findViewById(R.id.tv_subscibe_status);

            rootView = v;
            rootView.setOnClickListener(itemOnClickListener);
            rootView.setOnLongClickListener(deleteListener);
        }

        /**
         * Called on each bind so that the click listeners find the entry now shown in this row.
         */
        public void settag(RetSubScribeList.SubScribeInfo info) {
            rootView.setTag(info);
        }
    }

    /**
     * Told after a delete leaves at most one entry; every call in this adapter passes true.
     */
    public interface OnDeleteCompletedListener {
        void onDeleteCompleted(boolean isDeleted);
    }
}
