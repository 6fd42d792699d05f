/*
 * Lists houses in a RecyclerView, each row showing review type name, project name and unit name.
 * Taps on a row go to one listener set from outside. Binding tags the row's root layout with its
 * HouseBean, so the listener identifies the tapped house from the view's tag.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class MyHouseAdapter extends RecyclerView.Adapter<MyHouseAdapter.MyHouseViewHolder> {
    /**
     * Public so callers can read the current list directly; it is never null once the adapter is
     * constructed.
     */
    public List<HouseBean> mHouseBeanList;

    private View.OnClickListener mClickListener;

    public MyHouseAdapter() {
        setHouseBeanList(null);
    }

    public void setHouseBeanList(List<HouseBean> houseBeanList) {
        this.mHouseBeanList = houseBeanList != null ? houseBeanList : new ArrayList<HouseBean>();
        notifyDataSetChanged();
    }

    /**
     * Read when each holder is built, so it must be set before rows are created to reach all of
     * them.
     */
    public void setClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public MyHouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_my_house, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new MyHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHouseViewHolder holder, int position) {
        HouseBean houseBean = mHouseBeanList.get(position);
        holder.mTvIdentity.setText(houseBean.getReviewTypeName());
        holder.mTvProject.setText(houseBean.getProjectName());
        holder.mTvBuilding.setText(houseBean.getUnitName());
        // The tag is replaced on every bind, so a recycled row always points at the house it
        // currently shows.
        holder.mRlRoot.setTag(houseBean);
    }

    @Override
    public int getItemCount() {
        return mHouseBeanList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets text and the tag.
     */
    public class MyHouseViewHolder extends BaseRecycleViewHolder {

        public TextView mTvIdentity;
        public TextView mTvProject;
        public TextView mTvBuilding;

        public RelativeLayout mRlRoot;

        public MyHouseViewHolder(View itemView) {
            super(itemView);
            mTvIdentity = (TextView) itemView.findViewById(R.id.tv_identity);
            mTvProject = (TextView) itemView.findViewById(R.id.tv_project);
            mTvBuilding = (TextView) itemView.findViewById(R.id.tv_building);

            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mRlRoot.setOnClickListener(mClickListener);
        }
    }
}
