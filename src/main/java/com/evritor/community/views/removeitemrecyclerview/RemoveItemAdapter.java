package com.evritor.community.views.removeitemrecyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.LinkmanBean;
import com.module.oplus.R;

import java.util.List;

/**
 * Contacts picked but not yet invited. Each row carries its contact as the row's tag, so the host's
 * long-press handler can remove it.
 */
public class RemoveItemAdapter extends BaseQuickAdapter<LinkmanBean, BaseViewHolder> {

    public RemoveItemAdapter(int layoutResId, List<LinkmanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkmanBean item) {
        helper.setText(R.id.tv_linkman_name, item.getName())
                .setText(R.id.tv_linkman_tel, item.getTel());
        helper.itemView.setTag(item);
    }
}
