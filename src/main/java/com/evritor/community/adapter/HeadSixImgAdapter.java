/*
 * Shows only the image of each function module in a grid cell, loaded by Glide with a cross-fade
 * and the same drawable while loading and on failure. Unlike HeadServiceAdapter, it sets no text
 * and no view tag.
 */
package com.evritor.community.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.module.oplus.R;

import java.util.List;

public class HeadSixImgAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {


    public HeadSixImgAdapter(int layoutResId, @Nullable List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo item) {
        // The load runs asynchronously. A recycled cell shows the placeholder until the new image
        // arrives, because Glide replaces the earlier request on the same ImageView.
        Glide.with(mContext)
                .load(item.getImg())
                .crossFade()
                .placeholder(R.drawable.pic_smallpicplaceholder)
                .error(R.drawable.pic_smallpicplaceholder)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
