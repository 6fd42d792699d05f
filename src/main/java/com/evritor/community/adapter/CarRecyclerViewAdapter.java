/*
 * Lists the user's cars in a RecyclerView as data rows and a footer row, chosen by each CarInfo's
 * getDataType(). Each data row shows getViewCarList() as its text. It stores the CarInfo as the
 * tag of both its container and its modify icon. This lets the two listeners set on the adapter
 * tell which car was tapped or chosen for editing.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetMyCar;
import com.module.oplus.R;

import java.util.List;

public class CarRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and may stay null until setList is called; while it is null, the count is
     * 0.
     */
    private List<RetMyCar.CarInfo> mList;
    private View.OnClickListener mListener;
    private View.OnClickListener mEditListener;


    /**
     * Only stores the list; the caller has to notify the adapter for the view to update.
     */
    public void setList(List<RetMyCar.CarInfo> list) {
        mList = list;
    }

    /**
     * Both this listener and the edit listener are copied into each holder when it is created, so
     * they must be set before the list first lays out rows.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setOnEditListener(View.OnClickListener listener) {
        mEditListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseRecycleViewHolder.TYPE_DATA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_car, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ListViewHolder(v);
        } else if (BaseRecycleViewHolder.TYPE_FOOT == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetMyCar.CarInfo info = mList.get(position);
        // Footer items and null entries bind nothing. The cast holds because a TYPE_DATA position
        // always gets a ListViewHolder from onCreateViewHolder.
        if (null != info && info.getDataType() == BaseRecycleViewHolder.TYPE_DATA) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            listViewHolder.rootView.setTag(info);
            listViewHolder.iv_modify.setTag(info);
            listViewHolder.tv_name.setText(info.getViewCarList());
        }
    }

    @Override
    public int getItemCount() {
        return (null == mList) ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so the list is non-empty
        // whenever this runs.
        return mList.get(position).getDataType();
    }

    private class ListViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_modify;
        public TextView tv_name;
        public View rootView;

        public ListViewHolder(View view) {
            super(view);
            iv_modify = (ImageView) view.findViewById(R.id.iv_modify);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // Clicks are taken by the id_container child, not by the whole item view.
            rootView = view.findViewById(R.id.id_container);
            rootView.setOnClickListener(mListener);
            iv_modify.setOnClickListener(mEditListener);
        }
    }
}
