/*
 * Binds a list of meeting rooms to two row layouts chosen by each item's view type. Type 1 rows
 * show the room's name, capacity, equipment label, unit name and open type, and carry the item as
 * the row view's tag. Type 2 is a footer row that shows a fixed "all data shown" string.
 */
package com.evritor.community.meet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetMeetingRoomList;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

public class MeetRoomAdapter extends BaseMultiItemQuickAdapter<RetMeetingRoomList.MeetingRoomInfo, BaseViewHolder> {

    public MeetRoomAdapter(List<RetMeetingRoomList.MeetingRoomInfo> rcl_data) {
        super(rcl_data);
        // 1: room item, 2: footer
        addItemType(1, R.layout.meet_room_list);
        addItemType(2, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetMeetingRoomList.MeetingRoomInfo item) {
        // Any item type other than 1 or 2 leaves the row unfilled.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_num, item.getMaxNum());
                helper.setText(R.id.tv_equipment, item.getBoardroomLabel2());
                helper.setText(R.id.tv_addr, item.getUnitName());
                helper.setText(R.id.tv_type, item.getOpenType());
                // Lets code that holds only the row view get the bound MeetingRoomInfo back
                // through getTag.
                helper.getConvertView().setTag(item);
                break;
            case 2:
                helper.setText(R.id.tv_rcl_foot_view, Utils.getString(R.string.showed_all_data));
                break;
        }
    }
}
