/*
 * Shows welfare flat rooms as selectable labels on a check-in screen. Binding styles each label by
 * the room's status: an empty status gets the occupied look, a room that is not empty is disabled,
 * and an empty room is red when selected and black-bordered otherwise. The room object is stored
 * as the label's tag. One shared click listener, attached when each holder is created, reads that
 * tag to act on the tapped room.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.WelfareFlatRoomBean;
import com.module.oplus.R;

import java.util.List;

public class FlatCheckInRoomAdapter extends RecyclerView.Adapter<FlatCheckInRoomAdapter.FlatCheckInViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call.
     */
    private List<WelfareFlatRoomBean> rooms;
    private View.OnClickListener roomClickListener;
    private Activity root;

    public FlatCheckInRoomAdapter(Activity activity, List<WelfareFlatRoomBean> rooms) {
        root = activity;
        this.rooms = rooms;
    }

    /**
     * Must be set before holders are created, because holders read the field only in their
     * constructor.
     */
    public void setRoomClickListener(View.OnClickListener roomClickListener) {
        this.roomClickListener = roomClickListener;
    }

    @Override
    public FlatCheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View historyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_welfare_flat_room_check_in, parent, false);
        historyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new FlatCheckInViewHolder(historyView);
    }

    @Override
    public void onBindViewHolder(FlatCheckInViewHolder holder, int position) {
        WelfareFlatRoomBean room = rooms.get(position);
        String userName = room.getRoomStatus();
        // An empty or null status is treated as occupied: disabled background and white text,
        // whatever isEmptyRoom returns.
        if (TextUtils.isEmpty(userName)) {
            holder.tvRoomName.setText("已入住");
            holder.tvRoomName.setBackgroundResource(R.drawable.bg_round_solid_small_disable);
            holder.tvRoomName.setTextColor(root.getResources().getColor(R.color.theme_white));
        } else {
            if (!room.isEmptyRoom()) {
                // 此房间为出租房， 已有人入住
                holder.tvRoomName.setText(userName);
                holder.tvRoomName.setBackgroundResource(R.drawable.bg_round_solid_small_disable);
                holder.tvRoomName.setTextColor(root.getResources().getColor(R.color.theme_white));
            } else {
                // Only rooms that report isEmptyRoom can show the selected or unselected style.
                if (room.isSelect()) {
                    holder.tvRoomName.setBackgroundResource(R.drawable.bg_round_solid_small_red);
                    holder.tvRoomName.setTextColor(root.getResources().getColor(R.color.theme_white));
                } else {
                    holder.tvRoomName.setBackgroundResource(R.drawable.bg_round_border_small_black);
                    holder.tvRoomName.setTextColor(root.getResources().getColor(R.color.theme_black));
                }
                holder.tvRoomName.setText(userName);
            }
        }
        // The label ends up showing the room name; the branches above only decide its background
        // and text colour.
        holder.tvRoomName.setText(room.getRoomName());
        // The shared click listener reads the room back from this tag.
        holder.tvRoomName.setTag(room);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    class FlatCheckInViewHolder extends BaseRecycleViewHolder {
        public TextView tvRoomName;

        public FlatCheckInViewHolder(View itemView) {
            super(itemView);
            tvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name);
            // Captures the listener present at creation; recycled holders keep it.
            tvRoomName.setOnClickListener(roomClickListener);
        }
    }
}
