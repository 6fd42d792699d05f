/*
 * Renders one person's received red-flower records through BaseMultiItemQuickAdapter. Type 0 rows
 * use the detail item layout and type 1 rows use the footer layout. For a detail row, convert
 * reformats the give time, shows the giver and count, shows an optional message with its prefix in
 * blue, and loads the avatar with a placeholder. A footer row only sets its text to the "showed
 * all data" string.
 */
package com.evritor.community.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.redflower.RedFlowerPersonalDetailBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedFlowerPersonDetailAdapter extends BaseMultiItemQuickAdapter<RedFlowerPersonalDetailBean.RecordListBean, BaseViewHolder> {


    public RedFlowerPersonDetailAdapter(List<RedFlowerPersonalDetailBean.RecordListBean> data) {
        super(data);
        // Registers which layout each item type inflates; convert below switches on the same two
        // type values.
        addItemType(0, R.layout.red_flower_personal_detail_item);//普通数据
        addItemType(1, R.layout.layout_foot_recyclerview);//尾部数据

    }

    @Override
    protected void convert(BaseViewHolder helper, RedFlowerPersonalDetailBean.RecordListBean item) {
        switch (helper.getItemViewType()) {
            case 0://普通数据
                //送花时间
                String give_time = item.getGiveTime();

                // The incoming give time must match "yyyy-MM-dd HH:mm:ss"; it is parsed and shown
                // as "MM-dd HH:mm", which drops the year and the seconds.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sf.parse(give_time);

                    SimpleDateFormat sf_ = new SimpleDateFormat("MM-dd HH:mm");
                    long time = date.getTime();
                    String format = sf_.format(time);
                    helper.setText(R.id.tv_give_time, format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //送花人
                String gift_person = item.getGiveBy();
                helper.setText(R.id.tv_service_name,gift_person);

                //花的数量
                String red_flower_num = item.getRecordNum();
                // The count is placed between the fixed "送给他" prefix and the red_flower_num
                // string.
                helper.setText(R.id.tv_red_flower_num, "送给他" + red_flower_num + Utils.getString(R.string.red_flower_num));

                // 留言信息
                String user_message = item.getMessage();
                if (!TextUtils.isEmpty(user_message)) {
                    // In this library setGone's boolean means "visible", so true shows the message
                    // view and false in the else branch hides it.
                    helper.setGone(R.id.tv_consumer_message,true);
                    String temp = mContext.getString(R.string.leave_message) + user_message;
                    SpannableStringBuilder temp_ssb = new SpannableStringBuilder(temp);
                    ForegroundColorSpan foregroundColorSpanBlue_temp = new ForegroundColorSpan(Color.parseColor("#384A79"));
                    ForegroundColorSpan foregroundColorSpanBlack_temp = new ForegroundColorSpan(Color.BLACK);

                    // Blue covers exactly the leave_message prefix and black covers the user's
                    // message after it.
                    temp_ssb.setSpan(foregroundColorSpanBlue_temp, 0, mContext.getString(R.string.leave_message).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                    temp_ssb.setSpan(foregroundColorSpanBlack_temp, mContext.getString(R.string.leave_message).length(), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                    helper.setText(R.id.tv_consumer_message, temp_ssb);

                } else {
                    helper.setGone(R.id.tv_consumer_message,false);

                }

                //头像
                CircleImageView imageView=(CircleImageView)helper.getView(R.id.iv_service_icon);
                String head_photo = item.getHeadPhoto();
                GlideUtil.loadPic(mContext,head_photo,imageView,R.drawable.pic_headplaceholder);
                break;
            case 1://尾部数据
                // The footer row only ever shows the "showed all data" text.
                helper.setText(R.id.tv_rcl_foot_view, Utils.getString(R.string.showed_all_data));
                break;
            default:
                break;
        }
    }
}
