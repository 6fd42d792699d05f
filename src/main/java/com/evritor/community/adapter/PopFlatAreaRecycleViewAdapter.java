/*
 * Shows the area choices of a filter popup, one row per area bean, with the selected area in the
 * highlight color and its divider visible. setAreaList takes the caller's list, or an empty one
 * for null, and refreshes. The selection flag lives in each bean, so the caller changes flags and
 * then refreshes to move the highlight. Each row's text gets the click listener when its holder is
 * built, and carries its bean as the tag.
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

import com.evritor.community.data.WelfareFlatFilterAreaBean;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PopFlatAreaRecycleViewAdapter extends RecyclerView.Adapter<PopFlatAreaRecycleViewAdapter.PopAreaViewHolder> {
    private List<WelfareFlatFilterAreaBean> mFilterAreaBeen;
    /**
     * Used only to read colors during binding.
     */
    private Activity root;
    private View.OnClickListener selectAreaListener;

    public PopFlatAreaRecycleViewAdapter(Activity root) {
        this.root = root;
        setAreaList(null);
    }
    @Override
    public PopAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_flat_area, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopAreaViewHolder holder, int position) {
        WelfareFlatFilterAreaBean areaBean = mFilterAreaBeen.get(position);
        boolean select = areaBean.isSelect();

        // Both branches set the color and the divider, so a recycled row never keeps the previous
        // row's highlight.
        if (select) {
            holder.mTvArea.setTextColor(root.getResources().getColor(R.color.yellow_round_btn_press));
            ViewUtil.visiable(holder.mDividerSelect);
        }else {
            holder.mTvArea.setTextColor(root.getResources().getColor(R.color.theme_black));
            ViewUtil.gone(holder.mDividerSelect);
        }

        holder.mTvArea.setText(areaBean.getRegionSubsort());
        // The tag lets the shared click listener find which area was tapped.
        holder.mTvArea.setTag(areaBean);
    }

    @Override
    public int getItemCount() {
        return mFilterAreaBeen.size();
    }

    public void setSelectAreaListener(View.OnClickListener selectAreaListener) {
        this.selectAreaListener = selectAreaListener;
    }

    public void setAreaList(List<WelfareFlatFilterAreaBean> areaBeanList){
        if (areaBeanList == null) {
            mFilterAreaBeen = new ArrayList<>();
        }else {
            mFilterAreaBeen = areaBeanList;
        }
        notifyDataSetChanged();
    }

    class PopAreaViewHolder extends BaseRecycleViewHolder{
        @BindView(R.id.tv_area)
        TextView mTvArea;
        @BindView(R.id.divider_select)
        View mDividerSelect;
        public PopAreaViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener line, because mTvArea stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            // The listener is captured at construction, so setSelectAreaListener must run before
            // rows are first created.
            mTvArea.setOnClickListener(selectAreaListener);
        }
    }
}
