/*
 * Binds service module entries into items that have a text label and an icon. An entry whose data
 * type is 1 becomes a fixed "more" tile, with a string and a drawable from resources. Any other
 * entry shows its name and loads its image URL with Glide, using the small placeholder while
 * loading and on failure. Each item view is tagged with its entry and given the theme's selectable
 * background.
 */
package com.evritor.community.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.module.oplus.R;

import java.util.List;

public class DefaultServiceModuleAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {


    public DefaultServiceModuleAdapter(@LayoutRes int layoutResId, @Nullable List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (1 == info.getDataType()) {
            holder.setText(R.id.tv_service_item, R.string.more_date);
            holder.setImageResource(R.id.iv_service_item, R.drawable.other_module);
        } else {
            // String.valueOf turns a null name into the text "null" rather than throwing.
            holder.setText(R.id.tv_service_item, String.valueOf(info.getName()));
            Glide.with(mContext)
                    .load(info.getImg())
                    .crossFade()
                    .placeholder(R.drawable.pic_smallpicplaceholder)
                    .error(R.drawable.pic_smallpicplaceholder)
                    .into((ImageView) holder.getView(R.id.iv_service_item));
        }

        // Click handlers can read the entry back from this tag.
        holder.getConvertView().setTag(info);
        TypedValue typedValue = new TypedValue();
        // Resolved from the current theme on each bind; resourceId is the drawable that gives
        // touch feedback.
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        holder.getConvertView().setBackgroundResource(typedValue.resourceId);
    }
}
