/*
 * Lists rent price options as rows. A selected bean's text is yellow with its divider shown, and
 * any other bean's text is black with the divider gone. Each row's price view holds its bean as a
 * tag and uses the listener set through setSelectRentalListener, so one listener can tell from the
 * clicked view which option was chosen. New options arrive through setHouseRentPriceList, which
 * redraws every row.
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

public class PopFlatRentalRecycleViewAdapter extends RecyclerView
        .Adapter<PopFlatRentalRecycleViewAdapter.PopRentalViewHolder> {
    private Activity root;
    private List<WelfareFlatDetailFilterBean> mHouseRentPriceBeanList;
    private View.OnClickListener selectRentalListener;

    public PopFlatRentalRecycleViewAdapter(Activity root) {
        this.root = root;
        setHouseRentPriceList(null);
    }

    /**
     * Each holder captures this in its constructor, so calling it after rows exist leaves those
     * rows with the earlier listener.
     */
    public void setSelectRentalListener(View.OnClickListener selectRentalListener) {
        this.selectRentalListener = selectRentalListener;
    }

    @Override
    public PopRentalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_item_flat_rental, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopRentalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopRentalViewHolder holder, int position) {
        WelfareFlatDetailFilterBean bean = mHouseRentPriceBeanList.get(position);
        if (bean.isSelect()) {
            holder.mTvPrice.setTextColor(root.getResources().getColor(R.color
                    .yellow_round_btn_press));
            ViewUtil.visiable(holder.mDividerSelect);
        } else {
            holder.mTvPrice.setTextColor(root.getResources().getColor(R.color
                    .theme_black));
            ViewUtil.gone(holder.mDividerSelect);
        }
        holder.mTvPrice.setText(bean.getVal());
        // The listener reads this tag to find the price bean behind the tapped row.
        holder.mTvPrice.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mHouseRentPriceBeanList.size();
    }

    /**
     * Null is replaced with an empty list, giving zero rows rather than a null list; the given
     * list is stored as is, not copied.
     */
    public void setHouseRentPriceList(List<WelfareFlatDetailFilterBean> mHouseRentPriceBeanList) {
        this.mHouseRentPriceBeanList = mHouseRentPriceBeanList == null ? new ArrayList<>() :
                mHouseRentPriceBeanList;
        notifyDataSetChanged();
    }

    class PopRentalViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_rental_price)
        TextView mTvPrice;
        @BindView(R.id.divider_select)
        View mDividerSelect;

        public PopRentalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvPrice.setOnClickListener(selectRentalListener);
        }
    }
}
