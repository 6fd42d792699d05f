/*
 * Shows a list of point records in a RecyclerView, where each model's getDataType picks a record
 * row (0) or a footer row (1). setList supplies the records, and setAdd chooses whether amounts
 * carry a plus or a minus sign. Both are read in onBindViewHolder. Record rows get their views
 * through ButterKnife.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.IntegralModel;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分适配器
 */
public class IntegralAdapter extends RecyclerView.Adapter {

    private List<IntegralModel> integralModelList;//积分数据
    /**
     * Read only at bind time. setAdd does not notify, so rows already on screen keep their old
     * sign until they are rebound.
     */
    private boolean isAdd;//是否是累计的，或者是已经使用的

    /**
     * 积分适配器构造
     */
    public IntegralAdapter() {
        setList(null);
    }

    /**
     * 设置积分集合
     *
     * @param list
     */
    public void setList(List<IntegralModel> list) {
        // Null becomes an empty list. Otherwise the caller's list is kept as it is, without a
        // copy.
        this.integralModelList = (null == list) ? new ArrayList<IntegralModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * 设置是否是累积积分或者已使用的积分
     *
     * @param isAdd
     */
    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflating with a null parent drops the root layout params from the XML, so
            // full-width params are set by hand.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_integral, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new IntegralViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(v);
        } else {
            // Any type other than 0 or 1 stops here with an exception.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding, so only record rows are filled.
        if (holder instanceof IntegralViewHolder) {
            IntegralViewHolder viewHolder = (IntegralViewHolder) holder;
            // The divider is hidden for position 0 and shown for every later row, so a recycled
            // view never keeps a stale visibility.
            if (position == 0) {
                ViewUtil.gone(viewHolder.divider);
            } else {
                ViewUtil.visiable(viewHolder.divider);
            }
            IntegralModel integralModel = integralModelList.get(position);
            viewHolder.tvIntegralTitle.setText(integralModel.getTitle());
            viewHolder.tvIntegralDate.setText(integralModel.getTransDate());
            // A transaction of 20 shows "+ 20" when isAdd is true and "- 20" otherwise.
            if (isAdd) {
                viewHolder.tvIntegralNumber.setText("+ "+integralModel.getTransIntegral());
            } else {
                viewHolder.tvIntegralNumber.setText("- "+integralModel.getTransIntegral());
            }
        }
    }

    @Override
    public int getItemCount() {
        return integralModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each model's data type must be 0 or 1, or onCreateViewHolder throws.
        return integralModelList.get(position).getDataType();
    }

    /**
     * 积分的ViewHolder
     */
    class IntegralViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.tv_integral_title)
        TextView tvIntegralTitle;
        @BindView(R.id.tv_integral_date)
        TextView tvIntegralDate;
        @BindView(R.id.tv_integral_number)
        TextView tvIntegralNumber;
        @BindView(R.id.divider)
        View divider;

        public IntegralViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // IntegralAdapter$IntegralViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
