/*
 * Binds modules for an editing screen: each shows its name and a Glide-loaded image, plus a minus
 * icon for removal unless the module is recommended. Taps on the minus icon go through the
 * library's child-click mechanism rather than a listener set here.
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

public class EditRclAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {

    public EditRclAdapter(@LayoutRes int layoutResId, @Nullable List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if ("1".equals(info.getIsRecommend())) {//如果是默认模块，不显示删除键
            // Passing false hides the icon with GONE, so it takes no space in the item.
            holder.setGone(R.id.iv_minus, false);
        } else {
            holder.setVisible(R.id.iv_minus, true);
        }
        // Registered on every bind; a recommended item's hidden icon cannot be tapped.
        holder.addOnClickListener(R.id.iv_minus);

        holder.setText(R.id.tv_service_item, String.valueOf(info.getName()));
        Glide.with(mContext).load(info.getImg()).crossFade()
                .placeholder(R.drawable.pic_smallpicplaceholder)
                .error(R.drawable.pic_smallpicplaceholder)
                .into((ImageView) holder.getView(R.id.iv_service_item));
    }
}
