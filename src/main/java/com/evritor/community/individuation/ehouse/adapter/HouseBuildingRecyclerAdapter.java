/*
 * Displays buildings in a RecyclerView, one text row per building, and forwards taps to a single
 * listener supplied from outside. Each bind stores the bound HouseBuildingBean as the text view's
 * tag. The listener then finds which building was tapped by reading the clicked view's tag.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class HouseBuildingRecyclerAdapter extends RecyclerView.Adapter<HouseBuildingRecyclerAdapter.HouseBuildingViewHolder> {

    private List<HouseBuildingBean> mBuildingBeanList;

    private View.OnClickListener mOnClickListener;

    /**
     * Starts with an empty list so getItemCount and onBindViewHolder never see null.
     */
    public HouseBuildingRecyclerAdapter() {
        setBuildingBeanList(null);
    }

    public void setBuildingBeanList(List<HouseBuildingBean> buildingBeanList) {
        // Null becomes a new empty list; a non-null list is kept by reference, so later outside
        // edits appear only after another notify call.
        this.mBuildingBeanList = buildingBeanList != null ? buildingBeanList : new ArrayList<HouseBuildingBean>();
        notifyDataSetChanged();
    }

    /**
     * Must be called before rows are created, because each holder reads the listener once in its
     * constructor; holders made earlier keep the old or null listener.
     */
    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public HouseBuildingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_house_building, parent, false);
        // Replaces the inflated layout params with full-width, content-height ones.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new HouseBuildingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseBuildingViewHolder holder, int position) {
        HouseBuildingBean buildingBean = mBuildingBeanList.get(position);
        holder.mTvBuildingName.setText(buildingBean.getName());
        holder.mTvBuildingName.setTag(buildingBean);
    }

    @Override
    public int getItemCount() {
        return mBuildingBeanList.size();
    }

    class HouseBuildingViewHolder extends BaseRecycleViewHolder {

        TextView mTvBuildingName;

        public HouseBuildingViewHolder(View itemView) {
            super(itemView);
            mTvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name);
            // Reads the enclosing adapter's listener at creation time, which is why the holder is
            // an inner class.
            mTvBuildingName.setOnClickListener(mOnClickListener);
        }
    }
}
