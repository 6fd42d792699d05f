/*
 * Shows filter beans as text rows. A selected bean's text is yellow with its divider visible, and
 * any other bean's text is black with the divider gone. Each row's text view carries its bean as a
 * tag and uses one shared click listener, so the listener can tell from the clicked view which
 * bean was tapped. Callers set the listener first, then supply beans through setDetailFilterList,
 * which redraws the whole list.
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
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PopFlatDetailFilterRecycleViewAdapter extends RecyclerView
        .Adapter<PopFlatDetailFilterRecycleViewAdapter.PopDetailFilterViewHolder> {
    private Activity root;
    List<WelfareFlatDetailFilterBean> mFilterDetailBeanList;
    private View.OnClickListener selectDetailFilterListener;

    public PopFlatDetailFilterRecycleViewAdapter(Activity root) {
        this.root = root;
        setDetailFilterList(null);
    }

    /**
     * Each holder reads this only in its constructor, so it must be set before the first rows are
     * created; rows made earlier keep the listener they captured.
     */
    public void setSelectDetailFilterListener(View.OnClickListener selectDetailFilterListener) {
        this.selectDetailFilterListener = selectDetailFilterListener;
    }

    @Override
    public PopDetailFilterViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_item_flat_detail_filter, parent, false);
        // Replaces the inflated params so each row fills the parent's width and is as tall as its
        // content.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopDetailFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopDetailFilterViewHolder holder, int position) {
        WelfareFlatDetailFilterBean bean = mFilterDetailBeanList.get(position);
        if (bean.isSelect()) {
            holder.mTvFilterName.setTextColor(root.getResources().getColor(R.color
                    .yellow_round_btn_press));
            ViewUtil.visiable(holder.mDividerSelect);
        } else {
            holder.mTvFilterName.setTextColor(root.getResources().getColor(R.color
                    .theme_black));
            ViewUtil.gone(holder.mDividerSelect);
        }
        holder.mTvFilterName.setText(bean.getVal());
        // The shared click listener gets this bean back from the clicked view to learn which row
        // was chosen.
        holder.mTvFilterName.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mFilterDetailBeanList.size();
    }

    /**
     * A null list becomes an empty one, giving zero rows instead of a null list. A non-null list
     * is kept by reference, so later changes to it show only after another notify.
     */
    public void setDetailFilterList(List<WelfareFlatDetailFilterBean> mFilterDetailBeanList) {
        this.mFilterDetailBeanList = mFilterDetailBeanList == null ? new ArrayList<>() :
                mFilterDetailBeanList;
        notifyDataSetChanged();
    }

    class PopDetailFilterViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_filter_name)
        TextView mTvFilterName;
        @BindView(R.id.divider_select)
        View mDividerSelect;

        public PopDetailFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvFilterName.setOnClickListener(selectDetailFilterListener);
        }
    }
}
