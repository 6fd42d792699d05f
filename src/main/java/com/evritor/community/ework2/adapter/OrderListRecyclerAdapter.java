/*
 * Shows a list of booking orders followed by a footer row. Each row's layout comes from the bean's
 * own data type: 0 is an order row, 1 is the footer. Order rows show a label derived from the
 * booking type code, a formatted time and the house name. The bound bean is stored as the tag of
 * the row container, so the shared click listener can tell which order was tapped. delete removes
 * one entry, animates the removal, and calls the completion listener once at most the footer is
 * left.
 */
package com.evritor.community.ework2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.data.RetSubScribeList;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListRecyclerAdapter extends RecyclerView.Adapter{

    /**
     * Never null once the constructor has run, because setList turns null into an empty list.
     * Adapter positions index this list directly, so the footer must be present as an entry too.
     */
    private List<HouseBookBean> mList;

    /**
     * Each row container gets this listener when its holder is created. Set it before the first
     * layout, because holders that already exist keep the old value.
     */
    private View.OnClickListener itemOnClickListener;

    private View.OnLongClickListener deleteListener;

    private OnDeleteCompletedListener mOnDeleteCompletedListener;

    public OrderListRecyclerAdapter(){
        setList(null);
    }

    public void setList(List<HouseBookBean> list){
        // The caller's list is kept as it is, not copied, so delete also removes entries from the
        // list the caller passed in.
        mList = list == null ? new ArrayList<HouseBookBean>() : list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setDeleteListener(View.OnLongClickListener deleteListener){
        this.deleteListener = deleteListener;
    }

    public void setOnDeleteCompletedListener(OnDeleteCompletedListener l){
        this.mOnDeleteCompletedListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(0 == viewType){
            // Inflated without a parent, so the root layout params from the XML are lost; they are
            // replaced with match-parent width and wrap-content height.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_order,null);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new OrderViewHolder(view);
        }else if(1 == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview,null);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new RecyclerViewFootViewHolder(view);
        }else{
            // Any data type other than 0 or 1 fails fast here instead of producing an empty row.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data. A null entry is skipped, so a reused holder keeps the
        // content it showed last.
        if(holder instanceof OrderViewHolder){
            OrderViewHolder itemViewHolder = (OrderViewHolder)holder;
            HouseBookBean entity = mList.get(position);
            if(entity != null){
                itemViewHolder.setView(entity);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own data type, so the footer must be a bean whose type is 1.
        return mList.get(position).getDataType();
    }

    public void delete(RetSubScribeList.SubScribeInfo entity) {
        // The lookup relies on equals between the given object and the stored beans; -1 means no
        // match, and then nothing changes.
        int idx = mList.indexOf(entity);
        if(idx != -1){
            mList.remove(idx);
            // Only the removed row is animated out. For example, with [order, order, footer],
            // removing index 0 leaves two entries, so the listener is not called yet.
            notifyItemRemoved(idx);
            // only the footer (or nothing) is left
            if(mList.isEmpty() || mList.size() == 1){
                mOnDeleteCompletedListener.onDeleteCompleted(true);
            }
        }
    }

    class OrderViewHolder extends BaseRecycleViewHolder{
        private View rootView;
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_name;

        public OrderViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.id_container);
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);

            // The listener is read once, at holder creation, from the adapter field.
            rootView.setOnClickListener(itemOnClickListener);
        }

        public void setView(HouseBookBean entity){
            tv_title.setText(getTitle(entity.getType()));
            tv_time.setText(Utils.formatTime(entity.getTimeStamp()));
            tv_name.setText(entity.getHouseName());

            // The tag gives the click listener the bean of the tapped row.
            rootView.setTag(entity);
        }
    }

    /**
     * Type codes "3", "4" and "5" each map to a fixed label; any other value, including null,
     * gives an empty string.
     */
    public String getTitle(String type){
        if("3".equals(type)){
            return "工位预订";
        }else if("4".equals(type)){
            return "场地预订";
        }else if("5".equals(type)){
            return "铺位预订";
        }
        return "";
    }

    public interface OnDeleteCompletedListener{
        void onDeleteCompleted(boolean success);
    }
}
