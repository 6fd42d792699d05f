/*
 * Binds meeting records through BaseQuickAdapter. convert shows name and phone, then fills
 * tv_meet_sign_time. When the sign status is "0", the text is the reply status string, colored by
 * the numeric reply status. Otherwise it is the sign status string in the view's default colors.
 */
package com.evritor.community.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RecordBean;
import com.module.oplus.R;

import java.util.List;

public class MeetRecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    /**
     * Captured from the first view bound, before any color is set on it, so it holds the layout's
     * own colors. Rows that fall back to the default restore these, which undoes a color left
     * behind by a recycled row.
     */
    private ColorStateList mDefaultSignTimeColors;


    public MeetRecordAdapter(@LayoutRes int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean recordBean) {
        holder.setText(R.id.tv_person_name, recordBean.getName());
        holder.setText(R.id.tv_phone_number, recordBean.getTel());
        TextView signTime = holder.getView(R.id.tv_meet_sign_time);
        if (mDefaultSignTimeColors == null) {
            mDefaultSignTimeColors = signTime.getTextColors();
        }
        if ("0".equals(recordBean.getSignStatus())) {
            // The reply status must parse as an integer, or parseInt throws. Example: reply status
            // "1" shows the reply text in 0xFF32CD32, while "5" takes the default branch and gets
            // the original colors.
            switch (Integer.parseInt(recordBean.getReplyStatus())) {
                case 0:
                    holder.setText(R.id.tv_meet_sign_time, recordBean.getReplyStatusStr());
                    holder.setTextColor(R.id.tv_meet_sign_time, 0xFFBBBBBB);
                    break;
                case 1:
                    holder.setText(R.id.tv_meet_sign_time, recordBean.getReplyStatusStr());
                    holder.setTextColor(R.id.tv_meet_sign_time, 0xFF32CD32);
                    break;
                case 2:
                    holder.setText(R.id.tv_meet_sign_time, recordBean.getReplyStatusStr());
                    holder.setTextColor(R.id.tv_meet_sign_time, 0xFFFA5050);
                    break;
                default:
                    holder.setText(R.id.tv_meet_sign_time, recordBean.getReplyStatusStr());
                    signTime.setTextColor(mDefaultSignTimeColors);
                    break;
            }
        } else {
            holder.setText(R.id.tv_meet_sign_time, recordBean.getSignStatusStr());
            signTime.setTextColor(mDefaultSignTimeColors);
        }

    }

}
