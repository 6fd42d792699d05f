/*
 * Shows product classify beans as rounded buttons. A selected bean's button is filled yellow with
 * a matching text colour, and any other bean's button is outlined. The list starts null, so
 * setFoodBusinessModels must be called before the adapter is laid out. An index set earlier
 * through setLastPosition is marked selected when the list is long enough. Each button's tag is
 * its position, and all buttons share the listener set through setSelctListener.
 */
package com.evritor.community.adapter;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BusProductClassifyBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PopRecycleViewAdapter extends RecyclerView.Adapter {
    private List<BusProductClassifyBean> foodBusinessModels;

    private View.OnClickListener selctListener;
    /**
     * Index that setFoodBusinessModels marks selected; it starts at the first item.
     */
    private int lastPosition = 0;

    public void setFoodBusinessModels(List<BusProductClassifyBean> foodBusinessModels) {
        this.foodBusinessModels = foodBusinessModels == null ? new ArrayList<>() :
                foodBusinessModels;
        // Only lists with more than three items get a default selection. With five items and
        // lastPosition 2, item 2 is set selected, while a three-item list is left untouched. Other
        // items keep their flags, and lastPosition must be below the size or get throws.
        if (this.foodBusinessModels.size() > 3) {
            this.foodBusinessModels.get(lastPosition).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setSelctListener(View.OnClickListener selctListener) {
        this.selctListener = selctListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_pop_adapter_item, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopAdapterViewHolder viewHolder = (PopAdapterViewHolder) holder;
        BusProductClassifyBean foodBusinessModel = foodBusinessModels.get(position);
        viewHolder.tvBusiness.setText(foodBusinessModel.getClassifyName());
        // The tag is the adapter position, not the bean, so the listener looks the item up by
        // index.
        viewHolder.tvBusiness.setTag(position);

        ColorStateList stateList;

        if (foodBusinessModel.isSelect()) {
            viewHolder.tvBusiness.setBackgroundResource(R.drawable
                    .selector_btn_solid_round_yellow);
            // Colour state lists come from the application's resources, so the text colour can
            // change with the view's state.
            stateList = MyApplication.getInstance().getResources().getColorStateList(R.color
                    .selector_tv_pop_window_layout_food_select);
        } else {
            viewHolder.tvBusiness.setBackgroundResource(R.drawable
                    .selector_btn_round_yellow_stroke);
            stateList = MyApplication.getInstance().getResources().getColorStateList(R.color
                    .selector_tv_pop_window_layout_food_default);
        }
        viewHolder.tvBusiness.setTextColor(stateList);

    }

    @Override
    public int getItemCount() {
        return foodBusinessModels.size();
    }

    class PopAdapterViewHolder extends BaseRecycleViewHolder {
        public TextView tvBusiness;

        public PopAdapterViewHolder(View itemView) {
            super(itemView);
            tvBusiness = (TextView) itemView.findViewById(R.id.tv_custom_stl_food);
            tvBusiness.setOnClickListener(selctListener);
        }
    }
}
