/*
 * Displays meeting-room records in a RecyclerView, with each element's getDataType choosing
 * between a room row (0) and a layout_foot_recyclerview row (1). setList swaps in the backing list
 * and redraws every row. onCreateViewHolder builds a holder for the type, and onBindViewHolder
 * copies the room's text fields into it and tags the clickable container with the record. The
 * click listener is read when a holder is built, so setOnClickListener must run before rows are
 * first created for every row to get it.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetMeetingRoomList;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference: changes the caller makes to it later are not shown until
     * notifyDataSetChanged runs again. It is never null after construction.
     */
    private List<RetMeetingRoomList.MeetingRoomInfo> incidentInfos;

    private Activity rootActivity;
    private View.OnClickListener mOnClickListener;
    private int colorYellow;
    private int colorRed;
    private int colorGray;

    public MeetingRoomRecycleViewAdapter(Activity activity) {
        this(activity, null);
    }

    public MeetingRoomRecycleViewAdapter(Activity rootActivity, List<RetMeetingRoomList.MeetingRoomInfo> list) {
        this.rootActivity = rootActivity;
        this.setList(list);
        colorYellow = rootActivity.getResources().getColor(R.color.theme_yellow);
        colorRed = rootActivity.getResources().getColor(R.color.theme_red);
        colorGray = rootActivity.getResources().getColor(R.color.theme_gray);
    }

    public void setList(List<RetMeetingRoomList.MeetingRoomInfo> list) {
        // A null list becomes an empty ArrayList, so getItemCount and getItemViewType never
        // dereference null; setList(null) shows zero rows.
        this.incidentInfos = (list == null) ? new ArrayList() : list;
        this.notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The element's own type value picks the holder; any value other than 0 or 1 makes
        // onCreateViewHolder throw.
        return this.incidentInfos.get(position).getDataType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (1 == type) {
            // Inflated without a parent, so the layout root's own params are dropped; the next
            // line sets width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) so the row spans the
            // list.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new RecyclerViewFootViewHolder(view);
        } else if (0 == type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_item_meeting_room, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new MeetingRoomRecycleViewAdapter.MeetingRoomViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + type);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MeetingRoomViewHolder) {
            MeetingRoomViewHolder meetingRoomViewHolder = (MeetingRoomViewHolder) viewHolder;
            RetMeetingRoomList.MeetingRoomInfo meetingRoomInfo = this.incidentInfos.get(position);
            // A null element binds nothing, so a recycled row keeps the text it last showed.
            if (meetingRoomInfo != null) {
                meetingRoomViewHolder.tv_name.setText(meetingRoomInfo.getName());
                meetingRoomViewHolder.tv_num.setText(meetingRoomInfo.getMaxNum());
                meetingRoomViewHolder.tv_equipment.setText(meetingRoomInfo.getBoardroomLabel2());
                meetingRoomViewHolder.tv_addr.setText(meetingRoomInfo.getUnitName());
                meetingRoomViewHolder.tv_type.setText(meetingRoomInfo.getOpenType());

                // Tagging the container with the record lets the shared click listener call
                // getTag() to learn which room was tapped.
                meetingRoomViewHolder.rootView.setTag(meetingRoomInfo);

            }
        }
    }

    @Override
    public int getItemCount() {
        return this.incidentInfos.size();
    }

    class MeetingRoomViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_num;
        public TextView tv_equipment;
        public TextView tv_addr;
        public TextView tv_type;
        private View rootView;

        public MeetingRoomViewHolder(View rootView) {
            super(rootView);
            // The click target is the id_container child, not the whole item view, so taps outside
            // that container are not reported to the listener.
            this.rootView = rootView.findViewById(R.id.id_container);

            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_num = (TextView) rootView.findViewById(R.id.tv_num);
            this.tv_equipment = (TextView) rootView.findViewById(R.id.tv_equipment);

            this.tv_addr = (TextView) rootView.findViewById(R.id.tv_addr);

            this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);

            this.rootView.setOnClickListener(mOnClickListener);
        }
    }
}
