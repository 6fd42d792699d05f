/*
 * Shows invoice entries in a RecyclerView, where each element's data type picks its row. Type 0
 * inflates a list row with an edit icon, type 1 a footer, and any other type throws. Only type-0
 * rows are bound: they get the invoice description and carry the InvoiceInfo as a tag on both the
 * row and its edit icon, so the row-click and edit listeners can read which entry was touched.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetInvoice;
import com.module.oplus.R;

import java.util.List;

public class InvoiceRecyclerViewAdapter extends RecyclerView.Adapter {

    private View.OnClickListener mListener;
    private View.OnClickListener mEditListener;

    /**
     * Stores only the reference and does not notify, so the caller must refresh the adapter after
     * setting or changing the list.
     */
    public void setList(List<RetInvoice.InvoiceInfo> list) {
        mList = list;
    }

    private List<RetInvoice.InvoiceInfo> mList;

    /**
     * Both listeners are attached in the ListViewHolder constructor, so they must be set before
     * any holder is created.
     */
    public void setOnClickListener(View.OnClickListener l) {
        mListener = l;
    }

    public void setOnEditListener(View.OnClickListener l) {
        mEditListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 0: list item, 1: footer
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_invoice, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ListViewHolder(view);
        } else if (1 == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetInvoice.InvoiceInfo info = mList.get(position);
        // Nothing is bound for null entries or for footer elements (data type 1).
        if (info != null && info.getDataType() == 0) {
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.rootView.setTag(info);
            viewHolder.iv_modify.setTag(info);
            viewHolder.tv_name.setText(info.getInvoiceDesc());
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this has no null guard. The RecyclerView calls it only for
        // positions below getItemCount, which is zero while mList is null.
        return mList.get(position).getDataType();
    }

    private class ListViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_modify;
        public TextView tv_name;
        public View rootView;

        public ListViewHolder(View itemView) {
            super(itemView);
            iv_modify = (ImageView) itemView.findViewById(R.id.iv_modify);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            rootView = itemView.findViewById(R.id.id_container);
            rootView.setOnClickListener(mListener);
            iv_modify.setOnClickListener(mEditListener);
        }
    }
}
