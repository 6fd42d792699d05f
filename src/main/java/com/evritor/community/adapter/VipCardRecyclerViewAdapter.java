/*
 * Shows a user's membership cards in a RecyclerView in which every list entry reports its own row
 * type. Type 0 entries become card rows, type 2 a header and type 1 a footer, and only card rows
 * are bound with data. The click and long-click listeners are attached when each card holder is
 * created, and each card bean is stored as the row's tag so those listeners can find the card.
 * delete removes one entry and reports through a separate callback when at most one entry remains.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.CardPackageBean;
import com.evritor.community.data.CardTypeThreeBean;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class VipCardRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Holds cards and any header or footer entries together; never null.
     */
    private List<CardTypeThreeBean.UserCardBean> mList;
    private OnDeleteCompletedListener mOnDeleteCompletedListener;
    private View.OnClickListener itemOnClickListener;
    private View.OnLongClickListener deleteListener;

    /**
     * Receives true after a deletion leaves the list with zero entries or one entry.
     */
    public interface OnDeleteCompletedListener{
        void onDeleteCompleted(boolean isEmpty);
    }

    public VipCardRecyclerViewAdapter() {
        setList(null);
    }

    /** 设置列表数据并刷新界面 */
    public void setList(List<CardTypeThreeBean.UserCardBean> list) {
        // A null list becomes an empty one, so the count and type lookups always have a list to
        // read.
        this.mList = list != null ? list : new ArrayList<CardTypeThreeBean.UserCardBean>();
        notifyDataSetChanged();
    }

    /** 设置item单击回调*/
    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /** 设置删除事件的回调函数 */
    public void setDeleteListener(View.OnLongClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** 设置删除完成后的事件回调 */
    public void setOnDeleteCompletedListener(OnDeleteCompletedListener l) {
        this.mOnDeleteCompletedListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type comes from each entry's getDataType; any value other than 0, 1 or 2 throws.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_vip_card, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VipCardViewHolder(view);
        } else if(2 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list_head, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header layout reuses the footer holder class, since neither row is bound with
            // data.
            return new RecyclerViewFootViewHolder(view);
        } else if(1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders fall through here with nothing to bind.
        if(holder instanceof VipCardViewHolder) {
            CardTypeThreeBean.UserCardBean item = mList.get(position);
            VipCardViewHolder viewHolder = (VipCardViewHolder) holder;
            viewHolder.tv_vip_card_name.setText(item.getShortName());  //会员卡名称
            viewHolder.tv_card_kind.setText(item.getLevelName());     //会员卡等级
            viewHolder.tv_user_name.setText(item.getUserName());      //用户姓名
            viewHolder.tv_integral.setText(Utils.getString(R.string.integral) + "  " + item.getIntegration());  //会员卡积分
            // Storing the bean on the root view lets the click and long-click listeners get the
            // card from the tag.
            viewHolder.settag(item);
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

    /* 删除会员卡，删除后列表为空或只剩一项时回调完成通知
    * @param bean 被删除的会员卡对象
    * */
    public void delete(CardPackageBean.UserCardBean bean) {
        // Finds the entry by equals; when nothing matches, the list and the callback are left
        // untouched.
        int position = mList.indexOf(bean);
        if(position != -1) {
            mList.remove(position);
            notifyItemRemoved(position);
            // For example, removing the only card from [header, card] leaves size 1, so the
            // completion listener receives true; that listener must be set before this happens.
            if (mList.isEmpty() || mList.size() == 1){
                mOnDeleteCompletedListener.onDeleteCompleted(true);
            }
        }
    }

    class VipCardViewHolder  extends BaseRecycleViewHolder{
        public TextView tv_vip_card_name;
        public TextView tv_card_kind;
        public TextView tv_user_name;
        public TextView tv_integral;

        private View rootView;
        public VipCardViewHolder(View itemView) {
            super(itemView);
            tv_vip_card_name = (TextView) itemView.findViewById(R.id.tv_vip_card_name);
            tv_card_kind = (TextView) itemView.findViewById(R.id.tv_card_kind);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_integral = (TextView) itemView.findViewById(R.id.tv_integral);
            rootView = itemView;
            // The listeners are read once, here, so they must be set before card rows are created.
            rootView.setOnClickListener(itemOnClickListener);
            rootView.setOnLongClickListener(deleteListener);
        }

        public void settag(CardTypeThreeBean.UserCardBean bean) {
            rootView.setTag(bean);
        }
    }
}
