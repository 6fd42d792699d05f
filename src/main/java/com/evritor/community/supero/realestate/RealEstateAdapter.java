/*
 * Binds team members into a list with two row kinds. View type 0 shows a member's name,
 * occupation, origin, profile, reward count and avatar, and type 1 shows a single "all data shown"
 * footer. The flower and hammer areas are tagged with their bean so a click listener can read the
 * member back from the clicked view.
 */
package com.evritor.community.supero.realestate;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

public class RealEstateAdapter extends BaseMultiItemQuickAdapter<RealEstateBean.PersonalBean, BaseViewHolder> {

    public RealEstateAdapter(List<RealEstateBean.PersonalBean> data) {
        super(data);
        // Type 0 takes its layout from an overridable method, so a subclass can swap the row
        // layout and keep this binding code.
        addItemType(0, getContentLayoutRes());
        addItemType(1, R.layout.layout_foot_recyclerview);
    }

    public int getContentLayoutRes() {
        return R.layout.real_estate_team_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealEstateBean.PersonalBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView iv = helper.getView(R.id.iv_personal_icon);
                helper.setText(R.id.tv_personal_name, item.getUserName());
                helper.setText(R.id.tv_duty, item.getOccupation());
                helper.setText(R.id.tv_department, item.getOrigin());
                helper.setText(R.id.tv_red_flower_total, item.getProfile());
                helper.setText(R.id.tv_red_num, getRedNumValue(item));
                // The placeholder is set explicitly so a recycled row never keeps the previous
                // member's photo.
                if (!TextUtils.isEmpty(item.getHeadPhoto())) {
                    GlideUtil.loadPic(mContext, item.getHeadPhoto(), iv);
                } else {
                    iv.setImageResource(R.drawable.pic_headplaceholder);
                }

                helper.addOnClickListener(R.id.ll_red_flower);
                helper.setTag(R.id.ll_red_flower, item);
                helper.addOnClickListener(R.id.ll_hammer);
                helper.setTag(R.id.ll_hammer, item);
                break;
            case 1:
                helper.setText(R.id.tv_rcl_foot_view,Utils.getString(R.string.showed_all_data));
                break;
        }
    }

    /**
     * Null or empty reward counts show as "0" rather than a blank.
     */
    public String getRedNumValue(RealEstateBean.PersonalBean item ){
        return TextUtils.isEmpty(item.getRewardNum())?"0":item.getRewardNum();
    }
}
