/*
 * Lists meet-answer entries in a RecyclerView with an optional footer, where each entry's data
 * type picks the row layout (0) or the footer layout (1). Rows show phone, name and SMS status and
 * carry their MeetAnswerStateBean as the item view's tag, which the click and long-click listeners
 * from the setters can read. The constructor seeds an empty list so counts and lookups work before
 * data arrives. delete removes an entry with an item-removed animation and signals
 * OnDeleteCompletedListener when at most one element is left.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.MeetAnswerStateBean;
import com.evritor.community.data.RetSubScribeList;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetAnswerRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<MeetAnswerStateBean> mList;
    private View.OnClickListener itemOnClickListener;
    private View.OnLongClickListener deleteListener;
    private OnDeleteCompletedListener mOnDeleteCompletedListener;

    public MeetAnswerRecyclerViewAdapter() {
        // Passing null makes setList install an empty ArrayList, so mList is never null
        // afterwards.
        setList(null);
    }

    public void setList(List<MeetAnswerStateBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Read by the SubscribeViewHolder constructor, so both listeners must be set before holders
     * are created. Holders that already exist keep the earlier value.
     */
    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setDeleteListener(View.OnLongClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnDeleteCompletedListener(OnDeleteCompletedListener l) {
        this.mOnDeleteCompletedListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 0: list item, 1: footer
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_meet_answer, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeViewHolder(view);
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
        // Only row holders are bound; footer holders receive no data.
        if (holder instanceof SubscribeViewHolder) {
            MeetAnswerStateBean info = mList.get(position);
            SubscribeViewHolder myHolder = (SubscribeViewHolder) holder;
            myHolder.tv_num.setText(info.getTel());
            myHolder.tv_name.setText(info.getName());
            myHolder.tv_status.setText(info.getSmsStatus());
            myHolder.settag(info);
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

    public void delete(RetSubScribeList.SubScribeInfo info) {
        // Matches by equals through indexOf. A value that is not in the list leaves the list and
        // the view unchanged.
        int position = mList.indexOf(info);
        if (position != -1) {
            mList.remove(position);
            notifyItemRemoved(position);
            // Fires when the list is empty or has one element left. Example: with two elements,
            // deleting one leaves size 1, so the listener is called; with three, deleting one
            // leaves two and it is not called. The listener must be set by then.
            if (mList.isEmpty() || mList.size() == 1) {
                mOnDeleteCompletedListener.onDeleteCompleted(true);
            }
        }
    }

    class SubscribeViewHolder extends BaseRecycleViewHolder {
        public TextView tv_num;
        public TextView tv_name;
        public TextView tv_date;
        public TextView tv_status;
        private View rootView;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_tel);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_state);
            rootView = itemView;
            // The whole item view carries the listeners and the tag set by settag.
            rootView.setOnClickListener(itemOnClickListener);
            rootView.setOnLongClickListener(deleteListener);
        }

        public void settag(MeetAnswerStateBean info) {
            rootView.setTag(info);
        }
    }

    public interface OnDeleteCompletedListener {
        void onDeleteCompleted(boolean isCompleted);
    }
}
