package com.evritor.community.views.removeitemrecyclerview;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.LinkmanBean;
import com.module.oplus.R;

import java.util.List;

/**
 * Invited contacts with their invitation status. Tapping the status reaches the child-click
 * listener with the contact as the view's tag, to send that invitation again.
 */
public class StateItemAdapter extends RemoveItemAdapter {

    public StateItemAdapter(int layoutResId, List<LinkmanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkmanBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_linkman_state, item.getSmsStatus())
                .setGone(R.id.tv_linkman_state, true)
                .setTag(R.id.tv_linkman_state, item)
                .addOnClickListener(R.id.tv_linkman_state);
    }
}
