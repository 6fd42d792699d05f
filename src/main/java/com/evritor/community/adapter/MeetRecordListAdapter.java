/*
 * Backs a ListView of meeting records, with a ViewHold cached as each row's tag. getView fills in
 * name and phone. When the sign status is "0" it shows the reply status text in a color that
 * depends on that status; otherwise it shows the log time in a fixed color. It then alternates row
 * backgrounds by position. The list given to the constructor is kept by reference and counts as
 * empty when null.
 */
package com.evritor.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.RecordBean;
import com.module.oplus.R;

import java.util.List;

public class MeetRecordListAdapter extends BaseAdapter {
    private List<RecordBean> mRecordBeenList;
    private static final String TAG = "MeetRecordListAdapter";

    public MeetRecordListAdapter(List<RecordBean> recordBeens) {
        mRecordBeenList = recordBeens;
    }

    @Override
    public int getCount() {
        return mRecordBeenList != null ? mRecordBeenList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        // New rows are inflated against parent with attachToRoot false and have their three
        // TextViews cached once. Reused rows fetch the cached views back from the tag.
        if (convertView == null) {
            hold = new ViewHold();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_record, parent, false);
            hold.name = (TextView) convertView.findViewById(R.id.tv_person_name);
            hold.number = (TextView) convertView.findViewById(R.id.tv_phone_number);
            hold.time = (TextView) convertView.findViewById(R.id.tv_meet_sign_time);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        RecordBean recordBean = mRecordBeenList.get(position);
        if (recordBean != null) {
            hold.name.setText(recordBean.getName());
            hold.number.setText(recordBean.getTel());
            if ("0".equals(recordBean.getSignStatus())) {
                // The reply status must parse as an integer, or parseInt throws. Values 0 to 3 set
                // both text and color, with 0 and 3 sharing one color. Any other value sets
                // neither, so the view keeps what it already shows.
                switch (Integer.parseInt(recordBean.getReplyStatus())) {
                    case 0:
                        hold.time.setText(recordBean.getReplyStatusStr());
                        hold.time.setTextColor(0xFFBBBBBB);
                        break;
                    case 1:
                        hold.time.setText(recordBean.getReplyStatusStr());
                        hold.time.setTextColor(0xFF32CD32);
                        break;
                    case 2:
                        hold.time.setText(recordBean.getReplyStatusStr());
                        hold.time.setTextColor(0xFFFA5050);
                        break;
                    case 3:
                        hold.time.setText(recordBean.getReplyStatusStr());
                        hold.time.setTextColor(0xFFBBBBBB);
                        break;
                }
            } else {
                hold.time.setText(recordBean.getLogTime());
                hold.time.setTextColor(0xFFC99C43);
            }
        }
        // Alternates backgrounds by parity: for example, position 4 gets white and position 5 gets
        // theme_white1. This step runs even for a null record, so every row gets a background.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        } else {
            convertView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.theme_white1));
        }
        return convertView;
    }

    private class ViewHold {
        TextView name, number, time;
    }
}
