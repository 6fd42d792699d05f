/*
 * Lists meeting rooms in a RecyclerView, with each model's getDataType choosing the row kind. Type
 * 0 builds a room card, type 1 a footer row, and any other value throws. A card shows name and
 * capacity through a format string, the current price, the original price struck through, and the
 * first image of the room. Each card's root view carries its model as tag, so the single listener
 * from setOnClickListener can tell rooms apart. That listener is read when a holder is built, so
 * it must be set before the first cards are created.
 */
package com.evritor.community.ework.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework.data.MeetingRoomListModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMeetingRoomRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<MeetingRoomListModel> mList;
    /**
     * The activity serves as context for inflation, string lookup and image loading.
     */
    private Activity root;
    private View.OnClickListener mListener;

    public OrderMeetingRoomRecyclerViewAdapter(Activity root) {
        this.root = root;
        // Starts with an empty list, so getItemCount and getItemViewType are safe before data
        // arrives.
        setList(null);
    }

    public void setList(List<MeetingRoomListModel> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View listView =
                    LayoutInflater.from(root).inflate(R.layout.layout_recycle_item_order_meeting_room, parent, false);
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new MeetingRoomViewHolder(listView);
        } else if (1 == viewType) {
            View listView =
                    LayoutInflater.from(root).inflate(R.layout.layout_foot_recyclerview, parent, false);
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(listView);
        }
        // Reached for any data type other than 0 or 1, so every model in the list must report one
        // of those two.
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get nothing bound; only room cards take data from the model.
        if (holder instanceof MeetingRoomViewHolder) {
            MeetingRoomViewHolder meetingRoomViewHolder = (MeetingRoomViewHolder) holder;
            MeetingRoomListModel model = mList.get(position);
            meetingRoomViewHolder.mTvDescMeetingRoom.setText(String.format(root.getString(R.string.desc_meeting_room_list), model.getName(), model.getMaxNum()));
            meetingRoomViewHolder.mTvPriceMeetingRoom.setText(model.getPriceUnit());
            meetingRoomViewHolder.mTvOriginalPriceMeetingRoom.setText(model.getOriginalPriceUnit());
            String img = model.getBoardroomImages();
            // The model is set as the root view's tag on every bind, so a recycled card reports
            // the room it now shows.
            meetingRoomViewHolder.setTag(model);
            // A non-empty image string is split by UploadAdapter.splitImage and only its first
            // entry is loaded. A null or empty string goes to the same loader unchanged, with the
            // small placeholder drawable passed in either case.
            if (img != null && !img.equals("")) {
                String[] imgList = UploadAdapter.splitImage(img);
                String headUrl = imgList[0];
                GlideUtil.loadPic(root, headUrl, meetingRoomViewHolder.mIvMeetingRoom, R.drawable.pic_smallpicplaceholder);
            } else {
                GlideUtil.loadPic(root, img, meetingRoomViewHolder.mIvMeetingRoom, R.drawable.pic_smallpicplaceholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is taken from the model itself, so a footer is just a list entry whose
        // getDataType returns 1.
        return mList.get(position).getDataType();
    }

    class MeetingRoomViewHolder extends BaseRecycleViewHolder {
        public View rootView;
        ImageView mIvMeetingRoom;
        TextView mTvPriceMeetingRoom;
        TextView mTvDescMeetingRoom;
        TextView mTvOriginalPriceMeetingRoom;

        public MeetingRoomViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            mIvMeetingRoom = (ImageView) rootView.findViewById(R.id.iv_meeting_room);
            mTvPriceMeetingRoom = (TextView)rootView.findViewById(R.id.tv_price_meeting_room);
            mTvDescMeetingRoom = (TextView)rootView.findViewById(R.id.tv_desc_meeting_room);
            mTvOriginalPriceMeetingRoom = (TextView)rootView.findViewById(R.id.tv_original_price_meeting_room);
            this.rootView = rootView;
            // Reads mListener at construction, so holders created before setOnClickListener keep
            // the old value.
            this.rootView.setOnClickListener(mListener);
            // setFlags replaces all the paint's flags with exactly strike-through and anti-alias.
            mTvOriginalPriceMeetingRoom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }

        public void setTag(MeetingRoomListModel model) {
            rootView.setTag(model);
        }
    }
}
