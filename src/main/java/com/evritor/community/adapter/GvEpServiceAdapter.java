/*
 * Renders service category names in a grid and colours the cell at index mPosition with a
 * highlight colour, leaving the rest black. setPosition changes the selection and redraws every
 * cell, so both the old and the new cell recolour.
 */
package com.evritor.community.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.EpServiceClassfyBean;
import com.module.oplus.R;

import java.util.List;

public class GvEpServiceAdapter extends BaseQuickAdapter<EpServiceClassfyBean, BaseViewHolder> {

    /**
     * Index of the selected category. It defaults to 0, so the first category is highlighted until
     * setPosition is called.
     */
    private int mPosition;

    public GvEpServiceAdapter(@LayoutRes int layoutResId, @Nullable List<EpServiceClassfyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpServiceClassfyBean item) {
        helper.setText(R.id.tv_other_kind, item.getServiceName());
        // Compared on every bind, so a recycled cell is reset to black once it no longer matches.
        if (helper.getPosition() == mPosition){
            helper.setTextColor(R.id.tv_other_kind, 0xe1e6b53e);
        } else {
            helper.setTextColor(R.id.tv_other_kind, Color.BLACK);
        }
    }

    public void setPosition(int position){
        mPosition = position;
        notifyDataSetChanged();
    }
}
