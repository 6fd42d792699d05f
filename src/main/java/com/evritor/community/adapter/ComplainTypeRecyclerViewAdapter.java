/*
 * Shows a list of complaint types as rows whose clicks all go to one shared listener. setList
 * replaces the backing list and redraws it. Each bound row shows either the model's value or its
 * business name, depending on the flag passed with the list. The row also stores the model as its
 * tag, so the shared listener can read which type was tapped.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.ComplainTypeModel;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainTypeRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<ComplainTypeModel> complainTypeModelList;
    private View.OnClickListener onClickListener;
    /**
     * Set by each setList call: when true, rows show getVal(), otherwise getBusName().
     */
    private boolean isReleaseRepair;

    public ComplainTypeRecyclerViewAdapter() {
        // Starts with an empty list so that getItemCount and binding never see null.
        setList(null,false);
    }

    public void setList(List<ComplainTypeModel> complainTypeModelList,boolean isReleaseRepair) {
        this.complainTypeModelList = complainTypeModelList == null ? new ArrayList<ComplainTypeModel>() : complainTypeModelList;
        this.isReleaseRepair=isReleaseRepair;
        notifyDataSetChanged();
    }

    /**
     * Holders attach the listener only in their constructor, so holders created before this call
     * keep the previous listener, which may be null.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the explicit params on the next line give full width and
        // content height.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_select_complain_type, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ComplainTypeViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplainTypeViewHolder viewHolder = (ComplainTypeViewHolder) holder;
        ComplainTypeModel model = complainTypeModelList.get(position);
        viewHolder.tvComplainType.setText(isReleaseRepair?model.getVal():model.getBusName());
        // The click listener reads this tag to identify the chosen model.
        viewHolder.setRootTag(model);
    }

    @Override
    public int getItemCount() {
        return complainTypeModelList.size();
    }

    class ComplainTypeViewHolder extends BaseRecycleViewHolder {
        public TextView tvComplainType;
        private View rootView;

        public ComplainTypeViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tvComplainType = (TextView) rootView.findViewById(R.id.tv_type_name_item_select_complain_type);
            // Captures the adapter field's value at creation time; later changes to the field do
            // not reach this row.
            this.rootView.setOnClickListener(onClickListener);
        }

        public void setRootTag(ComplainTypeModel model) {
            rootView.setTag(model);
        }
    }
}
