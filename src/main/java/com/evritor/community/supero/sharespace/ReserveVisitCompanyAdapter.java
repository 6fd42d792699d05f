/*
 * Shows a meeting room's protocol enterprises, one row per enterprise with its name, using the
 * item layout the caller passes in.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.oplus.R;

import java.util.List;

public class ReserveVisitCompanyAdapter extends BaseQuickAdapter<MeetRoomDeatilBean.ProtocolEnterpriseBean, BaseViewHolder> {

    public ReserveVisitCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<MeetRoomDeatilBean.ProtocolEnterpriseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetRoomDeatilBean.ProtocolEnterpriseBean item) {

        helper.setText(R.id.tv_company_name, item.getEnterpriseName());
        // The whole item is kept as the row's tag, so a click handler can read it back from the
        // view without looking up an index.
        helper.getConvertView().setTag(item);
    }
}
