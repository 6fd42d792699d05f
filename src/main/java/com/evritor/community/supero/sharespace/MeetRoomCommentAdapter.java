/*
 * Shows MeetRoomCommentBeanAll items with two layouts chosen by each item's getItemType: type 0 as
 * a comment row and type 1 as a footer. convert fills only type-0 rows with avatar, name line,
 * time, text and at most one image; footer rows keep their layout as inflated.
 */
package com.evritor.community.supero.sharespace;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.List;

public class MeetRoomCommentAdapter extends BaseMultiItemQuickAdapter<MeetRoomCommentBeanAll, BaseViewHolder>{

    public MeetRoomCommentAdapter(List<MeetRoomCommentBeanAll> data) {
        super(data);
        // Maps item type 0 to the comment row and item type 1 to the footer layout; items of other
        // types have no layout registered here.
        addItemType(0, R.layout.item_meet_room_comment);
        addItemType(1, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetRoomCommentBeanAll item) {
        if (item.getItemType() == 0) {
            ImageView headPhoto = helper.getView(R.id.headPhoto);
            // The placeholder is shown while the avatar loads.
            GlideUtil.loadPic(mContext, item.getHeadPhoto(), headPhoto, R.drawable.pic_headplaceholder);
            // Without a reply name only the user name is shown; with one the line reads, for
            // example, "A 回复 B" for reply name A and user name B.
            if(TextUtils.isEmpty(item.getReplyName())){
                helper.setText(R.id.userName, item.getUserName());
            }else{
                helper.setText(R.id.userName, item.getReplyName() + " 回复 " + item.getUserName());
            }
            helper.setText(R.id.createTime, ShareSpaceUtils.formatMDHMTime2(item.getCreateTime()));
            helper.setText(R.id.appraisalComment, item.getAppraisalComment());
            // Only the first entry of appraisalImg is displayed; a null or empty list hides the
            // image view.
            if(item.getAppraisalImg() != null && item.getAppraisalImg().size()>0){
                helper.setVisible(R.id.appraisalImg, true);
                ImageView appraisalImg = helper.getView(R.id.appraisalImg);
                GlideUtil.loadPic(mContext, item.getAppraisalImg().get(0).getFullUrl(), appraisalImg, R.drawable.pic_headplaceholder);
            }else{
                // Passing false to setGone sets the view to GONE, so the hidden image takes no
                // space.
                helper.setGone(R.id.appraisalImg, false);
            }

        }
    }
}
