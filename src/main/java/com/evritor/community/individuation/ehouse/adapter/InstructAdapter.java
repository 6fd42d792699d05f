/*
 * Renders a mixed list of RcyBean items, choosing a layout per item type: project title rows, door
 * or building subtitle rows, facility rows and a blank footer. Each type code is tied to one
 * concrete bean class, so convert casts the item according to its type. A bean whose type code
 * does not match its class would fail the cast.
 */
package com.evritor.community.individuation.ehouse.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.individuation.ehouse.bean.InstructBean;
import com.evritor.community.individuation.ehouse.bean.RcyBean;
import com.module.oplus.R;

import java.util.List;

public class InstructAdapter extends BaseMultiItemQuickAdapter<RcyBean,BaseViewHolder>{
    public InstructAdapter(List<RcyBean> data) {
        super(data);
        addItemType(RcyBean.ITEM_TYPE_INSTRUCT_TITLE_ONE, R.layout.layout_instruct_title_one);
        addItemType(RcyBean.ITEM_TYPE_INSTRUCT_TITLE_TWO, R.layout.layout_instruct_title_two);
        addItemType(RcyBean.ITEM_TYPE_INSTRUCT_MODULE, R.layout.layout_instruct_module);
        addItemType(RcyBean.ITEM_TYPE_FOOT_BLANK_VIEW, R.layout.layout_foot_blank_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        // Footer rows carry no data, so that type matches no case and the row is left as inflated.
        switch (item.getItemType()) {
            case RcyBean.ITEM_TYPE_INSTRUCT_TITLE_ONE:
                InstructBean instructBean = (InstructBean) item;
                helper.setText(R.id.tv_project_name, instructBean.getProjectName());
                break;
            case RcyBean.ITEM_TYPE_INSTRUCT_TITLE_TWO:
                InstructBean.DoorBuildingBean doorBuildingBean = (InstructBean.DoorBuildingBean) item;
                helper.setText(R.id.tv_door, doorBuildingBean.getDoorBuildingName());
                break;
            case RcyBean.ITEM_TYPE_INSTRUCT_MODULE:
                InstructBean.ProFacilities proFacilities = (InstructBean.ProFacilities) item;
                helper.setText(R.id.tv_filtrate, proFacilities.getFacilitiesName());
                // The facility is stored as the row's tag so a click handler can recover it from
                // the clicked view.
                helper.getConvertView().setTag(proFacilities);
        }
    }
}
