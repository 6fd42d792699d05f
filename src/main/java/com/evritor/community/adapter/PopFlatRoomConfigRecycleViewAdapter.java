/*
 * Shows filter beans as text rows that size to their content, with a selected bean's text in
 * yellow and any other in black. Unlike the other filter rows, these have no divider to toggle.
 * Each bean is stored as its text view's tag for the shared click listener, which must be set
 * before rows are created. setDetailFilterList swaps in the list and redraws all rows.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PopFlatRoomConfigRecycleViewAdapter extends RecyclerView
        .Adapter<PopFlatRoomConfigRecycleViewAdapter.PopRoomConfigViewHolder> {
    private Activity root;
    List<WelfareFlatDetailFilterBean> mFilterDetailBeanList;
    private View.OnClickListener selectDetailFilterListener;

    public PopFlatRoomConfigRecycleViewAdapter(Activity root) {
        this.root = root;
        setDetailFilterList(null);
    }

    public void setSelectDetailFilterListener(View.OnClickListener selectDetailFilterListener) {
        this.selectDetailFilterListener = selectDetailFilterListener;
    }

    @Override
    public PopRoomConfigViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_item_flat_room_config_filter, parent, false);
        // Both dimensions wrap content, so each row is only as wide as its text.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopRoomConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopRoomConfigViewHolder holder, int position) {
        WelfareFlatDetailFilterBean bean = mFilterDetailBeanList.get(position);
        if (bean.isSelect()) {
            holder.mTvFilterName.setTextColor(root.getResources().getColor(R.color
                    .yellow_round_btn_press));
        } else {
            holder.mTvFilterName.setTextColor(root.getResources().getColor(R.color
                    .theme_black));
        }
        holder.mTvFilterName.setText(bean.getVal());
        // The listener reads this tag to learn which bean the clicked text belongs to. Selection
        // is not changed here, so callers update isSelect and then refresh the list.
        holder.mTvFilterName.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mFilterDetailBeanList.size();
    }

    /**
     * Null becomes an empty list, so the count is zero instead of failing.
     */
    public void setDetailFilterList(List<WelfareFlatDetailFilterBean> mFilterDetailBeanList) {
        this.mFilterDetailBeanList = mFilterDetailBeanList == null ? new ArrayList<>() :
                mFilterDetailBeanList;
        notifyDataSetChanged();
    }

    class PopRoomConfigViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_filter_name)
        TextView mTvFilterName;

        public PopRoomConfigViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvFilterName.setOnClickListener(selectDetailFilterListener);
        }
    }
}
