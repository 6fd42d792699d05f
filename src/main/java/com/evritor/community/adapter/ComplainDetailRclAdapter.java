/*
 * Binds RetSubscribeDetails.AppraisalInfo items to rows of the given layout through
 * BaseQuickAdapter. The layout id and the optional list are passed straight to the superclass,
 * which creates rows and calls convert for each item.
 */
package com.evritor.community.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetSubscribeDetails;

import java.util.List;

public class ComplainDetailRclAdapter extends BaseQuickAdapter<RetSubscribeDetails.AppraisalInfo, BaseViewHolder> {


    public ComplainDetailRclAdapter(@LayoutRes int layoutResId, @Nullable List<RetSubscribeDetails.AppraisalInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetSubscribeDetails.AppraisalInfo item) {
    }

}
