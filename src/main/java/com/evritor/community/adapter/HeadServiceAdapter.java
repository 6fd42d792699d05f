/*
 * Fills each navigation cell with a function module's name and an image loaded by Glide with a
 * cross-fade. The cell view is tagged with its module so click handling can read which one was
 * chosen.
 */
package com.evritor.community.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.module.oplus.R;

import java.util.List;

public class HeadServiceAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {


    public HeadServiceAdapter(@LayoutRes int layoutResId, @Nullable List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo item) {
        holder.setText(R.id.tv_service_item, item.getName());
        // Tags the whole cell with its item, so a click handler can get the module from the
        // clicked view.
        holder.getConvertView().setTag(item);
        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as a pending one.
        Glide.with(mContext)
                .load(item.getImg())
                .crossFade()
                .placeholder(R.drawable.pic_smallpicplaceholder)
                .error(R.drawable.pic_smallpicplaceholder)
                .into((ImageView) holder.getView(R.id.iv_service_item));
    }
}
