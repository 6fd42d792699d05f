/*
 * Binds meet-answer entries through BaseQuickAdapter. convert fills in the phone, name and log
 * time, then uses the answer type from setMeetAnswerType to decide on tv_state. Types 1 and 3 hide
 * tv_state, while type 2 shows reply status "1" or "2" as a string resource with its own color.
 * Tapping the phone number calls it through Utils.callUp.
 */
package com.evritor.community.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.MeetAnswerStateBean;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

public class MeetAnswerListAdapter extends BaseQuickAdapter<MeetAnswerStateBean, BaseViewHolder> {
    private String mMeetAnswerType;

    /**
     * Parsed with Integer.parseInt on every bind, so it must be set to an integer string before
     * rows are shown. A null or non-numeric value throws.
     */
    public void setMeetAnswerType(String meetAnswerType) {
        this.mMeetAnswerType = meetAnswerType;
    }


    public MeetAnswerListAdapter(@LayoutRes int layoutResId, @Nullable List<MeetAnswerStateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeetAnswerStateBean meetAnswerStateBean) {
        helper.setText(R.id.tv_tel, meetAnswerStateBean.getTel());
        helper.setText(R.id.tv_name, meetAnswerStateBean.getName());
        helper.setText(R.id.tv_time, meetAnswerStateBean.getLogTime());
        switch (Integer.parseInt(mMeetAnswerType)) {
            case 1:
                // setGone with false sets the view to GONE.
                helper.setGone(R.id.tv_state, false);
                break;
            case 2:
                if ("1".equals(meetAnswerStateBean.getReplyStatus())) {
                    helper.setText(R.id.tv_state, R.string.confirm_get);
                    helper.setTextColor(R.id.tv_state, 0xFF32CD32);
                } else if ("2".equals(meetAnswerStateBean.getReplyStatus())) {
                    helper.setText(R.id.tv_state, R.string.have_no_time);
                    helper.setTextColor(R.id.tv_state, 0xFFFA5050);
                }
                break;
            case 3:

                helper.setGone(R.id.tv_state, false);
                break;
        }
        helper.getConvertView().setTag(meetAnswerStateBean);
        // A new listener is made on each bind and captures this row's bean, so a recycled row
        // dials the number it currently shows.
        helper.getView(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callUp(mContext, meetAnswerStateBean.getTel());
            }
        });
    }
}
