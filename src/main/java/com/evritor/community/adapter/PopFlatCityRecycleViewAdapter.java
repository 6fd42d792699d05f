/*
 * Shows the city choices of a filter popup, one row per city bean, coloring the selected city and
 * showing its divider. setCityList takes the caller's list, or an empty one for null, and
 * refreshes. The selection state is read from each bean on every bind, so changing a bean's flag
 * takes effect after a refresh. Each row's location text gets the click listener when its holder
 * is built, and carries its bean as a tag.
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

import com.evritor.community.data.WelfareFlatFilterCityBean;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PopFlatCityRecycleViewAdapter extends RecyclerView.Adapter<PopFlatCityRecycleViewAdapter.PopCityViewHolder> {

    private List<WelfareFlatFilterCityBean> mFilterCityBeanList;
    /**
     * Used only to resolve colors while binding.
     */
    private Activity root;
    private View.OnClickListener selectCityListener;

    public PopFlatCityRecycleViewAdapter(Activity root) {
        this.root = root;
        setCityList(null);
    }

    /**
     * Read when each holder is built, so call this before the list is first shown. Rows that
     * already exist keep the listener they have.
     */
    public void setSelectCityListener(View.OnClickListener selectCityListener) {
        this.selectCityListener = selectCityListener;
    }

    @Override
    public PopCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_flat_city, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopCityViewHolder holder, int position) {
        WelfareFlatFilterCityBean filterCityBean = mFilterCityBeanList.get(position);
        boolean isSelect = filterCityBean.isSelect();
        // The label comes from the bean's getRegionSort value.
        holder.mTvLocation.setText(filterCityBean.getRegionSort());

        // Color and divider are set in both branches, so a recycled row drops an old highlight.
        if (isSelect) {
            holder.mTvLocation.setTextColor(root.getResources().getColor(R.color.yellow_round_btn_press));
            ViewUtil.visiable(holder.mDividerSelect);
        }else {
            holder.mTvLocation.setTextColor(root.getResources().getColor(R.color.theme_black));
            ViewUtil.gone(holder.mDividerSelect);
        }

        // Lets the click listener recover the tapped city bean from the view.
        holder.mTvLocation.setTag(filterCityBean);
    }

    @Override
    public int getItemCount() {
        return mFilterCityBeanList.size();
    }

    public void setCityList(List<WelfareFlatFilterCityBean> filterCityBeanList){
        if (filterCityBeanList == null) {
            mFilterCityBeanList= new ArrayList<>();
        }else {
            mFilterCityBeanList = filterCityBeanList;
        }
        notifyDataSetChanged();
    }

    /*
    *自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class PopCityViewHolder extends BaseRecycleViewHolder{
        @BindView(R.id.divider_select)
        View mDividerSelect;

        @BindView(R.id.tv_location)
        TextView mTvLocation;

        public PopCityViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener line, because mTvLocation stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            mTvLocation.setOnClickListener(selectCityListener);
        }
    }
}
