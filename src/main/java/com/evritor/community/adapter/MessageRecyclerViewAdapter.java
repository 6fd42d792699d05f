/*
 * Shows message records in a RecyclerView: element type 0 gets a layout_list_item_message_new row
 * with title, content, a formatted time and an indicator icon, and type 1 gets the
 * layout_foot_recyclerview row. setList replaces the backing list and redraws all rows.
 * onBindViewHolder fills a row and stores the record on it, so the item click listener can read it
 * back with getTag(). The listener is captured when each holder is built, so
 * setmItemOnClickListener must be called before rows are created.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.data.RetMessage;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageRecyclerViewAdapter extends RecyclerView.Adapter {

    private static final String TAG = MessageRecyclerViewAdapter.class.getSimpleName();

    private List<RetMessage.MessageInfo> mList;

    private View.OnClickListener mItemOnClickListener;
    /**
     * One formatter is reused for every bound row; the pattern shows date and time to the minute,
     * in the device's default locale and time zone.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public MessageRecyclerViewAdapter() {
        this.setList(null);
    }

    public void setList(List<RetMessage.MessageInfo> list) {
        // A null list becomes an empty ArrayList, so the no-argument constructor starts with zero
        // rows; a non-null list is kept by reference, not copied.
        this.mList = (list == null) ? new ArrayList() : list;
        this.notifyDataSetChanged();
    }

    public void setmItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.mItemOnClickListener = itemOnClickListener;
    }

    public int getItemViewType(int position) {
        return this.mList.get(position).getDataType();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (1 == type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new RecyclerViewFootViewHolder(view);
        } else if (0 == type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_item_message_new, null);
            // RelativeLayout params of width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) are
            // needed because the view was inflated with no parent and so has no params of its own.
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            return new MessageViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + type);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MessageViewHolder) {
            RetMessage.MessageInfo info = mList.get(position);
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            holder.tv_name.setText(info.getTitle());
            holder.tv_intro.setText(info.getContent());
            // getTime() must hold a decimal count of epoch milliseconds; a non-numeric or null
            // value makes Long.parseLong throw NumberFormatException during binding.
            holder.tv_time.setText(mSimpleDateFormat.format(new Date(Long.parseLong(info.getTime()))));
            // Every status other than "1" hides the icon explicitly, because a recycled holder may
            // still show it from an earlier row; a null status throws NullPointerException from
            // the string switch.
            switch (info.getMsgStatus()) {
                case "1"://新消息
                    ViewUtil.visiable(holder.have_message);
                    break;
                case "2":
                case "3":
                default:
                    ViewUtil.gone(holder.have_message);
                    break;
            }
            holder.settag(info);
        }
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    class MessageViewHolder extends BaseRecycleViewHolder {

        public TextView tv_name;

        public TextView tv_intro;

        public TextView tv_time;
        public ImageView have_message;

        private View rootView;

        public MessageViewHolder(View rootView) {
            super(rootView);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_message_name);
            this.tv_intro = (TextView) rootView.findViewById(R.id.tv_message_intro);
            this.tv_time = (TextView) rootView.findViewById(R.id.tv_message_time);
            this.have_message = (ImageView) rootView.findViewById(R.id.have_message);

            this.rootView = rootView;
            this.rootView.setOnClickListener(mItemOnClickListener);
        }

        /**
         * Called on each bind, so after recycling the tag always matches the row's current record.
         */
        public void settag(RetMessage.MessageInfo info) {
            this.rootView.setTag(info);
        }


    }

}
